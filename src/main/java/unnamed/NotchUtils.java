package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.applovin.impl.sdk.k94rU;
import com.android.milliam.utils.DebugLog;
import com.android.milliam.utils.DisplayUtils;

import java.lang.reflect.Method;

public class NotchUtils {

    private static final String LOG_TAG = k94rU.k94rU("");

    public static boolean isFullscreen(Activity activity) {
        return ((activity.getWindow().getAttributes().flags
            & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static DisplayCutout getDisplayCutout(Activity activity) {
        View rootView = activity.getWindow().getDecorView();
        if (rootView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = rootView.getRootWindowInsets();
            if (insets != null) {
                return insets.getDisplayCutout();
            }
        }
        return null;
    }

    public static boolean hasNotch(Activity activity) {
        if (!isFullscreen(activity)) {
            DebugLog.logInfo(LOG_TAG, k94rU.k94rU(""));
            return false;
        }
        DebugLog.logInfo(LOG_TAG, k94rU.k94rU(""));
        String brand = getBrand();
        if (brand != null && !brand.isEmpty()) {
            brand = brand.toUpperCase();
            if (k94rU.k94rU("")
                    .equals(brand)) {
                return checkClassFlag(activity);
            } else if (k94rU.k94rU("")
                    .equals(brand)) {
                return hasNotchFeature(activity);
            } else if (k94rU.k94rU("")
                    .equals(brand)) {
                return hasNotchDimen(activity);
            } else if (k94rU.k94rU("")
                    .equals(brand)) {
                return checkDeclaredFlag(activity);
            }
        }
        if (readSystemInt(k94rU.k94rU(""), activity)
            != 1) {
            if (!checkClassFlag(activity)) {
                if (!checkDeclaredFlag(activity)) {
                    if (!hasNotchFeature(activity)) {
                        if (!hasNotchDimen(activity)) {
                            return getDisplayCutout(activity) != null;
                        }
                    }
                }
            }
        }
        DebugLog.logInfo(LOG_TAG, k94rU.k94rU(""));
        return true;
    }

    public static boolean checkClassFlag(Context context) {
        boolean result = false;
        try {
            Class<?> cls = context.getClassLoader().loadClass(k94rU.k94rU(""));
            Method method = cls.getMethod(k94rU.k94rU(""));
            if (method != null) {
                result = (Boolean) method.invoke(cls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static boolean hasNotchDimen(Context context) {
        if (isManufacturerMatch()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Resources resources = context.getResources();
                int resourceId = resources.getIdentifier(k94rU.k94rU(""),
                        k94rU.k94rU(""), k94rU.k94rU(""));
                int notchSize = 0;
                if (resourceId > 0) {
                    notchSize = resources.getDimensionPixelSize(resourceId);
                }
                return notchSize > 0;
            }
        }
        return false;
    }

    public static String getBrand() {
        DebugLog.logInfo(LOG_TAG, k94rU.k94rU("") + Build.BRAND);
        return Build.BRAND;
    }

    public static int getNotchHeight(Activity activity) {
        if (hasNotch(activity)) {
            return DisplayUtils.dpToPx(35.0F);
        }
        return 0;
    }

    public static boolean checkDeclaredFlag(Context context) {
        boolean ret = false;
        try {
            Class<?> cls = context.getClassLoader().loadClass(k94rU.k94rU(""));
            Method[] methods = cls.getDeclaredMethods();
            if (methods != null) {
                for (int i = 0; i < methods.length; i++) {
                    Method method = methods[i];
                    if (method != null) {
                        String methodName = method.getName();
                        if (methodName.equalsIgnoreCase(k94rU.k94rU(""))) {
                            ret = (Boolean) method.invoke(cls, 0x00000020);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int readSystemInt(String s, Activity activity) {
        int ret = 0;
        if (isManufacturerMatch()) {
            try {
                Class<?> cls = activity.getClassLoader().loadClass(k94rU.k94rU(""));
                Class<?>[] params = {String.class, int.class};
                Method get = cls.getMethod(k94rU.k94rU(""), params);
                Object[] x = {new String(s),
                        new Integer(0)};
                ret = (Integer) get.invoke(cls, x);
            } catch (Exception e) {
            }
        }
        return ret;
    }

    public static boolean hasNotchFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(k94rU.k94rU(""));
    }

    public static boolean isManufacturerMatch() {
        return k94rU.k94rU("").equals(Build.MANUFACTURER);
    }
}
