package app.sync2;

import idgen.AppDatabase;

/**
 * Wraps statusOf so it can run on an executor; B() runs on whichever thread executes it.
 */
final class LoadStatus extends zb.q_2 implements yb.a_2 {
  final AppDatabase database;

  LoadStatus(AppDatabase database) {
    super(0);
    this.database = database;
  }

  @Override
  public final ServerStatus B() {
    return StatusRepository.Companion.statusOf(this.database);
  }
}
