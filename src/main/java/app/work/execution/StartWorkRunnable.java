/*
 * Deferred start request: when run, it asks the WorkManager processor to start the work that the
 * token identifies, passing the runtime extras captured at construction.
 */
package app.work.execution;

import androidx.work.WorkerParameters;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;

public class StartWorkRunnable implements Runnable {

    private WorkManagerImpl workManagerImpl;
    private StartStopToken token;
    private WorkerParameters.RuntimeExtras runtimeExtras;

    public StartWorkRunnable(WorkManagerImpl workManagerImpl, StartStopToken token,
                             WorkerParameters.RuntimeExtras runtimeExtras) {
        this.workManagerImpl = workManagerImpl;
        this.token = token;
        this.runtimeExtras = runtimeExtras;
    }

    @Override
    public void run() {
        // The work's identity comes from the token alone.
        workManagerImpl.getProcessor().startWork(token, runtimeExtras);
    }
}
