package com.android.milliam.core;

import java.util.HashMap;
import java.util.Map;

import unnamed.LifecycleComponent;

/**
 * Named lifecycle components; a name already taken is kept unless the new one replaces it.
 */
public final class LifecycleRegistry {
	private static final LifecycleRegistry instance = new LifecycleRegistry();
	private final Map<String, LifecycleComponent> components = new HashMap<>();

	public static LifecycleRegistry getInstance() {
		return instance;
	}

	/**
	 * Without replace, the first component registered under a name stays and later ones are
	 * ignored.
	 */
	public synchronized void register(String name, LifecycleComponent component, boolean replace) {
		if (replace || !components.containsKey(name)) {
			components.put(name, component);
		}
	}
}
