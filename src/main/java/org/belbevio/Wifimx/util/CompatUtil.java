/*
 * Chooses one implementation by SDK level once, when the class loads, and factory() returns that
 * same shared instance to every caller.
 */
package org.belbevio.Wifimx.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;

public abstract class CompatUtil {
	private static CompatUtil gInstance;
	
	static {
		// Honeycomb (API 11) and newer get the apply() and invalidateOptionsMenu() versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			gInstance = new CompatUtil_api11();
		}
		else {
			gInstance = new CompatUtil_api4();
		}
	}
	
	public static CompatUtil factory() {
		return gInstance;
	}
	
	public abstract void sharedPrefs_apply(SharedPreferences.Editor editor);
	public abstract void activity_invalidateOptionsMenu(Activity activity);
}
