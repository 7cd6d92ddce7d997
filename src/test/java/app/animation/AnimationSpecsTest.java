/*
 * JUnit tests read AnimationSpecs' Compose transitions without a UI. Each takes the enter and exit
 * data of a ContentTransform and evaluates its slide offsets for a 300 by 200 size. Slide-in must
 * bring the new screen from minus half the width, after a delay, while the old one leaves to the
 * right. Fade-in must fade the old screen to half while the two slide the other way. Reset must
 * animate nothing.
 */
package app.animation;

import static org.junit.Assert.assertEquals;

import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.Slide;
import androidx.compose.animation.TransitionData;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.ui.unit.IntSize;

import org.junit.Test;

public class AnimationSpecsTest {
    /** The slide's offset for a 300 x 200 screen, as "(x, y)". */
    private static String offset(Slide slide) throws Exception {
        // Java builds an IntSize through its box-impl method from one long, with the width in the
        // upper 32 bits and the height in the lower: (300L << 32) | 200L is 300 by 200.
        Object size = IntSize.class.getMethod("box-impl", long.class).invoke(null, (300L << 32) | 200L);
        return slide.getSlideOffset().invoke((IntSize) size).toString();
    }

    @Test
    public void slideInEntersFromMinusHalfWidthAfterTheOldScreenLeaves() throws Exception {
        ContentTransform slideIn = AnimationSpecs.instance.getSlideInSpec();
        TransitionData enter = slideIn.getTargetContentEnter().getData$animation_release();
        TransitionData exit = slideIn.getInitialContentExit().getData$animation_release();

        // -150 is minus half of the 300 width. The old screen leaves by the whole width, +300.
        assertEquals("(-150, 0)", offset(enter.getSlide()));
        assertEquals("(300, 0)", offset(exit.getSlide()));
        TweenSpec enterSpec = (TweenSpec) enter.getSlide().getAnimationSpec();
        assertEquals(250, enterSpec.getDurationMillis());
        // The enter slide waits 250 ms and then runs for 250 ms with LinearOutSlowIn easing, while
        // the old screen's fade starts at once.
        assertEquals(250, enterSpec.getDelay());
        assertEquals(EasingKt.getLinearOutSlowInEasing(), enterSpec.getEasing());
        assertEquals(0, ((TweenSpec) exit.getFade().getAnimationSpec()).getDelay());
        // The new screen fades in from alpha 0 and is drawn below the old one, at z-index -1.
        assertEquals(0f, enter.getFade().getAlpha(), 0f);
        assertEquals(-1f, slideIn.getTargetContentZIndex(), 0f);
    }

    @Test
    public void fadeInFadesTheOldScreenToHalfAndResetAnimatesNothing() throws Exception {
        ContentTransform fadeIn = AnimationSpecs.instance.getFadeInSpec();
        TransitionData exit = fadeIn.getInitialContentExit().getData$animation_release();
        // Fade-in reverses the slide directions: the old screen goes to -150 while fading to 0.5,
        // and the new one enters from +300.
        assertEquals(0.5f, exit.getFade().getAlpha(), 0f);
        assertEquals("(-150, 0)", offset(exit.getSlide()));
        assertEquals("(300, 0)", offset(fadeIn.getTargetContentEnter().getData$animation_release().getSlide()));

        ContentTransform reset = AnimationSpecs.instance.getResetSpec();
        // Reset uses the None transitions on both sides, so the content switches at once.
        assertEquals(EnterTransition.Companion.getNone(), reset.getTargetContentEnter());
        assertEquals(ExitTransition.Companion.getNone(), reset.getInitialContentExit());
    }
}
