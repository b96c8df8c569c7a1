/*
 * Fills in the no-op content description hooks so RemoteViews children get a description. The text
 * is either looked up from a string resource through the given Context or passed directly, and the
 * class targets API 15.
 */
package org.belbevio.Wifimx;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
class ContentDescriptionUpdaterApi15 extends ContentDescriptionUpdater {

    @Override
    public void setDescriptionFromResource(RemoteViews views, int id, Context context, int resid) {
        views.setContentDescription(id, context.getString(resid));
    }
    
    @Override
    public void setDescriptionText(RemoteViews views, int id, String text) {
        views.setContentDescription(id, text);
    }
}
