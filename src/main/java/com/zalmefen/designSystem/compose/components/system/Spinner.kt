/*
 * Plays one of six bundled Lottie JSON assets in an endless loop at a fixed 48 by 48 dp size,
 * picking the asset from the SpinnerStyle subtype. The composition is loaded by asset path, and
 * animateLottieCompositionAsState drives its progress forever. Of the six styles, only White also
 * builds dynamic properties that tint the animation with its own color. The drawn animation
 * carries the test tag "progressSpinner" so UI tests can find it.
 */
package com.zalmefen.designSystem.compose.components.system

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

@Composable
fun Spinner(
    style: SpinnerStyle,
    modifier: Modifier = Modifier
) {
    val lightFile = "lottie/spinnerLight.json"
    val darkFile = "lottie/spinnerDark.json"
    val ringFile = "lottie/spinnerRing.json"
    val whiteFile = "lottie/spinnerWhite.json"
    val noBGLight = "lottie/spinnerNoBgLight.json"
    val noBGDark = "lottie/spinnerNoBgDark.json"

    // This when has no else branch, so a new SpinnerStyle subtype will not compile until it is
    // given an asset here and a branch in colorFilter below.
    val file = when (style) {
        is SpinnerStyle.SpinnerStyleDefaults -> lightFile
        is SpinnerStyle.Dark -> darkFile
        is SpinnerStyle.NoBgLight -> noBGLight
        is SpinnerStyle.NoBgDark -> noBGDark
        is SpinnerStyle.Ring -> ringFile
        is SpinnerStyle.White -> whiteFile
    }

    // The delegated composition is null until the asset has been read and parsed, and it keeps
    // that value across recompositions of the same file.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.Asset(file)
    )

    // Progress runs from 0 to 1, then starts again with no limit on repeats, so the spinner keeps
    // looping until it leaves the composition.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    // A null value leaves the animation's colors as the asset defines them.
    val colorFilter: LottieDynamicProperties? = when (style) {
        is SpinnerStyle.SpinnerStyleDefaults -> null
        is SpinnerStyle.Dark -> null
        is SpinnerStyle.NoBgLight -> null
        is SpinnerStyle.NoBgDark -> null
        is SpinnerStyle.Ring -> null
        is SpinnerStyle.White -> {
            // The "**" key path matches every layer, so the whole animation, not one part, is
            // drawn in style.color.
            rememberLottieDynamicProperties(
                rememberLottieDynamicProperty(
                    property = LottieProperty.COLOR_FILTER,
                    value = SimpleColorFilter(style.color.toArgb()),
                    keyPath = arrayOf("**")
                ),
            )
        }
    }

    // The fixed width and height come after the caller's modifier, so they are added to whatever
    // the caller passes in.
    LottieAnimation(
        composition = composition,
        progress = progress,
        dynamicProperties = colorFilter,
        modifier = modifier
            .width(48.dp)
            .height(48.dp)
            .semantics { testTag = "progressSpinner" }
    )
}
