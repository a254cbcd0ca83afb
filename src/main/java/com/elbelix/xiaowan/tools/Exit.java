/*
 * Process-wide singleton: getActivityManager creates the instance on its first call, under the
 * class lock, and all callers share its taskMap.
 */
package com.elbelix.xiaowan.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registry of the live screens, one entry per activity instance (RootActivity adds itself in
 * onCreate and removes itself in onDestroy), so taskMap.size() is the number of live screens.
 */
public class Exit {

	private static Exit instance;

	/**
	 * LinkedHashMap keeps insertion order, so exit() finishes screens oldest first.
	 */
	public Map<String, Activity> taskMap = new LinkedHashMap<String, Activity>();

	public static synchronized Exit getActivityManager() {
		if (instance == null) {
			instance = new Exit();
		}
		return instance;
	}

	private static String key(Activity activity) {
		// Class name plus identity hash keeps two instances of the same activity class apart, for
		// example two open detail screens.
		return activity.getClass().getName() + "@" + System.identityHashCode(activity);
	}

	public void putActivity(Activity activity) {
		taskMap.put(key(activity), activity);
	}

	public void removeActivity(Activity activity) {
		taskMap.remove(key(activity));
	}

	/** Leaves the app: finishes every live screen. */
	public void exit() {
		// The map is copied and cleared before anything is finished, so the loop never iterates a
		// map that removeActivity is changing.
		ArrayList<Activity> all = new ArrayList<Activity>(taskMap.values());
		taskMap.clear();
		for (Activity activity : all) {
			// Screens that are already finishing are skipped.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
