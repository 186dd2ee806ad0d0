package com.android.milliam.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.Calendar;

/**
 * SDK使用天数的跟踪（通过FileUtils保存首次运行的时间戳），会受用户修改系统时间影响
 */
public final class UsageTracker {
	private static UsageTracker instance;
	
	private static final String dataFileName = StringDecoder.decode("");
	private static final String backupFileName = StringDecoder.decode("");
	
	long startTime;
	boolean firstRun;
	
	private UsageTracker(boolean firstRun, long st) {
		this.firstRun = firstRun;
		this.startTime = st;
	}

	/**
	 * 自第一次运行开始，距今过去的小时数
	 */
	public static synchronized int getHours(Context context, long now){
		return getInstance(context,now).hoursSince(now);
	}
	
	/**
	 * 自第一次运行开始，距今过去的天数
	 */
	public static synchronized int getDays(Context context, long now){
		return getInstance(context,now).daysSince(now);
	}

	private static long loadStartTime(Context context) {
		synchronized (UsageTracker.class) {
			String s = FileUtils.readFileText(new File(context.getFilesDir(), dataFileName).getPath());
			if (TextUtils.isEmpty(s)) {
				s = FileUtils.readFileText(new File(context.getFilesDir(), backupFileName).getPath());
			}
			if (TextUtils.isEmpty(s)) return 0L;
			
			long lt;
			try{
				lt = Long.valueOf(s);
			} catch(Exception e) {
				return 0L;
			}
			if (lt <= 0) return 0L;
			return lt;
		}
	}

	public static synchronized UsageTracker getInstance(Context context, long now) {
		if (instance != null) return instance;
		
		long st = loadStartTime(context);
		if (st > 0) instance = new UsageTracker(false,st);
		else {
			saveStartTime(context, now+"");
			instance = new UsageTracker(true,now);
		}
		return instance;
	}
	
	private static synchronized void saveStartTime(Context context, String time) {
		FileUtils.writeFileText(time, new File(context.getFilesDir(), backupFileName).getPath());
	}
	
	
	public int hoursSince(long now) {
		return now > startTime ? Math.max((int)((now-startTime)/(1000*60*60))+1, 1) : 1;
	}
	
	public int daysSince(long now) {
		// 忽略掉时、分、秒后再计算时间差，才能按自然日计算天数
		Calendar calNow = Calendar.getInstance();
		calNow.setTimeInMillis(now);
		calNow.set(Calendar.HOUR_OF_DAY, 0);
		calNow.set(Calendar.MINUTE, 0);
		calNow.set(Calendar.SECOND, 0);
		calNow.set(Calendar.MILLISECOND, 0);
		
		Calendar calStart = Calendar.getInstance();
		calStart.setTimeInMillis(startTime);
		calStart.set(Calendar.HOUR_OF_DAY, 0);
		calStart.set(Calendar.MINUTE, 0);
		calStart.set(Calendar.SECOND, 0);
		calStart.set(Calendar.MILLISECOND, 0);
		
		DebugLog.logDebug(StringDecoder.decode("") + calStart.getTime());
		DebugLog.logDebug(StringDecoder.decode("") + calNow.getTime());
		
		// 四舍五入：跨夏令时切换的一天只有23或25小时
		return calNow.getTimeInMillis() > calStart.getTimeInMillis() ? Math.max((int)Math.round((calNow.getTimeInMillis() - calStart.getTimeInMillis()) / (1000.0 * 60 * 60 * 24)) + 1, 1) : 1;
	}

	/**
	 * 是否首次运行（只在第一次调用时返回true）
	 */
	public synchronized boolean consumeFirstRun() {
		boolean b = firstRun;
		firstRun = false;
		return b;
	}
}
