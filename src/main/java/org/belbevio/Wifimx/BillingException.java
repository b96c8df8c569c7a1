/*
 * Checked exception that carries a BillingResult; every constructor funnels into the one taking a
 * result and a cause, so the message always comes from that result.
 */
package org.belbevio.Wifimx;

public class BillingException extends Exception {
    BillingResult result;

    public BillingException(BillingResult r) {
        this(r, null);
    }

    public BillingException(int response, String message) {
        this(new BillingResult(response, message));
    }

    /**
     * The result must not be null, since its message is read before the field is assigned.
     */
    public BillingException(BillingResult r, Exception cause) {
        super(r.getMessage(), cause);
        result = r;
    }

    public BillingException(int response, String message, Exception cause) {
        this(new BillingResult(response, message), cause);
    }

    public BillingResult getResult() {
        return result;
    }
}
