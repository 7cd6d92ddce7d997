package app.animation

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset

// What fadeIn/fadeOut, slideIn*/slideOut* and ContentTransform take when an argument is left out:
// Java can't call the synthetic $default members that fill these in, so AnimationSpecs passes them.
val defaultAlphaSpec: FiniteAnimationSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow)

val defaultOffsetSpec: FiniteAnimationSpec<IntOffset> =
    spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)

val defaultSizeTransform: SizeTransform = SizeTransform()
