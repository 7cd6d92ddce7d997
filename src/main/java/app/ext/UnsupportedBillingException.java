/*
 * Billing exception with the fixed message "billing not supported".
 */
package app.ext;

public final class UnsupportedBillingException extends BillingException {
    public UnsupportedBillingException() {
        super("billing not supported");
    }
}
