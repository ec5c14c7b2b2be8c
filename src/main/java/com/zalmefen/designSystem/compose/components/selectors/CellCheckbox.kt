/*
 * Two composables draw a full-width row with an optional leading icon, a title, an optional
 * subtitle and a trailing checkbox, placed with ConstraintLayout. Tapping the row or the checkbox
 * reports the new value through onCheckedChange, and neither composable stores the checked value,
 * so the caller must pass the new value back in as checked. CellCheckBox takes a drawable resource
 * id. CellCheckBoxWithLoadIcon takes an icon name for LoadIcon and keeps the text beside the icon
 * only once LoadIcon reports it loaded. Vertical padding depends on whether a subtitle is shown.
 */
package com.zalmefen.designSystem.compose.components.selectors

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import image.LoadIcon
import app.designsystem.AppTheme
import app.designsystem.DesignColors

/**
 * Shows an icon only when iconRes is non-null and a subtitle only when it is not blank; with
 * enabled false, both the row click and the checkbox are disabled.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CellCheckBox(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    title: String,
    subtitle: String = "",
    contentDescription: String? = null,
    checked: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    // Remembered so the same interaction source, and with it the ripple state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    ConstraintLayout(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .background(DesignColors.backgroundPrimary)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled
            ) { onCheckedChange(!checked) },
    ) {
        // The optional icon and subtitle references exist only when their content does, so every
        // constraint block below must branch on them being null.
        val (label, trailing) = createRefs()
        val icon = if (iconRes != null) createRef() else null
        val subtitleRef = if (subtitle.isNotBlank()) createRef() else null

        // Both checks are kept because the compiler smart-casts iconRes to non-null only from its
        // own null check, not from icon's.
        if (icon != null && iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.constrainAs(icon) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, 16.dp)
                },
                tint = DesignColors.iconPrimary
            )
        }

        Text(
            text = title,
            modifier = Modifier
                .semantics { contentDescription?.let { testTag = it } }
                .constrainAs(label) {
                    // This start link is replaced by the 16 dp link set further down, which is the
                    // one the layout uses.
                    if (icon == null) {
                        start.linkTo(parent.start)
                    } else {
                        start.linkTo(icon.end)
                    }
                    end.linkTo(trailing.start, 16.dp)
                    // With a subtitle the spacing is 14 dp above the title, 4 dp between the lines
                    // and 14 dp below the subtitle; a title-only row gets 24 dp above and below.
                    top.linkTo(parent.top, if (subtitleRef != null) 14.dp else 24.dp)
                    if (icon != null) {
                        start.linkTo(icon.end, 16.dp)
                    } else {
                        start.linkTo(parent.start, 16.dp)
                    }
                    if (subtitleRef != null) {
                        bottom.linkTo(subtitleRef.top, 4.dp)
                    } else {
                        bottom.linkTo(parent.bottom, 24.dp)
                    }
                    // The title spans from its start anchor to 16 dp before the checkbox, so long
                    // text wraps instead of running under the checkbox.
                    width = Dimension.fillToConstraints
                },
            color = DesignColors.textPrimary,
            style = AppTheme.body,
        )

        // The title is chained to this subtitle's top, so the pair sits against the bottom 14 dp
        // margin.
        if (subtitle.isNotBlank() && subtitleRef != null)
            Text(
                text = subtitle,
                modifier = Modifier.constrainAs(subtitleRef) {
                    if (icon != null) {
                        start.linkTo(icon.end, 16.dp)
                    } else {
                        start.linkTo(parent.start, 16.dp)
                    }
                    end.linkTo(trailing.start, 16.dp)
                    bottom.linkTo(parent.bottom, 14.dp)
                    width = Dimension.fillToConstraints
                },
                color = DesignColors.textSecondary,
                style = AppTheme.caption
            )

        // Tapping the box itself passes its new value, which equals !checked, so the box and the
        // row report the same thing; the box is centred vertically, 24 dp from the end.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.constrainAs(trailing) {
                end.linkTo(parent.end, 24.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            enabled = enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = DesignColors.controlChecked,
                uncheckedColor = DesignColors.controlUnchecked,
                checkmarkColor = DesignColors.backgroundPrimary
            )
        )
    }
}

/**
 * Works like CellCheckBox, except the icon is loaded by name and the text only moves beside it
 * after a successful load.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CellCheckBoxWithLoadIcon(
    modifier: Modifier = Modifier,
    iconName: String? = null,
    title: String,
    subtitle: String = "",
    contentDescription: String? = null,
    checked: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {

    // Remembered without a key, so once set it keeps its value even if iconName later changes.
    val isIconLoaded = remember {
        mutableStateOf(false)
    }
    val interactionSource = remember { MutableInteractionSource() }

    ConstraintLayout(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .background(DesignColors.backgroundPrimary)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled
            ) { onCheckedChange(!checked) },
    ) {
        val (label, trailing) = createRefs()
        // A blank name counts as no icon here, so no icon reference is created.
        val icon = if (iconName != null && iconName.isNotBlank()) createRef() else null
        val subtitleRef = if (subtitle.isNotBlank()) createRef() else null

        if (icon != null && iconName != null) {
            // The icon has a fixed 24 dp size and an empty placeholder, so nothing is drawn while
            // it loads; onLoaded stores the reported result, and a false result keeps the text at
            // the parent's start.
            LoadIcon(
                iconName,
                Modifier
                    .size(24.dp)
                    .constrainAs(icon) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, 16.dp)
                    },
                contentScale = ContentScale.Fit,
                placeholder = {},
                onLoaded = {
                    isIconLoaded.value = it
                }
            )
        }

        Text(
            text = title,
            modifier = Modifier
                .semantics { contentDescription?.let { testTag = it } }
                .constrainAs(label) {
                    // The title moves next to the icon only once the icon has loaded
                    if (icon != null && isIconLoaded.value) {
                        start.linkTo(icon.end)
                    } else {
                        start.linkTo(parent.start)
                    }
                    end.linkTo(trailing.start, 16.dp)
                    top.linkTo(parent.top, if (subtitleRef != null) 14.dp else 24.dp)
                    // This 16 dp link replaces the one set just above and follows the same loaded
                    // check.
                    if (icon != null && isIconLoaded.value) {
                        start.linkTo(icon.end, 16.dp)
                    } else {
                        start.linkTo(parent.start, 16.dp)
                    }
                    if (subtitleRef != null) {
                        bottom.linkTo(subtitleRef.top, 4.dp)
                    } else {
                        bottom.linkTo(parent.bottom, 24.dp)
                    }
                    width = Dimension.fillToConstraints
                },
            color = DesignColors.textPrimary,
            style = AppTheme.body,
        )

        if (subtitle.isNotBlank() && subtitleRef != null)
            Text(
                text = subtitle,
                modifier = Modifier.constrainAs(subtitleRef) {
                    // The subtitle follows the same loaded flag as the title, so the two lines
                    // stay left-aligned with each other.
                    if (icon != null && isIconLoaded.value) {
                        start.linkTo(icon.end, 16.dp)
                    } else {
                        start.linkTo(parent.start, 16.dp)
                    }
                    end.linkTo(trailing.start, 16.dp)
                    bottom.linkTo(parent.bottom, 14.dp)
                    width = Dimension.fillToConstraints
                },
                color = DesignColors.textSecondary,
                style = AppTheme.caption
            )

        // Built the same way as the checkbox in CellCheckBox, with the same colours, 24 dp end
        // margin and vertical centring.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.constrainAs(trailing) {
                end.linkTo(parent.end, 24.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            enabled = enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = DesignColors.controlChecked,
                uncheckedColor = DesignColors.controlUnchecked,
                checkmarkColor = DesignColors.backgroundPrimary
            )
        )

    }
}
