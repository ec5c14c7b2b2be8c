/*
 * Composes the promocode block in a constraint layout: a bordered single-line field, an apply
 * button and a hint caption. Typed text lives in saveable local state and goes to onPromoChange on
 * every edit, while emissions from the flow clear it. After each composition the constraints are
 * snapshotted and passed on through the shared set states and the channel.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

import resources.R

import theme.AppColors
import theme.AppTypography
import theme.localizedString

internal class PromocodeConstraintLayoutContent(
    private val unitState: MutableState<Unit>,
    private val layoutState: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val firstSet: MutableState<RawConstraintSet?>,
    private val secondSet: MutableState<RawConstraintSet?>,
    private val promoCode: String,
    private val hint: String?,
    private val flow: Flow<Unit>,
    private val onPromoChange: (String) -> Unit,
    private val promoValue: String,
    private val defaultHint: String?
) {

    @Composable
    operator fun invoke() {
        unitState.value = Unit
        // Marks the composition source as Content only the first time, while it is still Unknown;
        // later compositions leave any other value untouched.
        if (layoutState.value === CompositionSource.Unknown) {
            layoutState.value = CompositionSource.Content
        }
        scope.g()
        // Destructures three references: subtitle anchors the field's box, title the apply button,
        // and linkRef the caption.
        val (title, subtitle, linkRef) = scope.createRefs()
        // rememberSaveable keeps the typed text across configuration changes; promoCode is only
        // the starting value, so later changes to that parameter do not reset the field.
        val textState = rememberSaveable { mutableStateOf(promoCode) }
        val focusedState = remember { mutableStateOf(false) }
        // A non-blank hint is treated as an error message and turns both the border and the
        // caption to the error colour.
        val hintPresent = hint != null && hint.isNotBlank()
        // Keyed on Unit, the clear collector starts once when the block enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            collectPromocodeClear(flow, textState)
        }
        val backgroundRef = with(scope) { Modifier.constrainAs(subtitle, PromocodeMeasureSpec(title)) }
        // The border colour ranks error above focus, so a shown hint keeps the error colour even
        // while the field is focused.
        Box(
            modifier = backgroundRef
                .background(AppColors.inputBackground, RoundedCornerShape(8.dp))
                .border(
                    BorderStroke(
                        1.dp,
                        if (hintPresent) {
                            AppColors.error
                        } else if (focusedState.value) {
                            AppColors.focusedBorder
                        } else {
                            AppColors.border
                        }
                    ),
                    RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 16.dp)
        ) {
            val promocodeValue = textState.value
            // Each edit updates the local text first and then reports it through onPromoChange;
            // the decoration box adds nothing around the inner field.
            BasicTextField(
                value = promocodeValue,
                onValueChange = { value ->
                    textState.value = value
                    onPromoChange(value)
                },
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxWidth()
                    .onFocusChanged { focusedState.value = it.isFocused },
                textStyle = AppTypography.body.copy(color = AppColors.textPrimary),
                singleLine = true,
                decorationBox = { innerTextField -> innerTextField() }
            )
        }
        val ctaContainerRef = with(scope) {
            Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
        }
        val interactionSource = remember { MutableInteractionSource() }
        // Rebuilt only when the callback, the text state or promoValue changes, so the click
        // handler stays stable across recompositions.
        val promoCodeChanged = remember(onPromoChange, textState, promoValue) {
            PromocodeContainerClick(onPromoChange, promoValue, textState)
        }
        Text(
            text = localizedString(R.string.promocode_apply),
            modifier = ctaContainerRef
                .border(BorderStroke(1.dp, AppColors.border), RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = AppColors.ripple),
                    onClick = promoCodeChanged
                )
                .padding(horizontal = 24.dp, vertical = 10.dp),
            color = AppColors.textPrimary,
            fontWeight = FontWeight.Medium,
            style = AppTypography.button
        )
        // Falls back from hint to defaultHint to an empty string, so the caption always gets
        // non-null text.
        val titleHint = hint ?: defaultHint ?: ""
        // Recreated only when the subtitle reference or the caption text changes.
        val propagate = remember(subtitle, titleHint) {
            PriceChangeHandlerBuild(subtitle, titleHint)
        }
        Text(
            text = titleHint,
            modifier = with(scope) { Modifier.constrainAs(linkRef, propagate) },
            color = if (hintPresent) AppColors.error else AppColors.textSecondary,
            style = AppTypography.caption
        )
        // Passes the freshly built constraint set on to the animated layout
        val layoutBlock = remember(scope, channel) {
            PromocodeConstraintLayoutBlock(scope, firstSet, secondSet, channel)
        }
        // SideEffect runs the block after every successful recomposition, so a fresh constraint
        // snapshot is taken each time.
        SideEffect(layoutBlock)
    }
}
