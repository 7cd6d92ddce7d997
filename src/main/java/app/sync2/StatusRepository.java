/*
 * Exposes the server status both as LiveData and as a one-shot suspending load. The LiveData
 * follows the stored auth token: each token change switches to a fresh source, either a constant
 * AllLevels for an empty token or the server level LiveData mapped to Online. loadStatus instead
 * runs statusOf on the single-threaded database executor and resumes the continuation with its
 * result.
 */
package app.sync2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.livedata.LiveDataFactoryKt;
import app.coroutines.ExecutorCoroutines;
import idgen.AppDatabase;
import threads.Threads;

import java.util.concurrent.ExecutorService;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusRepository {
  public static final Companion Companion = new Companion(null);
  private final AppDatabase database;
  /**
   * Built once in the constructor and returned unchanged by getStatus.
   */
  private final LiveData status;
  public static final int batchSize;

  public StatusRepository(AppComponent component) {
    Intrinsics.checkNotNullParameter(component, "component");
    this.database = component.database();
    // Without an auth token every level is allowed, otherwise follow the server level
    final class StatusForToken extends Lambda implements Function1 {
      StatusForToken() {
        super(1);
      }

      public final LiveData loadStatusFor(String authToken) {
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        // switchMap drops the previous source on each token change, so levels read under an old
        // token stop reaching observers.
        return authToken.length() == 0 ? LiveDataFactoryKt.createLiveData(ServerStatus.AllLevels.instance) : Transformations.map(StatusRepository.databaseOf(StatusRepository.this).statusDao().serverLevelLiveData(), OnlineLevelMapper.instance);
      }

      @Override
      public Object invoke(Object o) {
        return loadStatusFor((String) o);
      }
    }
    this.status = Transformations.switchMap(this.database.statusDao().authTokenLiveData(), new StatusForToken());
  }

  /**
   * Static accessor that lets the local StatusForToken class read the private database field.
   */
  public static final AppDatabase databaseOf(StatusRepository repository) {
    return repository.database;
  }

  public final Object loadStatus(Continuation continuation) {
    return StatusRepository.Companion.fetchStatus(Companion, database, continuation);
  }

  public final LiveData getStatus() {
    return this.status;
  }

  static {
    batchSize = 8;
  }

  public static final class Companion {
    public final ServerStatus statusOf(AppDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      // Reads the token and then the level in two separate DAO calls; an empty token returns
      // AllLevels without querying the level at all.
      return database.statusDao().authToken().length() == 0 ? ServerStatus.AllLevels.instance : new ServerStatus.Online(database.statusDao().serverLevel());
    }

    private final Object loadStatus(AppDatabase database, Continuation continuation) {
      ExecutorService service = Threads.instance.database();
      Intrinsics.checkNotNullExpressionValue(service, "Threads.database");
      // The DAO calls happen inside LoadStatus.invoke on the database executor thread, not on the
      // caller's thread.
      return ExecutorCoroutines.runOnExecutor(service, new LoadStatus(database), continuation);
    }

    public static final Object fetchStatus(Companion companion, AppDatabase database, Continuation continuation) {
      return companion.loadStatus(database, continuation);
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
