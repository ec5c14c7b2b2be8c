/*
 * Draws a 56dp-high bar with a navigation icon at the start, a centered title over an optional
 * subtitle, and caller-supplied content at the end, plus two small action composables: an icon
 * button and a padded clickable text. The bar records the pixel widths of its two side slots as
 * they lay out. It feeds the wider one back as the same inset on both text lines, so the text
 * truncates with an ellipsis before running under either slot. The widths live in remembered
 * state, so the first pass lays out with no inset and a recomposition follows once the sizes
 * arrive.
 */
package com.zalmefen.designSystem.compose.components.navbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import icons.DesignIcon
import kotlin.math.max
import app.designsystem.DesignColors
import theme.DesignTypography
import units.pxToDp

/**
 * Fixed bar height; the icon and action slots link top and bottom to the parent, so they are
 * centered vertically inside this height.
 */
private val ToolbarHeight = 56.dp

@Composable
fun Navbar(
    modifier: Modifier = Modifier,
    navIcon: DesignIcon,
    onNavClick: (() -> Unit)? = null,
    backgroundColor: Color = DesignColors.navbarBackground,
    title: String = "",
    titleColor: Color = DesignColors.navbarTitle,
    subtitle: String = "",
    subtitleColor: Color = DesignColors.navbarSubtitle,
    actionContent: (@Composable () -> Unit)? = null
) {
    ConstraintLayout(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .background(color = backgroundColor)
            .height(ToolbarHeight)
    ) {
        // One reference per child; each constrainAs below binds a child to its reference.
        val (navIconRef, titleRef, subtitleRef, actionRef) = createRefs()

        // Pixel widths written by the onSizeChanged callbacks; they start at 0, so the titles
        // first span the full width until both slots report their size.
        var leftWidth by remember { mutableStateOf(0) }
        var rightWidth by remember { mutableStateOf(0) }
        // Same inset on both sides keeps the titles centered between the side slots
        val sideMargin = pxToDp(max(leftWidth, rightWidth))

        // With a null onNavClick the button still takes clicks but the lambda does nothing.
        IconButton(
            onClick = { onNavClick?.invoke() },
            modifier = Modifier
                .semantics { testTag = "toolbarActionButton" }
                .constrainAs(navIconRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }
                .onSizeChanged { size ->
                    leftWidth = size.width
                }
        ) {
            Icon(
                painter = painterResource(id = navIcon.resId),
                contentDescription = "",
                tint = DesignColors.navbarIcon)
        }

        // The packed chain keeps the title and subtitle together and centers the pair vertically;
        // when the subtitle is Gone, the title alone is centered.
        createVerticalChain(titleRef, subtitleRef, chainStyle = ChainStyle.Packed)

        Text(
            modifier = Modifier
                .semantics { testTag = "toolbarTitleView" }
                .constrainAs(titleRef) {
                    // Example: a 144px nav slot and a 288px action slot give max 288, converted by
                    // pxToDp and applied on both sides, so the centered text keeps equal space on
                    // each side.
                    start.linkTo(parent.start, sideMargin)
                    end.linkTo(parent.end, sideMargin)
                    width = Dimension.fillToConstraints
                },
            text = title,
            color = titleColor,
            style = DesignTypography.navbarTitle,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis)

        // The top padding sits before constrainAs, so it becomes part of the subtitle's laid-out
        // size and sets the gap below the title in the chain.
        Text(
            modifier = Modifier
                .padding(top = 4.dp)
                .semantics { testTag = "toolbarSubtitleView" }
                .constrainAs(subtitleRef) {
                    start.linkTo(parent.start, sideMargin)
                    end.linkTo(parent.end, sideMargin)
                    // Empty or whitespace-only subtitles are Gone, which drops them from the chain
                    // and from the layout.
                    visibility = if (subtitle.isNotBlank()) Visibility.Visible else Visibility.Gone
                    width = Dimension.fillToConstraints
                },
            text = subtitle,
            color = subtitleColor,
            style = DesignTypography.navbarSubtitle,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis)

        // When actionContent is null the row has no children and reports a width of 0, so the
        // inset equals the nav icon width.
        Row(
            modifier = Modifier
                .constrainAs(actionRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .onSizeChanged { size ->
                    rightWidth = size.width
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            actionContent?.invoke()
        }
    }
}

/**
 * Standalone icon button tinted with the bar's icon color; it adds no test tag.
 */
@Composable
fun NavbarIconAction(
    @DrawableRes icon: Int,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "",
            tint = DesignColors.navbarIcon)
    }
}

/**
 * Test tag defaults to empty, and that value is still set on the Box's semantics.
 */
@Composable
fun NavbarTextAction(
    text: String,
    tag: String = "",
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .semantics {
                testTag = tag
            }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick)) {

        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = DesignTypography.navbarAction,
            color = DesignColors.navbarAction)
    }
}
