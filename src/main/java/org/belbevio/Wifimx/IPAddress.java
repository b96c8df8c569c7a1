package org.belbevio.Wifimx;

/**
 * A network's static IP set-up in ConnectionSettings; it holds nothing yet.
 */
public class IPAddress {
}
