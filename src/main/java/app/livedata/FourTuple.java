/*
 * Immutable holder for four values of any type, each possibly null, with equality, hash and text
 * built from all four in order first to fourth; copy and copyDefault build new tuples rather than
 * change one.
 */
package app.livedata;

import kotlin.jvm.internal.Intrinsics;

public final class FourTuple {
    private final Object first;
    /**
     * Fields are declared out of order, but the constructor, equals, hashCode and toString all use
     * first, second, third, fourth.
     */
    private final Object fourth;
    private final Object second;
    private final Object third;

    // Takes this tuple's value for every argument whose bit is set in mask.
    public static FourTuple copyDefault(FourTuple fourTuple, Object first, Object second, Object third, Object fourth, int mask, Object marker) {
        // Bits 1, 2, 4 and 8 map to first through fourth; example: mask 5 keeps this tuple's first
        // and third and uses the passed second and fourth.
        if ((mask & 1) != 0) {
            first = fourTuple.first;
        }
        if ((mask & 2) != 0) {
            second = fourTuple.second;
        }
        if ((mask & 4) != 0) {
            third = fourTuple.third;
        }
        if ((mask & 8) != 0) {
            fourth = fourTuple.fourth;
        }
        // The result is always a new instance, and the given tuple is left unchanged.
        return fourTuple.copy(first, second, third, fourth);
    }

    public FourTuple(final Object first, final Object second, final Object third, final Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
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

    public final FourTuple copy(final Object first, final Object second, final Object third, final Object fourth) {
        return new FourTuple(first, second, third, fourth);
    }

    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FourTuple)) {
            return false;
        }
        FourTuple fourTuple = (FourTuple) obj;
        // Fields are compared in order with null-aware equality, so two nulls count as equal, and
        // the first mismatch returns false.
        if (!Intrinsics.areEqual(this.first, fourTuple.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, fourTuple.second)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.third, fourTuple.third)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fourth, fourTuple.fourth)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Object first = this.first;
        // Each step adds a field's hash, with null adding 0, and multiplies by 31; example with
        // hashes 1, 2, 3, 4: ((1*31+2)*31+3)*31+4 = 31810, and overflow wraps.
        int hashCode = (first == null ? 0 : first.hashCode()) * 31;
        Object second = this.second;
        int hashCode2 = (hashCode + (second == null ? 0 : second.hashCode())) * 31;
        Object third = this.third;
        int hashCode3 = (hashCode2 + (third == null ? 0 : third.hashCode())) * 31;
        Object fourth = this.fourth;
        return hashCode3 + (fourth != null ? fourth.hashCode() : 0);
    }

    public String toString() {
        // String concatenation prints a null field as null.
        return "FourTuple(first=" + this.first + ", second=" + this.second + ", third=" + this.third + ", forth=" + this.fourth + ")";
    }
}
