/*
 * Dismisses the dialog only when it is non-null, ignoring any exception, and returns null so a
 * caller can clear its reference with the result.
 */
package org.belbevio.Wifimx.util;

import android.app.Dialog;

public class DialogUtil {
	public static Dialog dismiss(Dialog dialog) {
		if (dialog != null) {
			try {
				dialog.dismiss();
			}
			catch (Exception e) {
				// failures while dismissing are ignored
			}
		}
		return null;
	}
}
