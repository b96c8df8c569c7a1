/*
 * Checks two helpers: CompatUtil's sharedPrefs_apply makes an edit readable right away, and
 * DialogUtil.dismiss hides a shown dialog and returns null.
 */
package org.belbevio.Wifimx;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import org.belbevio.Wifimx.util.CompatUtil;
import org.belbevio.Wifimx.util.DialogUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void compatUtilAppliesAndDialogUtilDismisses() {
        SharedPreferences prefs = Robolectric.setupActivity(Activity.class).getPreferences(0);
        // The value must be readable immediately, without waiting for the write to disk.
        CompatUtil.factory().sharedPrefs_apply(prefs.edit().putInt("k", 1));
        assertEquals(1, prefs.getInt("k", 0));

        Dialog dialog = new Dialog(Robolectric.setupActivity(Activity.class));
        dialog.show();
        assertNull(DialogUtil.dismiss(dialog));
        assertFalse(dialog.isShowing());
    }
}
