package app.ext;

import b4.BillingRequest;
import org.jetbrains.annotations.NotNull;

public abstract class BillingStubs {
    /**
     * Always throws; the request is never read.
     */
    public static final void fail(@NotNull final BillingRequest request) {
        throw new BillingException("error during processing billing request: only mock linked");
    }
}
