/*
 * Holds five shared Compose ContentTransform values, each built once when the class initializes
 * and read through its getter. Each one pairs an enter transition for the incoming content with an
 * exit for the outgoing content. It also sets a z-index for the incoming content and uses the
 * default size transform. The offset functions are the small Function1 classes in this package:
 * each receives the full width or height and returns a pixel offset.
 */
package app.animation;

import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

public final class AnimationSpecs {
    public static final int changingConfigsMask = (ContentTransform.$stable | ContentTransform.$stable | ContentTransform.$stable | ContentTransform.$stable);
    public static final AnimationSpecs instance = new AnimationSpecs();
    /**
     * Incoming content slides in from one full width to the right (offset = width). Outgoing
     * content slides left by half its width and fades to alpha 0.5, at z-index 0.
     */
    private static final ContentTransform fadeInSpec = new ContentTransform(EnterExitTransitionKt.slideInHorizontally(AnimationDefaultsKt.getDefaultOffsetSpec(), IdentityIntThirdFn.instance), EnterExitTransitionKt.slideOutHorizontally(AnimationDefaultsKt.getDefaultOffsetSpec(), NegativeHalfIntFn.instance).plus(EnterExitTransitionKt.fadeOut(AnimationDefaultsKt.getDefaultAlphaSpec(), 0.5f)), 0.0f, AnimationDefaultsKt.getDefaultSizeTransform());
    private static final ContentTransform fadeOutSpec;
    private static final ContentTransform resetSpec;
    private static final ContentTransform slideInSpec;
    private static final ContentTransform slideOutSpec;

    private AnimationSpecs() {
    }

    public final ContentTransform getFadeInSpec() {
        return fadeInSpec;
    }

    public final ContentTransform getFadeOutSpec() {
        return fadeOutSpec;
    }

    public final ContentTransform getSlideInSpec() {
        return slideInSpec;
    }

    public final ContentTransform getSlideOutSpec() {
        return slideOutSpec;
    }

    public final ContentTransform getResetSpec() {
        return resetSpec;
    }

    static {
        // Mirror of fadeInSpec: incoming content enters from half a width to the left and fades in
        // from 0.5, while outgoing content leaves one full width to the right. The z-index of -1
        // draws the incoming content beneath the outgoing.
        fadeOutSpec = new ContentTransform(EnterExitTransitionKt.slideInHorizontally(AnimationDefaultsKt.getDefaultOffsetSpec(), NegativeHalfIntAltFn.instance).plus(EnterExitTransitionKt.fadeIn(AnimationDefaultsKt.getDefaultAlphaSpec(), 0.5f)), EnterExitTransitionKt.slideOutHorizontally(AnimationDefaultsKt.getDefaultOffsetSpec(), IdentityIntAltFn.instance), -1.0f, AnimationDefaultsKt.getDefaultSizeTransform());
        // The exit runs a 250 ms tween with no delay, and the enter a 250 ms tween delayed by 250
        // ms. So the old content is gone before the new content starts, 500 ms in total.
        ExitTransition slideInExit = EnterExitTransitionKt.slideOutHorizontally(buildLinearSpec(250), IdentityIntFn.instance).plus(EnterExitTransitionKt.fadeOut(buildLinearSpec(250), 0.0f));
        EnterTransition slideInEnter = EnterExitTransitionKt.slideInHorizontally(buildEasedSpec(250), NegativeHalfIntFn.instance).plus(EnterExitTransitionKt.fadeIn(buildEasedSpec(250), 0.0f));
        slideInSpec = new ContentTransform(slideInEnter, slideInExit, -1.0f, AnimationDefaultsKt.getDefaultSizeTransform());
        // Vertical variant: the old content moves down by half its height while fading to 0, then
        // the new content rises from half its height below.
        ExitTransition slideOutExit = EnterExitTransitionKt.slideOutVertically(buildLinearOffsetSpec(250), HalfIntFn.instance).plus(EnterExitTransitionKt.fadeOut(buildLinearOffsetSpec(250), 0.0f));
        EnterTransition slideOutEnter = EnterExitTransitionKt.slideInVertically(buildEasedOffsetSpec(250), HalfIntAltFn.instance).plus(EnterExitTransitionKt.fadeIn(buildEasedOffsetSpec(250), 0.0f));
        slideOutSpec = new ContentTransform(slideOutEnter, slideOutExit, 0.0f, AnimationDefaultsKt.getDefaultSizeTransform());
        // Built from the defaults of EnterTransition and ExitTransition.
        resetSpec = new ContentTransform(EnterTransition.Companion.getNone(), ExitTransition.Companion.getNone(), 0.0f, AnimationDefaultsKt.getDefaultSizeTransform());
    }

    private static final TweenSpec buildLinearSpec(int duration) {
        return AnimationSpecKt.tween(duration, 0, EasingKt.getFastOutLinearInEasing());
    }

    private static final TweenSpec buildEasedSpec(int duration) {
        // The delay equals the duration, so this tween begins only when a no-delay tween of the
        // same length ends. For example, 250 starts at 250 ms and ends at 500 ms.
        return AnimationSpecKt.tween(duration, duration, EasingKt.getLinearOutSlowInEasing());
    }

    private static final TweenSpec buildLinearOffsetSpec(int duration) {
        return AnimationSpecKt.tween(duration, 0, EasingKt.getFastOutLinearInEasing());
    }

    private static final TweenSpec buildEasedOffsetSpec(int duration) {
        return AnimationSpecKt.tween(duration, duration, EasingKt.getLinearOutSlowInEasing());
    }
}
