/*
 * Holds six values immutably, with equals and hashCode over all six fields and a copy path that
 * replaces chosen slots. copyDefault reads a bit mask to choose, per slot, between the current
 * field and the argument, then builds a new instance through copy, so the source tuple is never
 * changed.
 */
package app.livedata;

import kotlin.jvm.internal.Intrinsics;

public final class SixTuple {
    /**
     * Any field may be null; equals, hashCode and toString each handle null.
     */
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final Object fifth;
    private final Object sixth;

    public SixTuple(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Each set bit of mask keeps the existing field instead of the argument: 1 for first, 2 second,
     * 4 third, 8 fourth, 16 fifth, 32 sixth. For example, mask = 62 keeps every field but first, so
     * only first is taken.
     */
    public static SixTuple copyDefault(SixTuple sixTuple, Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int mask, Object marker) {
        // Example: mask 0 takes all six arguments, and mask 63 returns a copy equal to sixTuple.
        return sixTuple.copy((mask & 1) != 0 ? sixTuple.first : first, (mask & 2) != 0 ? sixTuple.second : second, (mask & 4) != 0 ? sixTuple.third : third, (mask & 8) != 0 ? sixTuple.fourth : fourth, (mask & 16) != 0 ? sixTuple.fifth : fifth, (mask & 32) != 0 ? sixTuple.sixth : sixth);
    }

    public final Object getFirst() {
        return this.first;
    }

    public final Object getSecond() {
        return this.second;
    }

    public final Object getThird() {
        return this.third;
    }

    public final Object getFourth() {
        return this.fourth;
    }

    public final Object getFifth() {
        return this.fifth;
    }

    /**
     * Compares the six fields in order with Intrinsics.areEqual, where two nulls count as equal;
     * the first mismatch returns false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SixTuple)) {
            return false;
        }
        SixTuple sixTuple = (SixTuple) other;
        if (!Intrinsics.areEqual(this.first, sixTuple.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, sixTuple.second)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.third, sixTuple.third)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fourth, sixTuple.fourth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fifth, sixTuple.fifth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sixth, sixTuple.sixth)) {
            return false;
        }
        return true;
    }

    public final Object getSixth() {
        return this.sixth;
    }

    /**
     * Always a new instance; the six references are shared with the caller, not cloned.
     */
    public final SixTuple copy(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        return new SixTuple(first, second, third, fourth, fifth, sixth);
    }

    public int hashCode() {
        // Folds the fields in order with multiplier 31, null counting as 0, wrapping on int
        // overflow. Example: first hashing to 1 and the rest null gives 1 * 31^5 = 28629151.
        int result = (this.first == null ? 0 : this.first.hashCode()) * 31;
        int result2 = (result + (this.second == null ? 0 : this.second.hashCode())) * 31;
        int result3 = (result2 + (this.third == null ? 0 : this.third.hashCode())) * 31;
        int result4 = (result3 + (this.fourth == null ? 0 : this.fourth.hashCode())) * 31;
        int result5 = (result4 + (this.fifth == null ? 0 : this.fifth.hashCode())) * 31;
        return result5 + (this.sixth == null ? 0 : this.sixth.hashCode());
    }

    public String toString() {
        // String concatenation prints a null field as null.
        return "SixTuple(first=" + this.first + ", second=" + this.second + ", third=" + this.third + ", forth=" + this.fourth + ", fifth=" + this.fifth + ", sixth=" + this.sixth + ")";
    }
}
