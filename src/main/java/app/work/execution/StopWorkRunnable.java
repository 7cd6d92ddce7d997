/*
 * Deferred stop request: when run, it asks the WorkManager processor to stop the work that the
 * token identifies, taking the foreground path when the flag given at construction is set, and
 * logs the result.
 */
package app.work.execution;

import androidx.work.Logger;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;

public class StopWorkRunnable implements Runnable {

    private static final String TAG = Logger.tagWithPrefix("StopWorkRunnable");

    private final WorkManagerImpl workManagerImpl;
    private final StartStopToken token;
    private final boolean isForeground;

    public StopWorkRunnable(WorkManagerImpl workManagerImpl, StartStopToken token, boolean isForeground) {
        this.workManagerImpl = workManagerImpl;
        this.token = token;
        this.isForeground = isForeground;
    }

    @Override
    public void run() {
        boolean status;
        // Foreground work has its own stop call in the processor, so the flag picks which one
        // handles the token.
        if (isForeground) {
            status = workManagerImpl.getProcessor().stopForegroundWork(token);
        } else {
            status = workManagerImpl.getProcessor().stopWork(token);
        }

        // The processor's boolean result is only logged at debug level, tagged with the work spec
        // id; it is not returned.
        Logger.get().debug(TAG,
                "StopWorkRunnable for " + this.token.getId().getWorkSpecId() + "; Processor.stopWork = " + status
        );
    }
}
