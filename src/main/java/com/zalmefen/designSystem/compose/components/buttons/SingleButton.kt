/*
 * Draws a full-width, fixed-height pill-shaped button in either a filled or an outlined look,
 * showing centered text or a looping spinner while loading. SingleButton builds one shared
 * modifier for accessibility state, size, clipping and click handling, then hands it to the
 * style-specific row, which adds only its background, border and content. Enabled state decides
 * whether a click handler is attached at all, while loading only swaps the content and drops the
 * ripple. Both styles share the text and spinner helpers.
 */
package com.zalmefen.designSystem.compose.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.zalmefen.designSystem.compose.utils.setNoRippleAlphaTheme
import theme.AppColors
import theme.AppTypography

/**
 * Half of ButtonHeight (24 of 48dp), so each short end of the clipped shape is a full semicircle.
 */
private val CornerRadius = 24.dp
private val ButtonHeight = 48.dp

private val BorderWidth = 1.dp

/**
 * Лейбл одиночной кнопки без иконок, с поддержкой стилей Solid и Outlined.
 */
@Composable
fun SingleButton(
    modifier: Modifier = Modifier,
    text: String = "",
    style: ButtonStyles = ButtonStyles.Solid.Default,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit = {},
) {
    setNoRippleAlphaTheme {
        // The clip comes before the clickable added below, so the ripple and the background drawn
        // by the style rows stay inside the rounded shape.
        val baseModifier = modifier
            .semantics {
                // Отключённая кнопка помечается как disabled для accessibility
                if (!enabled) disabled()
            }
            .fillMaxWidth()
            .height(ButtonHeight)
            .clip(RoundedCornerShape(CornerRadius))
        // Во время загрузки кнопка кликабельна, но без ripple
        val indication = if (!loading) {
            // Solid styles take a dedicated ripple color; outlined ones reuse their main color.
            ripple(
                color = when (style) {
                    is ButtonStyles.Solid -> style.rippleColor
                    is ButtonStyles.Outlined -> style.color
                },
            )
        } else null
        // A disabled button gets no clickable at all, so taps do nothing and show no ripple; the
        // semantics above still report it as disabled.
        val buttonModifier = if (enabled) {
            val interactionSource = remember { MutableInteractionSource() }
            baseModifier.clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = { onClick() },
            )
        } else baseModifier

        // Each branch receives the finished modifier, so the style rows must not re-add size, clip
        // or click handling.
        when (style) {
            is ButtonStyles.Solid -> SingleButtonSolid(
                text = text,
                style = style,
                enabled = enabled,
                loading = loading,
                modifier = buttonModifier,
            )

            is ButtonStyles.Outlined -> SingleButtonOutlined(
                text = text,
                style = style,
                enabled = enabled,
                loading = loading,
                modifier = buttonModifier,
            )

        }
    }
}


@Composable
private fun SingleButtonOutlined(
    text: String,
    style: ButtonStyles.Outlined,
    enabled: Boolean = true,
    loading: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // spacedBy with CenterHorizontally centers the single child; the border color follows enabled,
    // while the fill is always the primary color.
    Row(
        modifier = modifier
            .background(AppColors.primaryColor)
            .border(
                BorderStroke(
                    BorderWidth,
                    SolidColor(if (enabled) style.color else style.disabledColor),
                ),
                RoundedCornerShape(CornerRadius),
            ),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spinner keeps the style color even when the button is disabled; only the text
        // switches to disabledColor.
        if (loading) {
            Loader(color = style.color)
        } else {
            ButtonText(
                text = text,
                color = if (enabled) style.color else style.disabledColor,
            )
        }
    }
}

/**
 * Public, but it adds no height, clip or click handling itself; called directly, it shows only the
 * background and content on whatever modifier is passed.
 */
@Composable
fun SingleButtonSolid(
    text: String,
    style: ButtonStyles.Solid,
    enabled: Boolean = true,
    loading: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Disabled solid buttons take the shared app disabled color rather than anything from the
    // style, and the text color stays onPrimaryColor in both states.
    Row(
        modifier = modifier
            .background(
                color = if (enabled) style.color else AppColors.disabledColor,
            ),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (loading) {
            Loader(color = AppColors.onPrimaryColor)
        } else {
            ButtonText(
                text = text,
                color = AppColors.onPrimaryColor,
            )
        }
    }
}

@Composable
private fun ButtonText(
    text: String,
    color: Color,
) {
    // With 12dp of vertical padding on each side inside the 48dp button, 24dp remains for the text
    // line.
    Text(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        text = text,
        color = color,
        textAlign = TextAlign.Center,
        style = AppTypography.buttonTextStyle(),
    )
}

@Composable
private fun Loader(
    color: Color,
) {
    // The composition is read from the app assets and stays null until loaded, so nothing is drawn
    // on the first frames.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("lottie/spinnerWhite.json"))
    // Перекрашивает все слои анимации в заданный цвет
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = SimpleColorFilter(color.toArgb()),
            keyPath = arrayOf("**"),
        ),
    )
    // Loops for as long as the loader stays in composition; the animation starts once the
    // composition becomes available.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )

    // No modifier is passed, so the spinner's size comes from LottieAnimation's own defaults for
    // the loaded composition.
    LottieAnimation(
        composition = composition,
        progress = progress,
        dynamicProperties = dynamicProperties,
    )
}
