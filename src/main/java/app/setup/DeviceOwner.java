/*
 * Setup state holding a DeviceInfo.Details value next to the main state it was entered from, which
 * is also handed to the parent constructor. It behaves as a value: equals, hashCode and toString
 * cover both fields, and copy builds a new instance rather than changing this one. The masked
 * constructor and copy$default let callers leave out arguments, the first filling in empty details
 * and the second reusing this instance's fields.
 */
package app.setup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.info.DeviceInfo;

public final class DeviceOwner extends SetupState {
    private final DeviceInfo.Details details;
    private final MainState previousMain;

    // Bits in the mask mark arguments that fall back to this instance's values.
    public static DeviceOwner copy$default(DeviceOwner deviceOwner, MainState previousMain, DeviceInfo.Details details, int mask, Object marker) {
        // Example: mask 1 keeps previousMain and uses the given details; mask 3 keeps both and
        // yields an equal copy.
        if ((mask & 1) != 0) {
            previousMain = deviceOwner.previousMain;
        }
        if ((mask & 2) != 0) {
            details = deviceOwner.details;
        }
        return deviceOwner.copy(previousMain, details);
    }

    public DeviceOwner(MainState previousMain, DeviceInfo.Details details) {
        super(previousMain);
        Intrinsics.checkNotNullParameter(previousMain, "previousMain");
        Intrinsics.checkNotNullParameter(details, "details");
        this.previousMain = previousMain;
        this.details = details;
    }

    // Bit 2 of the mask replaces the details with empty defaults.
    public DeviceOwner(MainState mainState, DeviceInfo.Details details, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is read, so the main state is always the one passed, and null details get
        // past the null check only when bit 2 is set.
        this(mainState, (mask & 2) != 0 ? new DeviceInfo.Details() : details);
    }

    public final DeviceInfo.Details getDetails() {
        return this.details;
    }

    public final DeviceOwner copy(MainState previousMain, DeviceInfo.Details details) {
        Intrinsics.checkNotNullParameter(previousMain, "previousMain");
        Intrinsics.checkNotNullParameter(details, "details");
        return new DeviceOwner(previousMain, details);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceOwner)) {
            return false;
        }
        DeviceOwner deviceOwner = (DeviceOwner) other;
        if (!Intrinsics.areEqual(this.previousMain, deviceOwner.previousMain)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.details, deviceOwner.details)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: field hashes 5 and 7 give 5 * 31 + 7 = 162; int overflow simply wraps.
        return (this.previousMain.hashCode() * 31) + this.details.hashCode();
    }

    public String toString() {
        return "DeviceOwner(previousMain=" + this.previousMain + ", details=" + this.details + ")";
    }
}
