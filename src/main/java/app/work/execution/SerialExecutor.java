/*
 * Runs submitted tasks one at a time, in submission order, on an underlying Executor. execute
 * wraps each task, queues it, and passes the head of the queue on only when nothing is active.
 * When a wrapped task finishes, even by throwing, it passes the next queued task on. The queue and
 * the active-task field are guarded by lock, so the underlying executor holds at most one of these
 * tasks at a time.
 */
package app.work.execution;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * A class that implements {@link androidx.work.impl.utils.taskexecutor.SerialExecutor} by wrapping around another
 * {@link Executor}, and ensuring that tasks do not run in parallel with each other.
 */
public class SerialExecutor implements androidx.work.impl.utils.taskexecutor.SerialExecutor {

    private final Executor executor;
    private final ArrayDeque tasks;
    /**
     * Null means idle, so the next execute call starts a task at once.
     */
    private Runnable activeRunnable;
    final Object lock;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    @Override
    public boolean hasPendingTasks() {
        synchronized (this.lock) {
            return !this.tasks.isEmpty();
        }
    }

    /**
     * Callers must hold lock, and both callers do. Polling an empty queue sets activeRunnable back
     * to null, which marks the executor idle.
     */
    void scheduleNext() {
        Runnable runnable = (Runnable) this.tasks.poll();
        this.activeRunnable = runnable;
        if (runnable != null) {
            // If the underlying executor runs tasks inline, the task's own scheduleNext runs on
            // this thread while lock is still held, which works because synchronized is reentrant.
            this.executor.execute(runnable);
        }
    }

    @Override
    public void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new SerialTaskRunnable(this, runnable));
            if (this.activeRunnable == null) {
                scheduleNext();
            }
        }
    }

    static class SerialTaskRunnable implements Runnable {
        final SerialExecutor serialExecutor;
        final Runnable runnable;

        SerialTaskRunnable(SerialExecutor serialExecutor, Runnable runnable) {
            this.serialExecutor = serialExecutor;
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                this.runnable.run();
            } finally {
                synchronized (this.serialExecutor.lock) {
                    this.serialExecutor.scheduleNext();
                }
            }
        }
    }
}
