package app.sync2;

import idgen.AppDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps statusOf so it can run on an executor; invoke() runs on whichever thread executes it.
 */
final class LoadStatus extends Lambda implements Function0 {
  final AppDatabase database;

  LoadStatus(AppDatabase database) {
    super(0);
    this.database = database;
  }

  @Override
  public final ServerStatus invoke() {
    return StatusRepository.Companion.statusOf(this.database);
  }
}
