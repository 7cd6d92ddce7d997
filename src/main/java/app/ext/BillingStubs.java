package app.ext;

import com.android.billingclient.api.BillingResult;
import org.jetbrains.annotations.NotNull;

public abstract class BillingStubs {
    /**
     * Always throws; the request is never read.
     */
    public static final void fail(@NotNull final BillingResult request) {
        throw new BillingException("error during processing billing request: only mock linked");
    }
}
