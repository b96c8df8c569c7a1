/*
 * Checked exception with an optional message, adding nothing to Exception.
 */
package org.belbevio.Wifimx;

public class WidgetConfigException extends Exception {

    public WidgetConfigException() {
        super();
    }

    public WidgetConfigException(String s) {
        super(s);
    }
}
