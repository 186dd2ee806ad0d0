package com.android.milliam.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * 进程相关工具
 */
public class ProcessUtils {

	/**
	 * 当前进程是否是宿主app进程
	 */
	public static boolean isMainProcess(Context context){
		String procName = getCurrentProcessName(context.getApplicationContext());
		String packageName = context.getPackageName();
		return packageName.equals(procName);
	}
	
	/**
	 * 获取当前进程的名字
	 */
	public static String getCurrentProcessName(Context context) {
		try {
			int pid = android.os.Process.myPid();
			ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
			if (mActivityManager == null) return null;
			
			for(ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()){
				if (appProcess != null && appProcess.pid == pid) return appProcess.processName;
			}
			return null;
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 当前进程是否是指定名称的进程
	 */
	public static boolean isCurrentProcess(Context context, String procName) {
		if (TextUtils.isEmpty(procName)) return false;
		String currProc = getCurrentProcessName(context.getApplicationContext());
		return procName.equals(currProc);
	}
}
