/*
 * Function object for a layer scope: on invoke it passes alphaValue(alpha) to the scope's h.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.runtime.u5_2
import androidx.compose.ui.graphics.j3_2

internal class AlphaModifierLambda(
    private val alpha: u5_2<Float>
) : (j3_2) -> Unit {
    override fun invoke(layerScope: j3_2) {
        layerScope.h(alphaValue(alpha))
    }
}
