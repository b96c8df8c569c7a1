package org.belbevio.Wifimx;

import android.content.Context;
import android.widget.RemoteViews;

/***
 * Hooks for setting content descriptions on RemoteViews. Does nothing here;
 * ContentDescriptionUpdaterApi15 implements them for API 15 and later.
 */
class ContentDescriptionUpdater {

    /**
     * Empty in this base class, so on older platforms views keep no content description.
     */
    public void setDescriptionFromResource(RemoteViews views, int id, Context context, int resid) {
    }

    public void setDescriptionText(RemoteViews views, int id, String text) {
    }

}
