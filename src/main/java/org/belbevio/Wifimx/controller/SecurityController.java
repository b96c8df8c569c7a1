package org.belbevio.Wifimx.controller;

/**
 * The security (open, WEP, WPA) of a network in ConnectionSettings; it holds nothing yet.
 */
public class SecurityController {
}
