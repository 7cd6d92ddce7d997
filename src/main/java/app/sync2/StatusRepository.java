package app.sync2;

import androidx.lifecycle.LiveData;

import app.livedata.LiveDataFactoryKt;
import coroutines.ExecutorCoroutines;
import idgen.AppDatabase;
import threads.Threads;

import java.util.concurrent.ExecutorService;

/**
 * Provides the server status both as observable data that follows the stored auth token and as a
 * one-off read.
 */
public final class StatusRepository {
  public static final Companion Companion = new Companion(null);
  private final AppDatabase database;
  private final LiveData status;
  public static final int batchSize;

  public StatusRepository(AppComponent logic) {
    zb.p_2.g(logic, "logic");
    this.database = logic.database();
    // Without an auth token every level is allowed, otherwise follow the server level
    final class StatusForToken extends zb.q_2 implements yb.l_2 {
      StatusForToken() {
        super(1);
      }

      public final LiveData loadStatusFor(String authToken) {
        zb.p_2.g(authToken, "authToken");
        // Empty token gives a fixed AllLevels value; otherwise each stored server level becomes an
        // Online status.
        return (LiveData)(authToken.length() == 0 ? LiveDataFactoryKt.createLiveData(ServerStatus.AllLevels.instance) : androidx.lifecycle.n0_2.a(StatusRepository.databaseOf(StatusRepository.this).dao().serverLevelLiveData(), OnlineLevelMapper.instance));
      }

      @Override
      public Object b0(Object o) {
        return loadStatusFor((String) o);
      }
    }
    // The status source is chosen again each time the stored auth token changes.
    this.status = androidx.lifecycle.n0_2.b(this.database.dao().authTokenLiveData(), new StatusForToken());
  }

  public static final AppDatabase databaseOf(StatusRepository repository) {
    return repository.database;
  }

  /**
   * Result is handed to the continuation once the read finishes on the database thread.
   */
  public final Object loadStatus(qb.d_2 continuation) {
    AppDatabase currentDatabase = database;
    return StatusRepository.Companion.fetchStatus(Companion, currentDatabase, continuation);
  }

  public final LiveData getStatus() {
    return this.status;
  }

  static {
    batchSize = 8;
  }

  public static final class Companion {
    public final ServerStatus statusOf(AppDatabase database) {
      zb.p_2.g(database, "database");
      // Token and level are read in two separate calls.
      return (ServerStatus)(database.dao().authToken().length() == 0 ? ServerStatus.AllLevels.instance : new ServerStatus.Online(database.dao().serverLevel()));
    }

    private final Object loadStatus(AppDatabase database, qb.d_2 continuation) {
      // Single-thread executor, so this read is queued behind other database work.
      ExecutorService service = Threads.instance.database();
      zb.p_2.f(service, "Threads.database");
      return ExecutorCoroutines.runOnExecutor(service, new LoadStatus(database), continuation);
    }

    public static final Object fetchStatus(Companion companion, AppDatabase database, qb.d_2 continuation) {
      return companion.loadStatus(database, continuation);
    }

    private Companion() {
    }

    public Companion(zb.g_2 marker) {
      this();
    }
  }
}
