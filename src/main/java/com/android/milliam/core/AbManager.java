package com.android.milliam.core;

import android.content.Context;

import com.android.milliam.utils.JsonResources;
import com.android.milliam.utils.PrefsRegistry;
import com.android.milliam.utils.SharedPrefs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import unnamed.AbListenerWrapper;
import unnamed.AsyncThreadManager;
import unnamed.ConfigStore;
import unnamed.NtpTimeClient;
import unnamed.RefreshScheduler;
import unnamed.TimeSync;

/**
 * A/B groups and configs from the default config's "ab" section:
 * {"groups": [...], "configs": {name: {"request_type": n, group: {...}}}}.
 * The user's group is drawn once and kept.
 */
public class AbManager {
	private static final String GROUP_KEY = "ab_group";
	private static final AbManager instance = new AbManager();

	private final HashMap<String, List<AbListenerWrapper>> listeners = new HashMap<>();
	private JSONObject configs = new JSONObject();
	private String userGroup = "";

	public static AbManager getInstance() {
		return instance;
	}

	/**
	 * Each call registers another refresh listener and starts another time sync.
	 */
	public void init(Context context) {
		Context appContext = context.getApplicationContext();
		ConfigStore.getInstance().init(appContext);
		TimeSync.instance.init(appContext);

		JSONObject root = JsonResources.getDefaultJson(appContext);
		JSONObject ab = root == null ? null : root.optJSONObject("ab");
		if (ab != null) {
			// Without a configs object, the previous configs are kept.
			configs = ab.optJSONObject("configs") != null ? ab.optJSONObject("configs") : configs;
			SharedPrefs prefs = PrefsRegistry.getPrefs(appContext);
			// A group stored earlier wins, so the user stays in the same group across launches and
			// config changes.
			userGroup = prefs.getString(GROUP_KEY, "");
			JSONArray groups = ab.optJSONArray("groups");
			if (userGroup.isEmpty() && groups != null && groups.length() > 0) {
				// Drawn uniformly from the groups list and saved at once, so the draw happens only
				// once per install.
				userGroup = groups.optString(new Random().nextInt(groups.length()));
				prefs.putString(GROUP_KEY, userGroup);
			}
		}

		ArrayList<RefreshNotifier.Listener> refresh = new ArrayList<>();
		// On every refresh, each listener receives its config again.
		refresh.add(this::notifyListeners);
		new RefreshScheduler(appContext, refresh, PrefsRegistry.getPrefs(appContext)).scheduleRefresh();
		AsyncThreadManager.getInstance().execute(TimeSync.instance);
	}

	/**
	 * Listeners are kept per config name and never removed. A listener added twice is called
	 * twice.
	 */
	public synchronized void addListener(String cfg, AbListenerWrapper listener, boolean notifyNow) {
		List<AbListenerWrapper> list = listeners.get(cfg);
		if (list == null) {
			list = new ArrayList<>();
			listeners.put(cfg, list);
		}
		list.add(listener);
		if (notifyNow) {
			// The current config, which may be null.
			listener.onConfig(getConfig(cfg));
		}
	}

	private synchronized void notifyListeners() {
		for (String cfg : listeners.keySet()) {
			for (AbListenerWrapper listener : listeners.get(cfg)) {
				listener.onConfig(getConfig(cfg));
			}
		}
	}

	public TimeSync getNtpClock() {
		return TimeSync.instance;
	}

	public String getUserGroup() {
		return userGroup;
	}

	/** The config of the user's group for this name, or null. */
	public JSONObject getConfig(String cfg) {
		JSONObject config = configs.optJSONObject(cfg);
		return config == null ? null : config.optJSONObject(userGroup);
	}

	public int getRequestType(String cfg) {
		JSONObject config = configs.optJSONObject(cfg);
		// 0 when the name has no config or the config has no request_type.
		return config == null ? 0 : config.optInt("request_type");
	}

	public void postRequest(int requestType) {
		NtpTimeClient.instance.reportId(requestType);
	}
}
