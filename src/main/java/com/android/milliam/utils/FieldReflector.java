package com.android.milliam.utils;

import java.lang.reflect.Field;

public final class FieldReflector {

	/** The value of the named field, declared on the object's class or a superclass. */
	public static Object getFieldValue(Object target, String name) throws NoSuchFieldException, IllegalAccessException {
		// Searches from the object's own class upwards, so a subclass field hides a superclass
		// field of the same name. Throws when no class declares it.
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(target);
			} catch (NoSuchFieldException ignored) {
			}
		}
		throw new NoSuchFieldException(name);
	}
}
