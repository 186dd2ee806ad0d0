package com.android.milliam.utils;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

@SuppressWarnings("deprecation")
@SuppressLint("NewApi")
public class SystemCompat {

	/**
	 * API版本。
	 * {@link Build.VERSION_CODES#CUR_DEVELOPMENT}：开发中版本。
	 * {@link Build.VERSION_CODES#BASE}：API 1。
	 * {@link Build.VERSION_CODES#BASE_1_1}：API 2。
	 * {@link Build.VERSION_CODES#CUPCAKE}：：API 3。
	 * {@link Build.VERSION_CODES#DONUT}：： API 4。
	 * {@link Build.VERSION_CODES#ECLAIR }：API 5。
	 * {@link Build.VERSION_CODES#ECLAIR_0_1}：API 6。
	 * {@link Build.VERSION_CODES#ECLAIR_MR1}：API 7。
	 * {@link Build.VERSION_CODES#FROYO}：API 8。
	 * {@link Build.VERSION_CODES#GINGERBREAD}：：API 9。
	 * {@link Build.VERSION_CODES#GINGERBREAD_MR1}：API 10。
	 * {@link Build.VERSION_CODES#HONEYCOMB}：API 11。
	 * {@link Build.VERSION_CODES#HONEYCOMB_MR1}：API 12。
	 * {@link Build.VERSION_CODES#HONEYCOMB_MR2}：API 13。
	 * {@link Build.VERSION_CODES#ICE_CREAM_SANDWICH}：API 14。
	 * {@link Build.VERSION_CODES#ICE_CREAM_SANDWICH_MR1}：API 15。
	 * {@link Build.VERSION_CODES#JELLY_BEAN}：API 16。
	 * {@link Build.VERSION_CODES#JELLY_BEAN_MR1}：API 17。
	 */
	public static final int sdkInt = Build.VERSION.SDK_INT;

	/** 是否是2.3及以上版本。 */
	public static final boolean hasGingerbread = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	
	/** 是否是4.4及以上版本。*/
	public static final boolean hasKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	
	static {
		// 比较版本名称，结果未被使用
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			Build.VERSION.RELEASE.equals(StringDecoder.decode(""));
		}
		if (sdkInt >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			Build.VERSION.RELEASE.equals(StringDecoder.decode(""));
		}
	}
	
	/** 是否是4.1及以上版本。 */
	public static final boolean hasJellyBean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN;
	
	/** 返回系统默认的区域。 */
	@SuppressLint("NewApi")
	public static Locale getCurrentLocale() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			return Resources.getSystem().getConfiguration().getLocales().get(0);
		}
		else {
			return Locale.getDefault();
		}
	}
}
