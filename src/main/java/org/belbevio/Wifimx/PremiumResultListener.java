package org.belbevio.Wifimx;

/*
 * Receives the outcome of a premium status check.
 */

public interface PremiumResultListener {
    
    /**
     * Called when the check finds premium; bad is called otherwise.
     */
    void good();
    
    void bad();

}
