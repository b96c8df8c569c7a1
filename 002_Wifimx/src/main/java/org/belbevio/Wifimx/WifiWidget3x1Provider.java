package org.belbevio.Wifimx;

/**
 * The 3x1 widget.
 */
public class WifiWidget3x1Provider extends WifiWidgetProvider {

    public WifiWidget3x1Provider() {
        super(3);
    }
}
