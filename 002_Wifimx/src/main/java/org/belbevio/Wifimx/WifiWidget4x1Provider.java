package org.belbevio.Wifimx;

/**
 * The 4x1 widget.
 */
public class WifiWidget4x1Provider extends WifiWidgetProvider {

    public WifiWidget4x1Provider() {
        super(4);
    }
}
