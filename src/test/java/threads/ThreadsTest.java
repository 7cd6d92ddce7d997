/*
 * Checks the Threads.instance executors under Robolectric. The database executor runs tasks one at
 * a time in submission order, on a thread other than the test's. The cpu executor runs on a
 * different thread from the database one. mainHandler posts its tasks to the main looper.
 */
package threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadsTest {
    @Test
    public void executorsRunTasksInOrderEachOnItsOwnThread() throws Exception {
        // Synchronized, because tasks add to the list from the executor thread while the test
        // thread reads it.
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        for (int i = 0; i < 20; i++) {
            int n = i;
            Threads.instance.database().execute(() -> order.add(n));
        }
        Callable<Thread> current = Thread::currentThread;
        // Waiting for a task submitted after the twenty means, on an in-order executor, all twenty
        // have run. The 5 second limit stops a stuck executor from hanging the test.
        Thread database = Threads.instance.database().submit(current).get(5, TimeUnit.SECONDS);
        assertEquals(20, order.size());
        for (int i = 0; i < 20; i++) assertEquals(i, (int) order.get(i));
        Thread cpu = Threads.instance.cpuExecutor().submit(current).get(5, TimeUnit.SECONDS);
        // Compares Thread objects, so two executors sharing one thread would fail here.
        assertNotEquals(database, cpu);
        assertNotEquals(Thread.currentThread(), database);
    }

    @Test
    public void mainHandlerRunsOnTheMainLooper() {
        List<Looper> ran = new ArrayList<>();
        Threads.instance.mainHandler().post(() -> ran.add(Looper.myLooper()));
        // Robolectric's main looper is paused, so the posted task runs only once idle is called.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Looper.getMainLooper()), ran);
    }
}
