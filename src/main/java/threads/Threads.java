/*
 * Holds process-wide executors and a main-thread Handler, all created once in the static
 * initializer and returned by the accessors as the same instances on every call. Each executor is
 * single-threaded, so tasks submitted to one run one at a time in submission order, while work on
 * different executors can run in parallel.
 */
package threads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Threads {
  public static final Threads instance = new Threads();

  private static final ExecutorService databaseExecutor;
  private static final Handler mainHandler;
  private static final ExecutorService diskExecutor;
  private static final ExecutorService backgroundExecutor;
  private static final ExecutorService cpuExecutor;
  private static final ExecutorService ioExecutor;

  public static final int maxThreads;

    public final ExecutorService cpuExecutor() {
        return cpuExecutor;
    }

    public final ExecutorService backgroundExecutor() {
        return backgroundExecutor;
    }

  private Threads() {
  }

    public final ExecutorService database() {
      return databaseExecutor;
    }

  public final Handler mainHandler() {
      return mainHandler;
  }

    public final ExecutorService diskExecutor() {
        return diskExecutor;
    }

    public final ExecutorService ioExecutor() {
        return ioExecutor;
    }

  static {
    maxThreads = 8;
    databaseExecutor = Executors.newSingleThreadExecutor();
    // Runnables posted to this handler run on the main thread's looper.
    mainHandler = new Handler(Looper.getMainLooper());
    diskExecutor = Executors.newSingleThreadExecutor();
    backgroundExecutor = Executors.newSingleThreadExecutor();
    cpuExecutor = Executors.newSingleThreadExecutor();
    ioExecutor = Executors.newSingleThreadExecutor();
  }
}
