package org.belbevio.Wifimx;

import android.net.wifi.WifiInfo;

/**
 * The access point that the device is connected to, as the widget shows it.
 */
public class APState {
    public final String ssid;
    // link speed in Mbps
    public final int speed;

    public APState(WifiInfo info) {
        // The platform puts quotes around an SSID that is valid UTF-8.
        ssid = info.getSSID().replaceAll("^\"(.*)\"$", "$1");
        speed = info.getLinkSpeed();
    }
}
