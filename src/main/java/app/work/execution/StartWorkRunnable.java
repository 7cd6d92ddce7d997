package app.work.execution;

import androidx.work.WorkerParameters;
import androidx.work.impl.f0_2;
import androidx.work.impl.v_2;

public class StartWorkRunnable implements Runnable {

    private f0_2 processor;
    private v_2 token;
    private WorkerParameters.a_2 runtimeExtras;

    public StartWorkRunnable(f0_2 processor, v_2 token,
                             WorkerParameters.a_2 runtimeExtras) {
        this.processor = processor;
        this.token = token;
        this.runtimeExtras = runtimeExtras;
    }

    /**
     * The constructor only stores the arguments. The call runs on whichever thread runs this.
     */
    @Override
    public void run() {
        processor.q().q(token, runtimeExtras);
    }
}
