/*
 * Implements both operations with the Editor and Activity methods available from API level 11
 * onward.
 */
package org.belbevio.Wifimx.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class CompatUtil_api11 extends CompatUtil {
	@Override
	public void sharedPrefs_apply(SharedPreferences.Editor editor) {
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so it reports no result.
		editor.apply();
	}

	@Override
	public void activity_invalidateOptionsMenu(Activity activity) {
		activity.invalidateOptionsMenu();
	}
}
