/*
 * Pairs the owner side of a cache, which exposes clearAll, with the user side that acquires and
 * releases values; createRefCountedCache returns one. Equality, hash code and text form are
 * value-based over both parts.
 */
package app.datacache;

import kotlin.jvm.internal.Intrinsics;

public final class DataCache {
    private final CacheOwner ownerInterface;
    private final Cache userInterface;

    public DataCache(CacheOwner ownerInterface, Cache userInterface) {
        // Both parts must be non-null; checkNotNullParameter throws otherwise, which also keeps
        // hashCode from failing on null.
        Intrinsics.checkNotNullParameter(ownerInterface, "ownerInterface");
        Intrinsics.checkNotNullParameter(userInterface, "userInterface");
        this.ownerInterface = ownerInterface;
        this.userInterface = userInterface;
    }

    public final CacheOwner getOwnerInterface() {
        return ownerInterface;
    }

    public final Cache getUserInterface() {
        return userInterface;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataCache)) {
            return false;
        }
        DataCache that = (DataCache) other;
        if (!Intrinsics.areEqual(ownerInterface, that.ownerInterface)) {
            return false;
        }
        return Intrinsics.areEqual(userInterface, that.userInterface);
    }

    @Override
    public int hashCode() {
        // Usual 31-multiplier combination, consistent with equals comparing both fields.
        return (ownerInterface.hashCode() * 31) + userInterface.hashCode();
    }

    @Override
    public String toString() {
        // Produces DataCache(ownerInterface=X, userInterface=Y), using each part's toString.
        StringBuilder builder = new StringBuilder();
        builder.append("DataCache(ownerInterface=");
        builder.append(ownerInterface);
        builder.append(", userInterface=");
        builder.append(userInterface);
        builder.append(")");
        return builder.toString();
    }
}
