package app.work.execution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkExecutionTest {

    @Test
    public void serialExecutorRunsOneTaskAtATimeInOrder() {
        List<Runnable> handedOut = new ArrayList<>();
        SerialExecutor serial = new SerialExecutor(handedOut::add);
        List<String> ran = new ArrayList<>();
        serial.execute(() -> { throw new IllegalStateException("first fails"); });
        serial.execute(() -> ran.add("second"));
        serial.execute(() -> ran.add("third"));

        // Only the first task is handed on until it finishes, even when it throws.
        assertEquals(1, handedOut.size());
        assertTrue(serial.hasPendingTasks());
        try {
            handedOut.get(0).run();
        } catch (IllegalStateException expected) {
        }
        assertEquals(2, handedOut.size());
        handedOut.get(1).run();
        handedOut.get(2).run();
        assertEquals(List.of("second", "third"), ran);
        assertFalse(serial.hasPendingTasks());
    }

    public static final class WaitingWorker extends Worker {
        static final CountDownLatch started = new CountDownLatch(1);
        static final CountDownLatch stopped = new CountDownLatch(1);

        public WaitingWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            started.countDown();
            while (!isStopped()) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    break;
                }
            }
            stopped.countDown();
            return Result.success();
        }
    }

    private static boolean await(CountDownLatch latch) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (latch.await(10, TimeUnit.MILLISECONDS)) return true;
        }
        return false;
    }

    @Test
    public void startsAndStopsAWorkItemWhoseConstraintIsUnmet() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        WorkManagerImpl.initialize(context, new Configuration.Builder().build());
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        // Nothing charges the Robolectric device, so the scheduler leaves this work waiting.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(WaitingWorker.class)
                .setConstraints(new Constraints.Builder().setRequiresCharging(true).build())
                .build();
        workManager.enqueue(request).getResult().get(5, TimeUnit.SECONDS);
        StartStopToken token = new StartStopToken(new WorkGenerationalId(request.getStringId(), 0));
        Executor tasks = workManager.getWorkTaskExecutor().getSerialTaskExecutor();
        assertFalse(WaitingWorker.started.await(100, TimeUnit.MILLISECONDS));

        tasks.execute(new StartWorkRunnable(workManager, token, new WorkerParameters.RuntimeExtras()));
        assertTrue(await(WaitingWorker.started));
        assertEquals(WorkInfo.State.RUNNING, workManager.getWorkInfoById(request.getId()).get().getState());

        tasks.execute(new StopWorkRunnable(workManager, token, false));
        assertTrue(await(WaitingWorker.stopped));
    }
}
