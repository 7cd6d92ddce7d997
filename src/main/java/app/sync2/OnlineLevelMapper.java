package app.sync2;

final class OnlineLevelMapper extends zb.q_2 implements yb.l_2 {
  public static final OnlineLevelMapper instance = new OnlineLevelMapper();

  OnlineLevelMapper() {
    super(1);
  }

  public final ServerStatus toOnline(int it) {
    return new ServerStatus.Online(it);
  }

  @Override
  public Object b0(Object o) {
    // The emitted value must be a non-null Number; null throws on unboxing.
    return toOnline(((Number) o).intValue());
  }
}
