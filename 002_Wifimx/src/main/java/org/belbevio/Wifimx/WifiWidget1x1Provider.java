package org.belbevio.Wifimx;

/**
 * The 1x1 widget.
 */
public class WifiWidget1x1Provider extends WifiWidgetProvider {

    public WifiWidget1x1Provider() {
        super(1);
    }
}
