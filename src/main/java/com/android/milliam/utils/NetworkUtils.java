package com.android.milliam.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class NetworkUtils {

	public static final String unknownNetwork = StringDecoder.decode("");
	public static final String wifiNetwork = StringDecoder.decode("");
	public static final String network2g = StringDecoder.decode("");
	public static final String network3g = StringDecoder.decode("");
	public static final String network4g = StringDecoder.decode("");
	public static final String otherNetwork = StringDecoder.decode("");

	/**
	 * 检测网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean flag = false;
		
		//非法检测
		if(null == context || !PermissionUtils.hasPermission(context,StringDecoder.decode(""))){
			return flag;
		}
		
		if (null == context) {
			return flag;
		}
		
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
		if(null != cm){
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			if(null != networkInfo && networkInfo.isAvailable()){
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * 检测当前网络类型
	 */
	public static int getNetworkType(Context context) {
		int netType = 0;
		if (null != context && PermissionUtils.hasPermission(context,StringDecoder.decode(""))) {
			ConnectivityManager connectivityManager= (ConnectivityManager)context.getSystemService(StringDecoder.decode(""));
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null) {
				int nType = networkInfo.getType();
				if (nType == ConnectivityManager.TYPE_MOBILE) {
					int sub_type = networkInfo.getSubtype();
					if (sub_type == TelephonyManager.NETWORK_TYPE_LTE) {
						netType = 4;
					} else if (sub_type == TelephonyManager.NETWORK_TYPE_GPRS 
							|| sub_type == TelephonyManager.NETWORK_TYPE_EDGE
							|| sub_type == TelephonyManager.NETWORK_TYPE_CDMA
							|| sub_type == TelephonyManager.NETWORK_TYPE_1xRTT
							|| sub_type == TelephonyManager.NETWORK_TYPE_IDEN) {
						netType = 2;
					} else if (sub_type == TelephonyManager.NETWORK_TYPE_UMTS
							|| sub_type == TelephonyManager.NETWORK_TYPE_EVDO_0
							|| sub_type == TelephonyManager.NETWORK_TYPE_EVDO_A
							|| sub_type == TelephonyManager.NETWORK_TYPE_HSDPA
							|| sub_type == TelephonyManager.NETWORK_TYPE_HSUPA
							|| sub_type == TelephonyManager.NETWORK_TYPE_HSPA
							|| sub_type == TelephonyManager.NETWORK_TYPE_EVDO_B
							|| sub_type == TelephonyManager.NETWORK_TYPE_EHRPD
							|| sub_type == TelephonyManager.NETWORK_TYPE_HSPAP) {
						netType = 3;
					}
				} else if (nType == ConnectivityManager.TYPE_WIFI) {
					netType = 1;
				} else if (nType == ConnectivityManager.TYPE_BLUETOOTH
						|| nType == ConnectivityManager.TYPE_DUMMY
						|| nType == ConnectivityManager.TYPE_ETHERNET
						|| nType == ConnectivityManager.TYPE_MOBILE_DUN
						|| nType == ConnectivityManager.TYPE_MOBILE_HIPRI
						|| nType == ConnectivityManager.TYPE_MOBILE_MMS
						|| nType == ConnectivityManager.TYPE_MOBILE_SUPL
						|| nType == ConnectivityManager.TYPE_WIMAX) {
					// 其他类型的网络
					netType = 5;
				}
			}
		}
		return netType;
	}
	
	/**
	 * 是否配置了代理
	 */
	public static boolean isProxyEnabled(Context context){
		String proxyAddress;
		int proxyPort;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){  // use system properties
			proxyAddress= System.getProperty(StringDecoder.decode(""));
			String portStr = System.getProperty(StringDecoder.decode(""));
			if (portStr == null) portStr = StringDecoder.decode("");
			proxyPort= Integer.parseInt(portStr);
			
		}else{
			 proxyAddress = Proxy.getHost(context);
			 proxyPort = Proxy.getPort(context);
		}
		return !(TextUtils.isEmpty(proxyAddress) || proxyPort==-1);
	}

	/**
	 * 检测Wifi是否连接
	 */
	public static boolean isWifiConnected(Context context) {
		if (null != context
				&& PermissionUtils.hasPermission(context,StringDecoder.decode(""))) {
			ConnectivityManager connectivityManager= (ConnectivityManager)context.getSystemService(StringDecoder.decode(""));
			NetworkInfo wifiNetworkInfo = connectivityManager!=null ? connectivityManager.getActiveNetworkInfo() :null;
			if (wifiNetworkInfo!=null && wifiNetworkInfo.isConnected() && wifiNetworkInfo.getType()==ConnectivityManager.TYPE_WIFI) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 获取网络类型名称
	 */
	public static String getNetworkTypeName(Context context) {
		String networkType = unknownNetwork;
		int nType = getNetworkType(context);
		if (nType == 0) {
			networkType = unknownNetwork;
		} else if (nType == 1) {
			networkType = wifiNetwork;
		} else if (nType == 2) {
			networkType = network2g;
		} else if (nType == 3) {
			networkType = network3g;
		} else if (nType == 4) {
			networkType = network4g;
		} else if (nType == 5) {
			networkType = otherNetwork;
		}
		return networkType;
	}
	
	/**
	 * 指定名称的网络接口中是否有处于活动状态且已分配地址的
	 */
	public static boolean hasActiveKnownInterface() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			try{
				Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
				if (nis != null) {
					for (NetworkInterface ni : Collections.list(nis)) {
						if (!ni.isUp()) {
							continue;
						}
						if (ni.getInterfaceAddresses().size() == 0) {
							continue;
						}
						if (StringDecoder.decode("").equals(ni.getName())
								|| StringDecoder.decode("").equals(ni.getName())) {
							return true;
						}
					}
				}
			}catch(Throwable e){
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * 判断当前是否连接到任何可用网络
	 */
	public static boolean isNetworkConnected(Context mContext) {
		if (null != mContext
				&& PermissionUtils.hasPermission(mContext,StringDecoder.decode(""))) {
			try {
				ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(StringDecoder.decode(""));
				if (null != connMgr) {
					NetworkInfo info = connMgr.getActiveNetworkInfo();
					if (info != null && info.isConnected()) {
						return true;
					}
				}
			}catch (NoSuchFieldError e){
				e.printStackTrace();
			}
		}
		return false;
	}
}
