/*
 * Draws a full-width button panel in Compose with an optional HTML bubble above the button.
 * SingleButton wraps ButtonContent in DesignSystemTheme. ButtonContent builds the panel
 * background, either solid or a vertical gradient, and attaches click handling and the ripple to
 * one modifier. It hands that modifier down to a filled or an outlined row, chosen by the
 * ButtonColors subtype. Both rows end in TextOrLoader, which shows either the centered label or a
 * looping Lottie spinner tinted with the content color.
 */
package ui.buttons

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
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
import com.zalmefen.designSystem.compose.utils.AnnotatedStringUtils
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import app.theme.DesignSystemTheme
import html.HtmlText
import ui.buttons.ButtonColors.ContainerStyle
import ui.buttons.ButtonColors.ContentStyle

/**
 * The clip in ButtonContent and the outlined border both use this radius, so the border follows
 * the clipped shape.
 */
private val CornerRadius = 24.dp
private val ButtonHeight = 46.dp
private val BorderWidth = 1.dp

/**
 * Forwards every argument unchanged to ButtonContent inside DesignSystemTheme. An empty text still
 * draws a full-height button, because the height is fixed at ButtonHeight.
 */
@Composable
fun SingleButton(
    modifier: Modifier = Modifier,
    text: String = "",
    colors: ButtonColors = ContentStyle.ContentPrimary,
    enabled: Boolean = true,
    loading: Boolean = false,
    bubble: BubbleData? = null,
    gradient: Boolean = false,
    padding: PaddingValues = PaddingValues(0.dp),
    onClick: () -> Unit = {}
) {
    DesignSystemTheme {
        ButtonContent(
            modifier = modifier,
            enabled = enabled, padding = padding, loading = loading, colors = colors, onClick = onClick, gradient = gradient, bubble = bubble, text = text
        )
    }
}


@Composable
private fun ButtonContent(
    modifier: Modifier,
    enabled: Boolean,
    padding: PaddingValues,
    loading: Boolean,
    colors: ButtonColors,
    onClick: () -> Unit,
    gradient: Boolean,
    bubble: BubbleData?,
    text: String
) {
    // The caller's modifier applies to the outer panel, not the button. When enabled is false the
    // panel is marked disabled for accessibility, and testTagsAsResourceId exposes the inner test
    // tags as resource ids to UI automation.
    val containerModifier = modifier
        .fillMaxWidth()
        .semantics(
            mergeDescendants = false,
            properties = {
                if (!enabled) {
                    disabled()
                }
                testTagsAsResourceId = true
            })
    // Padding comes before the clip, so the padding area stays outside the rounded shape. The 46dp
    // height then applies to the clipped button only.
    val buttonModifier = Modifier
        .fillMaxWidth()
        .padding(padding)
        .clip(RoundedCornerShape(CornerRadius))
        .height(ButtonHeight)
        .run {
            // A disabled button gets no clickable at all, so taps do nothing and no ripple shows.
            // While loading, the clickable stays and onClick still fires, but the indication is
            // null. The ripple uses disabledContentColor for ContentStyle and containerColor for
            // ContainerStyle.
            if (enabled) {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = if (loading) null else ripple(
                        color = when (colors) {
                            is ContentStyle -> colors.disabledContentColor()
                            is ContainerStyle -> colors.containerColor()
                        }
                    ),
                    onClick = { onClick() })
            } else {
                // With enabled false the modifier chain is returned unchanged.
                this
            }
        }

    // The six gradient colors are spread evenly over the height, with stops at 0, 0.2 and so on up
    // to 1. The fade from the first color to buttonPanelBackground therefore covers only the top
    // fifth, and the rest is solid panel color.
    val background =
        if (gradient) Brush.verticalGradient(
            listOf(
                 Color(0xAFFFFFFF),
                 DesignColors.buttonPanelBackground,
                 DesignColors.buttonPanelBackground,
                 DesignColors.buttonPanelBackground,
                 DesignColors.buttonPanelBackground,
                 DesignColors.buttonPanelBackground
            )
        )
        else SolidColor(DesignColors.buttonPanelBackground)
    Column(
        modifier = containerModifier
            .background(background)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // In gradient mode these spacers add 20dp at the top, giving the fade room before the
        // bubble or button.
        if (gradient) {
            Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
            Spacer(modifier = Modifier.height(4.dp).fillMaxWidth())
        }
        // A null bubble yields a null text, which fails this check, so the !! on the next line
        // cannot throw.
        if (bubble?.text.isNullOrBlank().not()) {
            BubbleText(bubble!!)
        }
        // ContentStyle draws a filled button and ContainerStyle an outlined one. Both get
        // buttonModifier, which already carries the click handling.
        when (colors) {
            is ContentStyle -> SingleButtonSolid(
                text = text,
                colors = colors,
                enabled = enabled,
                loading = loading,
                modifier = buttonModifier
            )
            is ContainerStyle -> SingleButtonOutlined(
                text = text,
                colors = colors,
                enabled = enabled,
                loading = loading,
                modifier = buttonModifier
            )
        }
    }
}

/**
 * Fills the row with outlinedButtonFill and draws a 1dp border in containerColor. When disabled,
 * the border uses getFixedColor instead. The border shape uses CornerRadius, matching the clip in
 * buttonModifier.
 */
@Composable
private fun SingleButtonOutlined(
    text: String,
    colors: ContainerStyle,
    enabled: Boolean = true,
    loading: Boolean = false,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .background(DesignColors.outlinedButtonFill)
            .border(
                border = BorderStroke(
                    BorderWidth, SolidColor(
                        if (enabled) colors.containerColor()
                        else colors.getFixedColor()
                    )
                ),
                shape = RoundedCornerShape(CornerRadius)
            )
    ) {
        TextOrLoader(
            loading = loading,
            colors = colors,
            text = text,
            enabled = enabled
        )
    }
}

/**
 * The background is containerColor when enabled and getFixedColor when disabled. This function
 * adds no click handling of its own, so a direct caller must supply it through the modifier.
 */
@Composable
fun SingleButtonSolid(
    text: String,
    colors: ContentStyle,
    enabled: Boolean = true,
    loading: Boolean = false,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .background(if (enabled) colors.containerColor() else colors.getFixedColor())
    ) {
        TextOrLoader(
            loading = loading,
            colors = colors,
            text = text,
            enabled = enabled
        )
    }
}

/**
 * While loading is true the spinner replaces the label entirely, so the label text is not shown.
 * Both the spinner and the label take colors.contentColor().
 */
@Composable
private fun TextOrLoader(
    loading: Boolean,
    colors: ButtonColors,
    text: String,
    enabled: Boolean
) {
    if (loading) {
        Loader(colors.contentColor())
    } else {
        ButtonText(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            color = colors.contentColor()
        )
    }
}

/**
 * Wraps the bubble in a fade transition, keyed on the same non-blank check that ButtonContent
 * applies before calling it.
 */
@Composable
private fun BubbleText(bubble: BubbleData) {
    AnimatedVisibility(
        visible = bubble.text.isNullOrBlank().not(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        BubbleTextContent(bubble)
    }
}


/**
 * A 2dp spacer sits above the HTML text. Link taps are passed to bubble.onUrlClick with the value
 * HtmlText reports. The "bubbleText" tag lets UI tests find the bubble.
 */
@Composable
private fun BubbleTextContent(bubble: BubbleData) {
    Spacer(Modifier.height(2.dp))
    HtmlText(
        modifier = Modifier
            .wrapContentWidth()
            .padding(
                start = 16.dp,
                top = 4.dp,
                end = 16.dp,
                bottom = 8.dp,
            )
            .semantics(
                properties = {
                    testTagsAsResourceId = true
                    testTag = "bubbleText"
                },
                mergeDescendants = false
            ),
        text = bubble.text,
        linkType = AnnotatedStringUtils.LinkType.NORMAL,
        textColor = DesignColors.bubbleTextColor,
        linkColor = DesignColors.bubbleLinkColor,
        textStyle = AppTheme.bubbleTextStyle,
        onLinkClick = { bubble.onUrlClick(it) }
    )
}

/**
 * The label fills the button's width and is centered, with 16dp horizontal and 12dp vertical
 * padding. Tests find it under the "mainButtonLabel" tag.
 */
@Composable
private fun ButtonText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
) {
    Text(
        text = text,
        modifier = modifier
            .semantics(
                properties = {
                    testTag = "mainButtonLabel"
                },
                mergeDescendants = false
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        color = color,
        textAlign = TextAlign.Center,
        style = AppTheme.buttonTextStyle,
    )
}

/**
 * Loads the spinner from the app's assets. The "**" key path applies the color filter to every
 * layer, so the spinner takes the given color whatever colors the asset uses. IterateForever keeps
 * it looping for as long as loading keeps it on screen.
 */
@Composable
private fun Loader(
    color: Color
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("lottie/spinnerWhite.json")
    )
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = SimpleColorFilter(color.toArgb()),
            keyPath = arrayOf("**")
        )
    )
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
    )
    LottieAnimation(
        composition,
        progress,
        dynamicProperties = dynamicProperties
    )
}
