package org.belbevio.Wifimx;

/**
 * A network's proxy set-up in ConnectionSettings; it holds nothing yet.
 */
public class ProxyConfig {
}
