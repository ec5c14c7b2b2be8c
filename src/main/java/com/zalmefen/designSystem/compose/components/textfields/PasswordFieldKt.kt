/*
 * Renders a password input with a floating label, an underline divider, a visibility toggle and
 * optional helper text, all laid out in one ConstraintLayout. The field keeps its own focus,
 * visibility and text state, seeded once from the parameters, and reports edits and focus changes
 * through the callbacks. Focus drives most of the look: it raises the label, reveals the input,
 * shows the toggle icon and thickens the divider. Tapping anywhere on the container asks the input
 * for focus through a shared FocusRequester.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import resources.DrawableRes

/**
 * Parameters only set starting values: after the first composition, later changes to focused,
 * passwordHidden or value are ignored, because each state is remembered without keys.
 */
@Composable
fun PasswordField(
    modifier: Modifier = Modifier,
    label: String = "",
    placeholder: String = "",
    value: String = "",
    helperText: String = "",
    keyboardType: KeyboardType,
    focused: Boolean = false,
    passwordHidden: Boolean = true,
    isError: Boolean = false,
    testTag: String = "",
    onFocusChanged: ((FocusState) -> Unit)? = null,
    onValueChange: (String) -> Unit
) {
    var isFocused by remember { mutableStateOf(focused) }
    var isPasswordHidden by remember { mutableStateOf(passwordHidden) }
    // Only the text survives configuration changes through rememberSaveable; focus and visibility
    // reset to their seeds.
    var text by rememberSaveable { mutableStateOf(value) }
    val focusRequester = remember { FocusRequester() }

    // The label moves up once the field is focused or holds text
    val isLabelRaised = isFocused || text.isNotBlank()
    val labelColor = if (isError) DesignColors.error else DesignColors.textSecondary
    val labelStyle = if (isLabelRaised) AppTheme.caption else AppTheme.body
    val dividerColor = when {
        isError -> DesignColors.error
        isFocused -> DesignColors.dividerFocused
        else -> DesignColors.divider
    }
    // The divider is 1.dp only when the field is neither focused nor in error, and 2.dp in every
    // other case.
    val dividerThickness = if (!isFocused && !isError) 1.dp else 2.dp

    // The container-wide click with no ripple is what lets a user focus the field while the input
    // itself is zero height.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { focusRequester.requestFocus() }
    ) {
        val iconRef = createRef()
        // A reference is created only for non-blank helper text, so an empty helper adds no
        // constraint row below the divider.
        val helperRef = if (helperText.isNotBlank()) createRef() else null
        val (dividerRef, labelRef, fieldRef) = createRefs()

        // Visibility toggle is only shown while the field has focus
        if (isFocused) {
            // The toggle is composed only while focused, so losing focus removes it without
            // resetting whether the password is hidden.
            Icon(
                painter = painterResource(
                    if (isPasswordHidden) DrawableRes.passwordHidden else DrawableRes.passwordShown
                ),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(iconRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end, 24.dp)
                        // Pinning the bottom to the divider's top centres the icon vertically
                        // between the container top and the underline.
                        bottom.linkTo(dividerRef.top)
                    }
                    .clickable { isPasswordHidden = !isPasswordHidden },
                tint = DesignColors.icon
            )
        }

        // This is a pixel offset, not dp, animated over 200 ms. It adds to the 14.dp or 24.dp top
        // margin below, so a raised label both shifts its constraint and slides up 10 px.
        val labelOffset by animateFloatAsState(
            targetValue = if (isLabelRaised) -10f else 0f,
            animationSpec = tween(durationMillis = 200)
        )

        Text(
            text = label,
            modifier = Modifier
                .constrainAs(labelRef) {
                    // The text is not trimmed here, so whitespace such as "  " still counts as
                    // blank: the label stays lowered and the input stays at zero height until
                    // focus arrives.
                    top.linkTo(parent.top, if (isLabelRaised) 14.dp else 24.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end, 64.dp)
                    width = Dimension.fillToConstraints
                }
                .graphicsLayer { translationY = labelOffset },
            color = labelColor,
            style = labelStyle
        )

        // The input collapses to zero height until the label has moved up
        BasicTextField(
            value = text,
            onValueChange = {
                text = it
                onValueChange(it)
            },
            modifier = (if (isLabelRaised) Modifier.wrapContentHeight() else Modifier.height(0.dp))
                .semantics { this.testTag = testTag }
                .focusRequester(focusRequester)
                .onFocusChanged { state ->
                    isFocused = state.isFocused
                    // Local focus state is updated before the caller is told, so the caller sees
                    // the change in the same pass the label reacts to.
                    onFocusChanged?.invoke(state)
                }
                .constrainAs(fieldRef) {
                    top.linkTo(labelRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end, 64.dp)
                    width = Dimension.fillToConstraints
                },
            textStyle = AppTheme.body,
            keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = keyboardType),
            singleLine = true,
            visualTransformation = if (isPasswordHidden) {
                // Masking is visual only: onValueChange always receives the real characters.
                PasswordVisualTransformation()
            } else {
                VisualTransformation.None
            },
            decorationBox = { innerTextField ->
                Row(modifier = Modifier.fillMaxWidth()) {
                    // The placeholder shows only for an empty string, unlike the label test, which
                    // uses blankness, so a lone space hides the placeholder while the label may
                    // still be lowered.
                    if (text.isEmpty()) {
                        Text(
                            text = placeholder,
                            color = DesignColors.textSecondary,
                            style = AppTheme.body
                        )
                    }
                }
                innerTextField()
            }
        )

        Divider(
            modifier = Modifier
                .height(dividerThickness)
                .fillMaxWidth()
                .constrainAs(dividerRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The gap under the input matches the label's top margin: 14.dp raised, 24.dp
                    // lowered. The overall height therefore changes along with the label state.
                    top.linkTo(fieldRef.bottom, if (isLabelRaised) 14.dp else 24.dp)
                    width = Dimension.fillToConstraints
                },
            color = dividerColor
        )

        // The blank check repeats the condition used to create helperRef, which keeps the
        // constraint reference and the composed Text in step.
        if (helperRef != null && helperText.isNotBlank()) {
            Text(
                text = helperText,
                modifier = Modifier.constrainAs(helperRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end, 16.dp)
                    bottom.linkTo(parent.bottom, 16.dp)
                    // Tying the helper both to the divider and to the parent's bottom gives it
                    // 8.dp above and 16.dp below inside the container.
                    top.linkTo(dividerRef.bottom, 8.dp)
                    width = Dimension.fillToConstraints
                },
                color = DesignColors.textSecondary,
                style = AppTheme.caption
            )
        }
    }
}
