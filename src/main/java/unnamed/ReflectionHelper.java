package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectionHelper {
    private static final Map<Class<?>, Class<?>> wrapperToPrimitive = new HashMap<Class<?>, Class<?>>();

    static {
        wrapperToPrimitive.put(Boolean.class, boolean.class);
        wrapperToPrimitive.put(Byte.class, byte.class);
        wrapperToPrimitive.put(Character.class, char.class);
        wrapperToPrimitive.put(Short.class, short.class);
        wrapperToPrimitive.put(Integer.class, int.class);
        wrapperToPrimitive.put(Float.class, float.class);
        wrapperToPrimitive.put(Long.class, long.class);
        wrapperToPrimitive.put(Double.class, double.class);
        wrapperToPrimitive.put(boolean.class, boolean.class);
        wrapperToPrimitive.put(byte.class, byte.class);
        wrapperToPrimitive.put(char.class, char.class);
        wrapperToPrimitive.put(short.class, short.class);
        wrapperToPrimitive.put(int.class, int.class);
        wrapperToPrimitive.put(float.class, float.class);
        wrapperToPrimitive.put(long.class, long.class);
        wrapperToPrimitive.put(double.class, double.class);
    }

    private static Object[] unwrapArgs(Object... args) {
        Object[] unwrappedArgs = null;
        if (args != null && args.length > 0) {
            unwrappedArgs = new Object[args.length];

            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg != null && arg instanceof TypedArg) {
                    unwrappedArgs[i] = ((TypedArg) arg).value;
                } else {
                    unwrappedArgs[i] = arg;
                }
            }
        }

        return unwrappedArgs;
    }

    private static Method findMethod(Class<?> clazz, String name, Class... paramTypes) throws NoSuchMethodException {
        Method m = findMatchingMethod(clazz.getDeclaredMethods(), name, paramTypes);

        if (m == null) {
            // If not found, check parent.
            if (clazz.getSuperclass() == null) {
                throw new NoSuchMethodException();
            } else {
                return findMethod(clazz.getSuperclass(), name, paramTypes);
            }
        }

        // Found our method!
        m.setAccessible(true);
        return m;
    }

    private static Method findMatchingMethod(Method[] methods, String name, Class<?>[] paramTypes) {
        if (name == null) {
            throw new NullPointerException("Method name must not be null.");
        }

        for(Method method : methods) {
            if (method.getName().equals(name) && parametersMatch(method.getParameterTypes(), paramTypes)) {
                return method;
            }
        }

        return null;
    }

    public static void invokeStatic(Class<?> clazz, String methodName, Object... args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        findMethod(clazz, methodName, typesOf(args)).invoke(null, unwrapArgs(args));
    }

    public static void invokeStaticByName(String className, String methodName, Object... args) {
        try {
            Class clazz = Class.forName(className);
            invokeStatic(clazz, methodName, args);
        } catch (Exception e) {
        }
    }

    private static boolean parametersMatch(Class<?>[] fromMethod, Class<?>[] fromArguments) {
        boolean isEqual = true;

        if (fromMethod == null) {
            return fromArguments == null || fromArguments.length == 0;
        }

        if (fromArguments == null) {
            return fromMethod.length == 0;
        }

        if (fromMethod.length != fromArguments.length) {
            return false;
        }

        for (int i = 0; i < fromMethod.length; i++) {
            // A null argument (no type) fits any parameter that is not primitive.
            if (fromArguments[i] == null ? fromMethod[i].isPrimitive() : !fromMethod[i].isAssignableFrom(fromArguments[i])) {
                // Can't assign, but now check if they are both primitive classes.
                if (!wrapperToPrimitive.containsKey(fromMethod[i]) || !wrapperToPrimitive.get(fromMethod[i]).equals(wrapperToPrimitive.get(fromArguments[i]))) {
                    // Argument is not wrapper primitive either.
                    isEqual = false;
                    break;
                }
            }
        }

        return isEqual;
    }

    private static Class<?>[] typesOf(Object... args) {
        Class[] types = null;
        if (args != null && args.length > 0) {
            types = new Class[args.length];

            for (int i=0; i < args.length; i++) {
                Object arg = args[i];
                if (arg != null && arg instanceof TypedArg) {
                    types[i] = ((TypedArg) arg).valueType;
                } else {
                    types[i] = arg == null ? null : arg.getClass();
                }
            }
        }

        return types;
    }

    public static class TypedArg<T> {
        public T value;
        public Class<? extends T> valueType;
    }

}
