package com.android.milliam.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 权限工具。
 */
public class PermissionUtils {
	
	static {
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
	}
	
	/**
	 * 
	 * 判断应用程序是否获取了指定的权限。
	 * @param context 上下文对象。
	 * @param permission 指定的权限。
	 * @return 已获取该权限时返回true，否则返回false。
	 */
	public static boolean hasPermission(Context context, String permission) {

		try {
			PackageManager pm = context.getPackageManager();
			String packName = context.getPackageName();
			if (pm != null && packName != null) {
				if (pm.checkPermission(permission, packName) != PackageManager.PERMISSION_GRANTED) {
					DebugLog.logDebug(StringDecoder.decode("")
							+ permission + StringDecoder.decode(""));
					return false;
				} else {
					return true;
				}
			} else {
				DebugLog.logDebug(StringDecoder.decode(""));
			}
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
