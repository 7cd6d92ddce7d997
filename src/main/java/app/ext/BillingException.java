/*
 * Unchecked exception that carries a billing error message.
 */
package app.ext;

import org.jetbrains.annotations.NotNull;

public class BillingException extends RuntimeException {

    public BillingException(@NotNull String msg) {
        super(msg);
    }
}
