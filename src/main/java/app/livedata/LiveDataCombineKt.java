/*
 * Builds MediatorLiveData instances that join two, three, four or six LiveData sources into one
 * tuple value, one slot per source. Each builder registers one local Function1 class per source
 * through addSource, and each update reads the current tuple, copies it with only its own slot
 * replaced and writes the copy back. combineTwo, combineThree and combineFour keep the tuple as
 * the mediator's own value, seeded with nulls, and emit on every source change. The mergeEvents
 * builders and combineSix keep a tuple of Maybe values in a shared Ref.ObjectRef and emit through
 * a publish helper only once every slot is Present. LiveData.setValue must run on the main thread,
 * so the seeding builders must be called there and every update runs there, one at a time.
 */
package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import ib.Maybe;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Holds only static builders, and each call returns a fresh mediator, so two calls with the same
 * sources give two independent results.
 */
public abstract class LiveDataCombineKt {

    // Emits on every change of any source; sources that have not emitted yet stay null.
    public static final LiveData combineTwo(LiveData d1, LiveData d2) {
        // A null source throws here, before any mediator is built.
        Intrinsics.checkNotNullParameter(d1, "d1");
        Intrinsics.checkNotNullParameter(d2, "d2");
        MediatorLiveData result = new MediatorLiveData();
        // Seeding the value before any source is added means observers first see Pair(null, null),
        // and the updates below can rely on getValue() being non-null; this setValue also makes
        // the builder callable only on the main thread.
        result.setValue(new Pair(null, null));
        // Writes each value from d1 into the first slot. A source that emits null leaves the slot
        // null, which reads the same as a source that has not emitted yet.
        final class UpdateFirst extends Lambda implements Function1 {
            UpdateFirst() {
                super(1);
            }

            public final void onValue(Object value) {
                Object current = result.getValue();
                // Holds because the mediator was seeded with a Pair and every update writes a Pair
                // back.
                Intrinsics.checkNotNull(current);
                // Keeps the second slot from current and puts value in the first.
                result.setValue(((Pair) current).copy(value, ((Pair) current).getSecond()));
            }

            @Override
            public Object invoke(Object value) {
                // Function1 entry point that delegates to onValue and returns Unit, since
                // Function1 must return a value.
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        // Each update instance is tied to one source and captures result, so every source writes
        // to the same mediator.
        UpdateFirst update = new UpdateFirst();
        // addSource forwards values only while the mediator has active observers; when it becomes
        // active and d1 already holds a value, that value arrives too. Passing the same LiveData
        // as d1 and d2 makes the second addSource throw, because that source is already added with
        // a different observer.
        result.addSource(d1, new FunctionObserver(update));
        // Mirror of UpdateFirst for d2, replacing only the second slot.
        final class UpdateSecond extends Lambda implements Function1 {
            UpdateSecond() {
                super(1);
            }

            public final void onValue(Object value) {
                Object current = result.getValue();
                Intrinsics.checkNotNull(current);
                // Keeps the first slot and puts value in the second.
                result.setValue(((Pair) current).copy(((Pair) current).getFirst(), value));
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateSecond update2 = new UpdateSecond();
        // Example: d1 emits 1, then d2 emits 2, and the result goes Pair(null, null), Pair(1,
        // null), Pair(1, 2). A later repeat of 2 from d2 still emits a new Pair(1, 2), since
        // setValue does not compare values.
        result.addSource(d2, new FunctionObserver(update2));
        return result;
    }

    public static final LiveData combineThree(LiveData d1, LiveData d2, LiveData d3) {
        Intrinsics.checkNotNullParameter(d1, "d1");
        Intrinsics.checkNotNullParameter(d2, "d2");
        Intrinsics.checkNotNullParameter(d3, "d3");
        MediatorLiveData result = new MediatorLiveData();
        // Same scheme as combineTwo with a Triple whose three slots start null.
        result.setValue(new Triple(null, null, null));
        final class UpdateFirst extends Lambda implements Function1 {
            UpdateFirst() {
                super(1);
            }

            public final void onValue(Object value) {
                Object current = result.getValue();
                // A read-modify-write of the mediator's value; it stays consistent because all
                // updates run on the main thread one after another.
                Intrinsics.checkNotNull(current);
                // Keeps the second and third slots. The other two updates each replace only their
                // own slot.
                result.setValue(((Triple) current).copy(value, ((Triple) current).getSecond(), ((Triple) current).getThird()));
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateFirst update = new UpdateFirst();
        result.addSource(d1, new FunctionObserver(update));
        final class UpdateSecond extends Lambda implements Function1 {
            UpdateSecond() {
                super(1);
            }

            public final void onValue(Object value) {
                Object current = result.getValue();
                Intrinsics.checkNotNull(current);
                // Reading both untouched slots from current is what keeps the latest values from
                // d1 and d3.
                result.setValue(((Triple) current).copy(((Triple) current).getFirst(), value, ((Triple) current).getThird()));
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateSecond update2 = new UpdateSecond();
        // d2's update reads whatever Triple d1's update last wrote, so interleaved emissions
        // accumulate instead of resetting each other.
        result.addSource(d2, new FunctionObserver(update2));
        final class UpdateThird extends Lambda implements Function1 {
            UpdateThird() {
                super(1);
            }

            public final void onValue(Object value) {
                Object current = result.getValue();
                Intrinsics.checkNotNull(current);
                // Example: current Triple(a, b, null) and value c give Triple(a, b, c).
                result.setValue(((Triple) current).copy(((Triple) current).getFirst(), ((Triple) current).getSecond(), value));
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateThird update3 = new UpdateThird();
        // All three sources are registered before the mediator is returned, so none is missed once
        // an observer attaches.
        result.addSource(d3, new FunctionObserver(update3));
        return result;
    }

    public static final LiveData combineFour(LiveData d1, LiveData d2, LiveData d3, LiveData d4) {
        Intrinsics.checkNotNullParameter(d1, "d1");
        Intrinsics.checkNotNullParameter(d2, "d2");
        Intrinsics.checkNotNullParameter(d3, "d3");
        Intrinsics.checkNotNullParameter(d4, "d4");
        MediatorLiveData result = new MediatorLiveData();
        // FourTuple takes the Pair and Triple role for four slots, seeded with four nulls.
        result.setValue(new FourTuple(null, null, null, null));
        final class UpdateFirst extends Lambda implements Function1 {
            UpdateFirst() {
                super(1);
            }

            public final void onValue(Object value) {
                Object current = result.getValue();
                Intrinsics.checkNotNull(current);
                // copyDefault gets the value in the first position, nulls in the others, and a
                // mask; across the four updates each mask leaves out only the bit matching the
                // position that carries value (14 is 15 - 1, 13 is 15 - 2, 11 is 15 - 4, 7 is 15 -
                // 8).
                result.setValue(FourTuple.copyDefault((FourTuple) current, value, null, null, null, 14, null));
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateFirst update = new UpdateFirst();
        result.addSource(d1, new FunctionObserver(update));
        final class UpdateSecond extends Lambda implements Function1 {
            UpdateSecond() {
                super(1);
            }

            public final void onValue(Object value) {
                Object current = result.getValue();
                Intrinsics.checkNotNull(current);
                result.setValue(FourTuple.copyDefault((FourTuple) current, null, value, null, null, 13, null));
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateSecond update2 = new UpdateSecond();
        result.addSource(d2, new FunctionObserver(update2));
        final class UpdateThird extends Lambda implements Function1 {
            UpdateThird() {
                super(1);
            }

            public final void onValue(Object value) {
                Object current = result.getValue();
                Intrinsics.checkNotNull(current);
                result.setValue(FourTuple.copyDefault((FourTuple) current, null, null, value, null, 11, null));
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateThird update3 = new UpdateThird();
        result.addSource(d3, new FunctionObserver(update3));
        final class UpdateFourth extends Lambda implements Function1 {
            UpdateFourth() {
                super(1);
            }

            public final void onValue(Object value) {
                Object current = result.getValue();
                Intrinsics.checkNotNull(current);
                result.setValue(FourTuple.copyDefault((FourTuple) current, null, null, null, value, 7, null));
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateFourth update4 = new UpdateFourth();
        // Registration order d1 to d4 does not affect the result, since each update touches its
        // own slot only.
        result.addSource(d4, new FunctionObserver(update4));
        return result;
    }

    // Emits only once every source has delivered at least one value.
    public static final LiveData mergeEventsTwo(LiveData d1, LiveData d2) {
        Intrinsics.checkNotNullParameter(d1, "d1");
        Intrinsics.checkNotNullParameter(d2, "d2");
        // Unlike the combine builders, merged gets no initial value, so observers see nothing
        // until both sources have emitted.
        MediatorLiveData merged = new MediatorLiveData();
        // The tuple lives in holder.element because the local classes below reassign it, and Java lets
        // them capture only effectively final locals.
        Ref.ObjectRef holder = new Ref.ObjectRef();
        // Missing marks a slot not yet heard from; Present wraps a delivered value, so a source
        // that emits null still counts as delivered.
        holder.element = new Pair(new Maybe.Missing(), new Maybe.Missing());
        final class UpdateFirst extends Lambda implements Function1 {
            UpdateFirst() {
                super(1);
            }

            public final void onValue(Object value) {
                // The holder is updated before publishPair reads it; swapping the two steps would
                // publish the previous first value.
                holder.element = ((Pair) holder.element).copy(new Maybe.Present(value), ((Pair) holder.element).getSecond());
                publishPair(holder, merged);
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateFirst update = new UpdateFirst();
        // d1 is registered first, but either source may emit first; readiness depends only on both
        // slots being Present.
        merged.addSource(d1, new FunctionObserver(update));
        final class UpdateSecond extends Lambda implements Function1 {
            UpdateSecond() {
                super(1);
            }

            public final void onValue(Object value) {
                // Example: d2 emits b before d1 has emitted, so holder becomes (Missing,
                // Present(b)) and nothing is published; when d1 then emits a, merged gets Pair(a,
                // b).
                holder.element = ((Pair) holder.element).copy(((Pair) holder.element).getFirst(), new Maybe.Present(value));
                publishPair(holder, merged);
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateSecond update2 = new UpdateSecond();
        // A slot never goes back to Missing, so after both are Present every later emission from
        // either source republishes with the latest value of the other.
        merged.addSource(d2, new FunctionObserver(update2));
        return merged;
    }

    public static final LiveData mergeEventsThree(LiveData d1, LiveData d2, LiveData d3) {
        Intrinsics.checkNotNullParameter(d1, "d1");
        Intrinsics.checkNotNullParameter(d2, "d2");
        Intrinsics.checkNotNullParameter(d3, "d3");
        MediatorLiveData merged = new MediatorLiveData();
        Ref.ObjectRef holder = new Ref.ObjectRef();
        // Three Missing slots; the mediator emits for the first time only when the last of the
        // three sources delivers.
        holder.element = new Triple(new Maybe.Missing(), new Maybe.Missing(), new Maybe.Missing());
        final class UpdateFirst extends Lambda implements Function1 {
            UpdateFirst() {
                super(1);
            }

            public final void onValue(Object value) {
                // Keeps the second and third slots, so only the first slot takes the new Present.
                holder.element = ((Triple) holder.element).copy(new Maybe.Present(value), ((Triple) holder.element).getSecond(), ((Triple) holder.element).getThird());
                // Checked after every update, including ones that arrive before the other slots
                // fill.
                publishTriple(holder, merged);
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateFirst update = new UpdateFirst();
        merged.addSource(d1, new FunctionObserver(update));
        final class UpdateSecond extends Lambda implements Function1 {
            UpdateSecond() {
                super(1);
            }

            public final void onValue(Object value) {
                // Replaces only the second slot; a Present already in the first or third slot is
                // carried over unchanged.
                holder.element = ((Triple) holder.element).copy(((Triple) holder.element).getFirst(), new Maybe.Present(value), ((Triple) holder.element).getThird());
                publishTriple(holder, merged);
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateSecond update2 = new UpdateSecond();
        merged.addSource(d2, new FunctionObserver(update2));
        final class UpdateThird extends Lambda implements Function1 {
            UpdateThird() {
                super(1);
            }

            public final void onValue(Object value) {
                // Example: holder (Present(a), Present(b), Missing) and value c give (Present(a),
                // Present(b), Present(c)), and publishTriple emits Triple(a, b, c).
                holder.element = ((Triple) holder.element).copy(((Triple) holder.element).getFirst(), ((Triple) holder.element).getSecond(), new Maybe.Present(value));
                publishTriple(holder, merged);
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateThird update3 = new UpdateThird();
        merged.addSource(d3, new FunctionObserver(update3));
        return merged;
    }

    public static final LiveData mergeEventsFour(LiveData d1, LiveData d2, LiveData d3, LiveData d4) {
        Intrinsics.checkNotNullParameter(d1, "d1");
        Intrinsics.checkNotNullParameter(d2, "d2");
        Intrinsics.checkNotNullParameter(d3, "d3");
        Intrinsics.checkNotNullParameter(d4, "d4");
        MediatorLiveData merged = new MediatorLiveData();
        Ref.ObjectRef holder = new Ref.ObjectRef();
        // Same flow as mergeEventsThree, with a FourTuple of Maybe values in holder.
        holder.element = new FourTuple(new Maybe.Missing(), new Maybe.Missing(), new Maybe.Missing(), new Maybe.Missing());
        final class UpdateFirst extends Lambda implements Function1 {
            UpdateFirst() {
                super(1);
            }

            public final void onValue(Object value) {
                // Present(value) goes in the first position; the masks match the ones used in
                // combineFour.
                holder.element = FourTuple.copyDefault((FourTuple) holder.element, new Maybe.Present(value), null, null, null, 14, null);
                publishFourTuple(holder, merged);
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateFirst update = new UpdateFirst();
        merged.addSource(d1, new FunctionObserver(update));
        final class UpdateSecond extends Lambda implements Function1 {
            UpdateSecond() {
                super(1);
            }

            public final void onValue(Object value) {
                holder.element = FourTuple.copyDefault((FourTuple) holder.element, null, new Maybe.Present(value), null, null, 13, null);
                // publishFourTuple emits a FourTuple of unwrapped values, so observers get raw
                // values while holder keeps the Maybe wrappers for the next update.
                publishFourTuple(holder, merged);
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateSecond update2 = new UpdateSecond();
        merged.addSource(d2, new FunctionObserver(update2));
        final class UpdateThird extends Lambda implements Function1 {
            UpdateThird() {
                super(1);
            }

            public final void onValue(Object value) {
                holder.element = FourTuple.copyDefault((FourTuple) holder.element, null, null, new Maybe.Present(value), null, 11, null);
                publishFourTuple(holder, merged);
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateThird update3 = new UpdateThird();
        merged.addSource(d3, new FunctionObserver(update3));
        final class UpdateFourth extends Lambda implements Function1 {
            UpdateFourth() {
                super(1);
            }

            public final void onValue(Object value) {
                holder.element = FourTuple.copyDefault((FourTuple) holder.element, null, null, null, new Maybe.Present(value), 7, null);
                publishFourTuple(holder, merged);
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateFourth update4 = new UpdateFourth();
        merged.addSource(d4, new FunctionObserver(update4));
        return merged;
    }

    /**
     * Follows the mergeEvents flow, not the combine flow: the result stays unset until all six
     * sources have emitted at least once, then emits on each later emission.
     */
    public static final LiveData combineSix(LiveData d1, LiveData d2, LiveData d3, LiveData d4, LiveData d5, LiveData d6) {
        Intrinsics.checkNotNullParameter(d1, "d1");
        Intrinsics.checkNotNullParameter(d2, "d2");
        Intrinsics.checkNotNullParameter(d3, "d3");
        Intrinsics.checkNotNullParameter(d4, "d4");
        Intrinsics.checkNotNullParameter(d5, "d5");
        Intrinsics.checkNotNullParameter(d6, "d6");
        MediatorLiveData merged = new MediatorLiveData();
        Ref.ObjectRef holder = new Ref.ObjectRef();
        // Starting every slot as Missing means publishSixTuple cannot emit before each source has
        // delivered.
        holder.element = new SixTuple(new Maybe.Missing(), new Maybe.Missing(), new Maybe.Missing(), new Maybe.Missing(), new Maybe.Missing(),
                new Maybe.Missing());
        final class UpdateFirst extends Lambda implements Function1 {
            UpdateFirst() {
                super(1);
            }

            public final void onValue(Object value) {
                // Mask 62 is 2 + 4 + 8 + 16 + 32, so copyDefault keeps slots two to six from the
                // current tuple and takes only Present(value) for the first; the nulls passed for
                // the other slots are not taken.
                holder.element = SixTuple.copyDefault((SixTuple) holder.element, new Maybe.Present(value), null, null, null, null, null, 62, null);
                publishSixTuple(holder, merged);
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateFirst update = new UpdateFirst();
        merged.addSource(d1, new FunctionObserver(update));
        final class UpdateSecond extends Lambda implements Function1 {
            UpdateSecond() {
                super(1);
            }

            public final void onValue(Object value) {
                // Mask 61 is 63 - 2, so only the second slot is replaced.
                holder.element = SixTuple.copyDefault((SixTuple) holder.element, null, new Maybe.Present(value), null, null, null, null, 61, null);
                publishSixTuple(holder, merged);
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateSecond update2 = new UpdateSecond();
        merged.addSource(d2, new FunctionObserver(update2));
        final class UpdateThird extends Lambda implements Function1 {
            UpdateThird() {
                super(1);
            }

            public final void onValue(Object value) {
                // Mask 59 is 63 - 4, so only the third slot is replaced.
                holder.element = SixTuple.copyDefault((SixTuple) holder.element, null, null, new Maybe.Present(value), null, null, null, 59, null);
                publishSixTuple(holder, merged);
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateThird update3 = new UpdateThird();
        merged.addSource(d3, new FunctionObserver(update3));
        final class UpdateFourth extends Lambda implements Function1 {
            UpdateFourth() {
                super(1);
            }

            public final void onValue(Object value) {
                // Mask 55 is 63 - 8, so only the fourth slot is replaced.
                holder.element = SixTuple.copyDefault((SixTuple) holder.element, null, null, null, new Maybe.Present(value), null, null, 55, null);
                publishSixTuple(holder, merged);
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateFourth update4 = new UpdateFourth();
        merged.addSource(d4, new FunctionObserver(update4));
        final class UpdateFifth extends Lambda implements Function1 {
            UpdateFifth() {
                super(1);
            }

            public final void onValue(Object value) {
                // Mask 47 is 63 - 16, so only the fifth slot is replaced.
                holder.element = SixTuple.copyDefault((SixTuple) holder.element, null, null, null, null, new Maybe.Present(value), null, 47, null);
                publishSixTuple(holder, merged);
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateFifth update5 = new UpdateFifth();
        merged.addSource(d5, new FunctionObserver(update5));
        final class UpdateSixth extends Lambda implements Function1 {
            UpdateSixth() {
                super(1);
            }

            public final void onValue(Object value) {
                // Mask 31 is 63 - 32, so only the sixth slot is replaced; a mask with another bit
                // cleared would overwrite that source's latest value with null.
                holder.element = SixTuple.copyDefault((SixTuple) holder.element, null, null, null, null, null, new Maybe.Present(value), 31, null);
                publishSixTuple(holder, merged);
            }

            @Override
            public Object invoke(Object value) {
                onValue(value);
                return Unit.INSTANCE;
            }
        }
        UpdateSixth update6 = new UpdateSixth();
        merged.addSource(d6, new FunctionObserver(update6));
        return merged;
    }

    /**
     * Emits only when both slots are Present, unwrapping each into a plain Pair; if either is
     * Missing it does nothing and merged keeps its last value, or none.
     */
    private static final void publishPair(Ref.ObjectRef holder, MediatorLiveData merged) {
        Pair values = (Pair) holder.element;
        Maybe first = (Maybe) values.getFirst();
        Maybe second = (Maybe) values.getSecond();
        if (first instanceof Maybe.Present && second instanceof Maybe.Present) {
            // A fresh Pair is set on each call, so a repeated emission yields another notification
            // even when the values match.
            merged.setValue(new Pair(((Maybe.Present) first).getValue(), ((Maybe.Present) second).getValue()));
        }
    }

    /**
     * Same check for three slots; one Missing slot is enough to skip the emit.
     */
    private static final void publishTriple(Ref.ObjectRef holder, MediatorLiveData merged) {
        Triple values = (Triple) holder.element;
        Maybe first = (Maybe) values.getFirst();
        Maybe second = (Maybe) values.getSecond();
        Maybe third = (Maybe) values.getThird();
        if (first instanceof Maybe.Present && second instanceof Maybe.Present && third instanceof Maybe.Present) {
            merged.setValue(new Triple(((Maybe.Present) first).getValue(), ((Maybe.Present) second).getValue(),
                    ((Maybe.Present) third).getValue()));
        }
    }

    /**
     * Emits a FourTuple of the unwrapped values only if all four Maybe slots in holder are
     * Present.
     */
    private static final void publishFourTuple(Ref.ObjectRef holder, MediatorLiveData merged) {
        FourTuple values = (FourTuple) holder.element;
        Maybe first = (Maybe) values.getFirst();
        Maybe second = (Maybe) values.getSecond();
        Maybe third = (Maybe) values.getThird();
        Maybe fourth = (Maybe) values.getFourth();
        if (first instanceof Maybe.Present && second instanceof Maybe.Present && third instanceof Maybe.Present
                && fourth instanceof Maybe.Present) {
            merged.setValue(new FourTuple(((Maybe.Present) first).getValue(), ((Maybe.Present) second).getValue(),
                    ((Maybe.Present) third).getValue(), ((Maybe.Present) fourth).getValue()));
        }
    }

    /**
     * Six-slot version; the emitted SixTuple holds raw values, while holder keeps the
     * Maybe-wrapped ones for the next update.
     */
    private static final void publishSixTuple(Ref.ObjectRef holder, MediatorLiveData merged) {
        SixTuple values = (SixTuple) holder.element;
        Maybe first = (Maybe) values.getFirst();
        Maybe second = (Maybe) values.getSecond();
        Maybe third = (Maybe) values.getThird();
        Maybe fourth = (Maybe) values.getFourth();
        Maybe fifth = (Maybe) values.getFifth();
        Maybe sixth = (Maybe) values.getSixth();
        // Example: five Present slots and one Missing stop the emit; once the last slot becomes
        // Present, all six values go out together.
        if (first instanceof Maybe.Present && second instanceof Maybe.Present && third instanceof Maybe.Present
                && fourth instanceof Maybe.Present && fifth instanceof Maybe.Present && sixth instanceof Maybe.Present) {
            merged.setValue(new SixTuple(((Maybe.Present) first).getValue(), ((Maybe.Present) second).getValue(),
                    ((Maybe.Present) third).getValue(), ((Maybe.Present) fourth).getValue(),
                    ((Maybe.Present) fifth).getValue(), ((Maybe.Present) sixth).getValue()));
        }
    }
}
