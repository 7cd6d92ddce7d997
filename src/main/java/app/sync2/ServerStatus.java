/*
 * Models which levels the server status permits: the AllLevels singleton accepts every level,
 * while Online accepts only levels at or below its stored server level.
 */
package app.sync2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ServerStatus {
  private ServerStatus() {
  }

  public abstract boolean allows(int level);

  public ServerStatus(DefaultConstructorMarker marker) {
    this();
  }

  public static final class AllLevels extends ServerStatus {
    public static final AllLevels instance = new AllLevels();

    private AllLevels() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean allows(int level) {
      return true;
    }
  }

  public static final class Online extends ServerStatus {
    private final int serverLevel;

    public Online(int serverLevel) {
      super((DefaultConstructorMarker)null);
      this.serverLevel = serverLevel;
    }

    @Override
    public boolean allows(int level) {
      // Example: Online(3) allows 3 and 2 but not 4.
      return this.serverLevel >= level;
    }

    /**
     * Equality and hashCode use serverLevel alone, so two Online instances built from the same
     * level are equal.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Online)) {
        return false;
      } else {
        Online that = (Online)other;
        return this.serverLevel == that.serverLevel;
      }
    }

    @Override
    public int hashCode() {
      return this.serverLevel;
    }

    @Override
    public String toString() {
      return "Online(serverLevel=" + this.serverLevel + ')';
    }
  }
}
