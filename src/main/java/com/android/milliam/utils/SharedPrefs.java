package com.android.milliam.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * SharedPrefs helper class.
 */
public class SharedPrefs {
	private SharedPreferences p;
	private SharedPreferences.Editor editor;

	/**
	 * 构造函数
	 */
	public SharedPrefs(Context context, String spfName) {
		if (TextUtils.equals(spfName, StringDecoder.decode("NwscBBUEMRQy"))) {
			p = PreferenceManager.getDefaultSharedPreferences(context);
		} else {
			p = context.getSharedPreferences(spfName, Context.MODE_PRIVATE);
		}
		editor = p.edit();
	}
	
	/**
	 * 提交更改
	 */
	private boolean commitChanges() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			editor.apply();
		} else {
			editor.commit();
		}
		return true;
	}

	public void removeKey(String key) {
		editor.remove(key);
		this.commit();
	}

	public boolean contains(String key) {
		return p.contains(key);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return p.getBoolean(key, defaultValue);
	}
	
	public float getFloat(String key, float defaultValue) {
		return p.getFloat(key, defaultValue);
	}

	public int getInt(String key, int defaultValue) {
		return p.getInt(key, defaultValue);
	}

	public long getLong(String key, long defaultValue) {
		return p.getLong(key, defaultValue);
	}

	public String getString(String key, String defaultValue) {
		return p.getString(key, defaultValue);
	}

	public void putString(String key, String value) {
		putStringAndSave(key, value, true);
	}

	public void putLong(String key, long value) {
		putLongAndSave(key, value, true);
	}

	public void putInt(String key, int value) {
		putIntAndSave(key, value, true);
	}

	public void putFloat(String key, float value) {
		putFloatAndSave(key, value, true);
	}

	public void clear() {
		editor.clear();
	}

	/**
	 * 提交所有修改
	 */
	public boolean commit() {
		return this.commitChanges();
	}

	public void putStringAndSave(String key, String value, boolean isCommit) {
		editor.putString(key, value);
		if (isCommit) {
			this.commit();
		}
	}

	public void putLongAndSave(String key, long value, boolean isCommit) {
		editor.putLong(key, value);
		if (isCommit) {
			this.commit();
		}
	}

	public void putIntAndSave(String key, int value, boolean isCommit) {
		editor.putInt(key, value);
		if (isCommit) {
			this.commit();
		}
	}

	public void putFloatAndSave(String key, float value, boolean isCommit) {
		editor.putFloat(key, value);
		if (isCommit) {
			this.commit();
		}
	}

	public void putBoolean(String key, boolean value) {
		putBooleanAndSave(key, value, true);
	}

	public void putBooleanAndSave(String key, boolean value, boolean isCommit) {
		editor.putBoolean(key, value);
		if (isCommit) {
			this.commit();
		}
	}
}
