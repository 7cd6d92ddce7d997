package app.animation;

import n.k_2;
import n.n_2;
import n.o_2;
import n.q_2;

import o.d0_2;
import o.f1_2;

public final class AnimationSpecs {
    public static final int changingConfigsMask = (k_2.e | k_2.e | k_2.e | k_2.e);
    public static final AnimationSpecs instance = new AnimationSpecs();
    private static final k_2 fadeInSpec = new k_2(n_2.F(null, IdentityIntThirdFn.instance, 1, null), n_2.K(null, null, 3, null).c(n_2.v(null, 0.5f, 1, null)), 0.0f, null, 12, null);
    private static final k_2 fadeOutSpec;
    private static final k_2 resetSpec;
    private static final k_2 slideInSpec;
    private static final k_2 slideOutSpec;

    private AnimationSpecs() {
    }

    public final k_2 getFadeInSpec() {
        return fadeInSpec;
    }

    public final k_2 getFadeOutSpec() {
        return fadeOutSpec;
    }

    public final k_2 getSlideInSpec() {
        return slideInSpec;
    }

    public final k_2 getSlideOutSpec() {
        return slideOutSpec;
    }

    public final k_2 getResetSpec() {
        return resetSpec;
    }

    static {
        fadeOutSpec = new k_2(n_2.F(null, NegativeHalfIntAltFn.instance, 1, null).c(n_2.t(null, 0.5f, 1, null)), n_2.K(null, IdentityIntAltFn.instance, 1, null), -1.0f, null, 8, null);
        // Every transition below uses a 250 duration; change them together to keep enter and exit
        // in step.
        q_2 slideInExit = n_2.J(buildLinearSpec(250), IdentityIntFn.instance).c(n_2.v(buildLinearSpec(250), 0.0f, 2, null));
        o_2 slideInEnter = n_2.E(buildEasedSpec(250), NegativeHalfIntFn.instance).c(n_2.t(buildEasedSpec(250), 0.0f, 2, null));
        // The enter part starts each item at minus half its size (w = 300 gives -150).
        slideInSpec = new k_2(slideInEnter, slideInExit, -1.0f, null, 8, null);
        q_2 slideOutExit = n_2.L(buildLinearOffsetSpec(250), HalfIntFn.instance).c(n_2.v(buildLinearOffsetSpec(250), 0.0f, 2, null));
        // The enter part here starts at plus half, mirroring slideInSpec's minus half.
        o_2 slideOutEnter = n_2.H(buildEasedOffsetSpec(250), HalfIntAltFn.instance).c(n_2.t(buildEasedOffsetSpec(250), 0.0f, 2, null));
        slideOutSpec = new k_2(slideOutEnter, slideOutExit, 0.0f, null, 12, null);
        // Built from the defaults of o_2 and q_2.
        resetSpec = new k_2(o_2.a.a(), q_2.a.a(), 0.0f, null, 12, null);
    }

    /**
     * Same code as buildLinearOffsetSpec; editing one does not change the other.
     */
    private static final f1_2 buildLinearSpec(int duration) {
        return o.k_2.j(duration, 0, d0_2.a());
    }

    /**
     * Passes duration as both of the first two arguments; same code as buildEasedOffsetSpec.
     */
    private static final f1_2 buildEasedSpec(int duration) {
        return o.k_2.j(duration, duration, d0_2.d());
    }

    private static final f1_2 buildLinearOffsetSpec(int duration) {
        return o.k_2.j(duration, 0, d0_2.a());
    }

    private static final f1_2 buildEasedOffsetSpec(int duration) {
        return o.k_2.j(duration, duration, d0_2.d());
    }
}
