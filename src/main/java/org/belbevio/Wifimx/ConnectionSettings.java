/*
 * Plain holder with public fields for one connection: SSID, hidden flag, security controller, IP
 * address, proxy settings and dialog; it has no behavior.
 */
package org.belbevio.Wifimx;

import android.content.DialogInterface;

import org.belbevio.Wifimx.controller.SecurityController;

public class ConnectionSettings {
    public String ssid;
    public boolean hidden;
    public SecurityController securityController;
    public IPAddress ipAddress;
    public ProxyConfig proxyConfig;
    public DialogInterface dialog;
}
