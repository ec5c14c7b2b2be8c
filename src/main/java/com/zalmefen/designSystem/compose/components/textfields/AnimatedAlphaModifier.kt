/*
 * Same body as AlphaModifierLambda: invoking it hands alphaValue of the held alpha state to the
 * scope's h.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.runtime.u5_2
import androidx.compose.ui.graphics.j3_2

internal class AnimatedAlphaModifier(
    private val alpha: u5_2<Float>
) : (j3_2) -> Unit {
    override fun invoke(layerScope: j3_2) {
        layerScope.h(alphaValue(alpha))
    }
}
