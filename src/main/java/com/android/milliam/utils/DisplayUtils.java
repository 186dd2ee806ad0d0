package com.android.milliam.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 屏幕尺寸计算工具类。
 */
public class DisplayUtils {
	private static float density;
	private static int densityDpi, screenWidth = -1, screenHeight = -1, realWidth = -1, statusBarHeight = -1, fullHeight = -1;
	private static Point realSize;
	private static boolean initialized;
	
	public static int dpToPx(float dp) {
		if (!initialized) {
			init();
		}
		return (int) (dp * density + 0.5f);
	}
	
	public static int getDensityDpi() {
		if (!initialized) {
			init();
		}
		return densityDpi;
	}
	
	public static int getScreenHeight() {
		if (!initialized) {
			init();
		}
		
		if (SystemCompat.hasKitKat) {
			return fullHeight;
		}
		else {
			return screenHeight;
		}
	}
	
	public static int getScreenWidth() {
		if (!initialized) {
			init();
		}
		
		if (SystemCompat.hasKitKat) {
			return realWidth;
		}
		else {
			return screenWidth;
		}
	}
	
	private static synchronized void init() {
		Resources res = Resources.getSystem();
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		density = metrics.density;
		densityDpi = metrics.densityDpi;
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		
		int resourceId = res.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
		if (resourceId > 0) {
			statusBarHeight = res.getDimensionPixelSize(resourceId);
		}
		
		resourceId = res.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
		if (resourceId > 0) {
			int navBarHeight = res.getDimensionPixelSize(resourceId);
		}
		
		realWidth = screenWidth;
		fullHeight = screenHeight + statusBarHeight;
		initialized = true;
	}
	
	
	public static float getWidthInches(Context context) {
	    Point size = getRealSize(context);
	    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
	    return size.x / dm.xdpi;
	}
	
	
	
	public static float getHeightInches(Context context) {
	    Point size = getRealSize(context);
	    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
	    return size.y / dm.ydpi;
	}
	
	public static float getDiagonalInches(Context context) {
	    float width = getWidthInches(context);
	    float height = getHeightInches(context);
	    int diagonal = (int) (Math.sqrt( (width*width) + (height*height) ) * 10);
	    return (float)(diagonal / 10d);
	}
	
	/**
	 * 返回屏幕的实际尺寸，首次计算后的结果会被缓存。
	 */
	public static Point getRealSize(Context context) {
	    // Use methods on Display class to determine the size - may be larger
	    // than physical display if the user is using a virtual navigation bar
	    if (realSize == null) {
	        realSize = new Point();
	        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(""));
	        try {
	            Display display = wm.getDefaultDisplay();
	            screenWidth = display.getWidth();
	            screenHeight = display.getHeight();
	            Class<?> clazz = Class.forName(StringDecoder.decode(""));
	            Method     m = clazz.getMethod(StringDecoder.decode(""), Point.class);
	            m.invoke(display, realSize);
	            realWidth = realSize.x;
	            fullHeight = realSize.y;
	        } catch (Throwable e) {
	        	e.printStackTrace();
	        	if (!initialized) {
	        		init();
	        	}
	        	realSize.x = realWidth;
	        	realSize.y = fullHeight;
	        }
	    }
	    Point retPoint = new Point();
	    retPoint.x = realSize.x;
	    retPoint.y = realSize.y; 
	    return retPoint;
	}
	
}
