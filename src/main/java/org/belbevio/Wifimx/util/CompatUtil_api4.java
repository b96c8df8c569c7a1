/*
 * Fallback for levels below Honeycomb, which saves preferences with the synchronous commit().
 */
package org.belbevio.Wifimx.util;

import android.app.Activity;
import android.content.SharedPreferences;

class CompatUtil_api4 extends CompatUtil {
	@Override
	public void sharedPrefs_apply(SharedPreferences.Editor editor) {
		editor.commit();
	}

	/**
	 * Left empty because invalidateOptionsMenu() does not exist below API 11.
	 */
	@Override
	public void activity_invalidateOptionsMenu(Activity activity) {
	}
}
