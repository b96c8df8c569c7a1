package org.belbevio.Wifimx;

/**
 * The 2x1 widget.
 */
public class WifiWidget2x1Provider extends WifiWidgetProvider {

    public WifiWidget2x1Provider() {
        super(2);
    }
}
