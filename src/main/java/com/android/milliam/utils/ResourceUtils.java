package com.android.milliam.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 资源文件的工具类。
 */
public class ResourceUtils {
	public static final String resourceTypes[] = 
		new String[] {
			//声明资源文件类型所包含的名字
			StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), 
			StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), 
			StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), 
			StringDecoder.decode(""), StringDecoder.decode(""), 
			StringDecoder.decode(""), StringDecoder.decode("")
		};
	
	/**
	 *
	 * 根据指定的资源名称、资源id号和资源类别，返回调用
	 * {@link android.content.res.Resources#getIdentifier(String, String, String)}的返回值。
	 * @param context 上下文对象。
	 * @param name 资源的名称。
	 * @param typeId 资源的id号，即资源类型在 {@link #resourceTypes}中的索引。
	 * @return 指定的资源id号。如果没有指定名称的资源，则返回0。
	 */
	public static int getResourceId(Context context, String name, int typeId) {	
		Resources res = context.getResources();
		if (res != null) {
			return res.getIdentifier(name, resourceTypes[typeId], context.getPackageName());
		} else {
			return 0;
		}
	}
}
