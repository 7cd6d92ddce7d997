package app.work.execution;

import androidx.work.impl.f0_2;
import androidx.work.impl.v_2;

import s3.k_2;

public class StopWorkRunnable implements Runnable {

    private static final String TAG = k_2.i("StopWorkRunnable");

    private final f0_2 workManagerImpl;
    private final v_2 token;
    private final boolean isForeground;

    public StopWorkRunnable(f0_2 workManagerImpl, v_2 token, boolean isForeground) {
        this.workManagerImpl = workManagerImpl;
        this.token = token;
        this.isForeground = isForeground;
    }

    @Override
    public void run() {
        // isForeground picks which of the two calls receives the token. Either result is only
        // written to the log and is never returned.
        boolean status;
        if (isForeground) {
            status = workManagerImpl.q().t(token);
        } else {
            status = workManagerImpl.q().u(token);
        }

        k_2.e().a(TAG,
                "StopWorkRunnable for " + this.token.a().b() + "; Processor.stopWork = " + status
        );
    }
}
