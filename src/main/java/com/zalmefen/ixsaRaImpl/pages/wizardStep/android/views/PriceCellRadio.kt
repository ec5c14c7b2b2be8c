/*
 * Draws one selectable list row for a price option. The row has an optional leading icon, a title,
 * an optional subtitle with an optional HTML link line under it, an optional error text, a radio
 * button at the end and an optional bottom divider. Each optional piece gets a ConstraintLayout
 * reference only when it is shown, and the other pieces anchor to it or fall back to the parent
 * edges. When onClick is given, the whole row and the radio button both call it.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.zalmefen.designSystem.compose.utils.AnnotatedStringUtils
import com.zalmefen.designSystem.compose.utils.AnnotatedStringUtils.LinkType
import app.designsystem.DesignColors
import theme.DesignTypography

/**
 * Passing null for onClick leaves the row without a selectable modifier and the radio button
 * without a click handler. isErrorState only changes the radio colours, while errorMessage alone
 * decides whether the error text is shown.
 */
@Composable
fun PriceCellRadio(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int? = null,
    title: String,
    subtitleParams: SubtitleParams = SubtitleParams(),
    isSelected: Boolean = false,
    isErrorState: Boolean = false,
    isEnabled: Boolean = true,
    showDivider: Boolean = true,
    errorMessage: String? = null,
    onClick: (() -> Unit)?
) {
    var enabled by remember { mutableStateOf(true) }
    LaunchedEffect(isEnabled) {
        enabled = isEnabled
    }

    // Puts the selection on the whole row, with a ripple and the radio-button role, so a tap
    // anywhere in the row calls onClick. The selectable uses the same selected and enabled flags
    // as the RadioButton.
    val radioOptionModifier = onClick?.let {
        Modifier.selectable(
            selected = isSelected,
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            enabled = isEnabled,
            role = Role.RadioButton,
            onClick = it
        )
    } ?: Modifier

    // The caller's modifier comes first in the chain, so it wraps the selectable area, the
    // full-width sizing and the background.
    val rootModifier = modifier
        .then(radioOptionModifier)
        .fillMaxWidth()
        .background(DesignColors.cellBackground)

    ConstraintLayout(modifier = rootModifier) {
        // These three are always composed, so their references are always created. The optional
        // references below may be null, and each constraint checks them before linking.
        val (titleRef, radioRef, errorRef) = createRefs()
        // Optional elements only get a reference when they are shown
        val iconRef = if (iconResId != null) createRef() else null
        val subtitleRef = if (subtitleParams.subtitle.isNotBlank()) createRef() else null
        val dividerRef = if (showDivider) createRef() else null
        val subtitleLinkRef = if (subtitleParams.subtitleLink.isNotBlank()) createRef() else null

        // Checking iconResId as well as iconRef lets painterResource receive a non-null Int.
        if (iconRef != null && iconResId != null) {
            Icon(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.constrainAs(iconRef) {
                    top.linkTo(parent.top)
                    // Anchoring to the divider's top rather than the parent bottom centres the
                    // icon in the area above the divider. The radio button does the same.
                    bottom.linkTo(dividerRef?.top ?: parent.bottom)
                    start.linkTo(parent.start, 16.dp)
                },
                tint = DesignColors.iconTint
            )
        }

        Text(
            text = title,
            modifier = Modifier
                .constrainAs(titleRef) {
                    if (iconRef == null) {
                        start.linkTo(parent.start)
                    } else {
                        start.linkTo(iconRef.end)
                    }
                    end.linkTo(radioRef.start, 16.dp)
                    // With a subtitle, the title sits 14 dp from the top and chains into the
                    // subtitle. Without one, it gets 24 dp above and 24 dp below, so a title-only
                    // row is symmetric.
                    top.linkTo(parent.top, if (subtitleRef != null) 14.dp else 24.dp)
                    if (iconRef != null) {
                        start.linkTo(iconRef.end, 8.dp)
                    } else {
                        start.linkTo(parent.start, 16.dp)
                    }
                    if (subtitleRef != null) {
                        bottom.linkTo(subtitleRef.top)
                    } else {
                        bottom.linkTo(dividerRef?.top ?: parent.bottom, 24.dp)
                    }
                    width = Dimension.fillToConstraints
                }
                .semantics { testTag = "titleOption" },
            color = DesignColors.textPrimary,
            style = DesignTypography.body
        )

        // The subtitleRef check lets the constraints use it as non-null. It is non-null exactly
        // when the subtitle is not blank.
        if (subtitleParams.subtitle.isNotBlank() && subtitleRef != null) {
            Text(
                text = subtitleParams.subtitle,
                modifier = Modifier.constrainAs(subtitleRef) {
                    top.linkTo(titleRef.bottom, 8.dp)
                    if (iconRef != null) {
                        start.linkTo(iconRef.end, 16.dp)
                    } else {
                        start.linkTo(parent.start, 16.dp)
                    }
                    end.linkTo(radioRef.start, 12.dp)
                    // When a link line follows, the subtitle's bottom margin is 0 dp so the link
                    // sits right under it. Only a subtitle without a link uses subtitlePaddingValues.
                    bottom.linkTo(
                        dividerRef?.top ?: parent.bottom,
                        if (!subtitleParams.subtitleLink.isNullOrBlank()) 0.dp else subtitleParams.subtitlePaddingValues
                    )
                    width = Dimension.fillToConstraints
                },
                color = DesignColors.textSecondary,
                style = DesignTypography.caption
            )

            val subtitleLink = subtitleParams.subtitleLink
            // The link line is composed only inside the subtitle branch, so a link without a
            // subtitle is not drawn.
            if (!subtitleLink.isNullOrBlank() && subtitleLinkRef != null) {
                val annotatedText = AnnotatedStringUtils.htmlToAnnotatedString(
                    subtitleParams.subtitleLink,
                    LinkType.NORMAL,
                    DesignColors.link,
                    DesignColors.textSecondary
                )
                ClickableText(
                    text = annotatedText,
                    modifier = Modifier.constrainAs(subtitleLinkRef) {
                        // The link takes the subtitle's start and end, so it wraps at the same
                        // width as the subtitle text.
                        start.linkTo(subtitleRef.start)
                        end.linkTo(subtitleRef.end)
                        top.linkTo(subtitleRef.bottom, 4.dp)
                        width = Dimension.fillToConstraints
                    },
                    style = DesignTypography.caption
                ) { offset ->
                    val url = annotatedText.getStringAnnotations("URL", offset, offset).firstOrNull()?.item
                        ?: return@ClickableText
                    subtitleParams.onClickListener?.invoke(url)
                }
            }
        }

        // A null message becomes an empty string so the Text can always be composed.
        // Visibility.Gone then removes it from the layout when the message is blank.
        val descriptionText = errorMessage.orEmpty()
        Text(
            text = AnnotatedStringUtils.htmlToAnnotatedString(
                descriptionText,
                LinkType.NORMAL,
                DesignColors.link,
                DesignColors.accent
            ),
            modifier = Modifier
                .constrainAs(errorRef) {
                    start.linkTo(parent.start, 16.dp)
                    // The error text is always anchored at the start, but it gets a top anchor
                    // only when a link line exists.
                    if (subtitleLinkRef != null) {
                        top.linkTo(subtitleLinkRef.bottom)
                    }
                    visibility = if (!errorMessage.isNullOrBlank()) Visibility.Visible else Visibility.Gone
                }
                .padding(vertical = 8.dp),
            color = DesignColors.accent,
            style = DesignTypography.caption
        )

        // In the error state, both the selected and the unselected circle use the error colour.
        // When isEnabled is false, the disabled colour is used instead.
        val radioColors = RadioButtonDefaults.colors(
            selectedColor = if (isErrorState) DesignColors.error else DesignColors.accent,
            unselectedColor = if (isErrorState) DesignColors.error else DesignColors.controlUnchecked,
            disabledColor = DesignColors.disabled
        )
        RadioButton(
            selected = isSelected,
            onClick = onClick,
            modifier = Modifier.constrainAs(radioRef) {
                // The radio button sits 24 dp from the end edge, which is why the title and
                // subtitle end constraints keep their margin from radioRef.start.
                end.linkTo(parent.end, 24.dp)
                top.linkTo(parent.top)
                bottom.linkTo(dividerRef?.top ?: parent.bottom)
            },
            enabled = isEnabled,
            colors = radioColors
        )

        // The divider hangs from the subtitle's bottom, or from the title's bottom when there is
        // no subtitle. It is not linked to the parent bottom, so its top margin sets the row's
        // lower part.
        if (dividerRef != null) {
            Divider(
                modifier = Modifier.constrainAs(dividerRef) {
                    end.linkTo(parent.end)
                    start.linkTo(parent.start, 16.dp)
                    // Leaves room for the link and error texts placed under the subtitle
                    top.linkTo(
                        subtitleRef?.bottom ?: titleRef.bottom,
                        if (subtitleLinkRef != null) {
                            // The margin depends only on whether errorMessage is null. For
                            // example, a row with a link and an empty, non-null message still gets
                            // 58 dp, while a null message gives 38 dp.
                            if (errorMessage != null) 58.dp else 38.dp
                        } else {
                            16.dp
                        }
                    )
                    width = Dimension.fillToConstraints
                }
            )
        }
    }
}
