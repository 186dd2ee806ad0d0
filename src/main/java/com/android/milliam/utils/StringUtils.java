package com.android.milliam.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * String 相关的帮助类
 */
public class StringUtils {

	static {
		StringDecoder.decode("");
	}
	
	public static boolean isBlank(String string) {
		return TextUtils.isEmpty(string) || TextUtils.isEmpty(string.trim());
	}
	
	public static String toTrimmedString(Object o) {
		if (o == null) {
			o = "";
		}
		
		return o.toString().trim();
	}
	
	 
    /** 计算字符串的摘要，算法不可用时返回其hashCode */
    public static String hash(String string) {
    	String newString;
    	
    	try {
			MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
			digest.update(string.getBytes());
			newString = toHex(digest.digest());
		} catch (NoSuchAlgorithmException e) {
			newString = String.valueOf(string.hashCode());
			e.printStackTrace();
		} 
    	
    	return newString;
    }
    
    /** 将字节数组转换为大写的十六进制字符串 */
	public static final String toHex(byte[] buffer) {
	    StringBuffer sb = new StringBuffer(buffer.length);
	    
	    for(int i = 0; i < buffer.length; i++){
	      String s = Integer.toHexString(buffer[i] & 0xFF);
	      if(s.length() < 2) {
	        sb.append(0);
	      }
	      sb.append(s.toUpperCase());
	    }

	    return sb.toString();
	}
}
