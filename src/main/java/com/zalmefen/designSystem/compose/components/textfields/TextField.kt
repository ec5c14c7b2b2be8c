/*
 * Renders a single-line input whose label floats above the text or sits in its place. It also
 * draws an underline whose colour and thickness follow error and focus, optional start and end
 * icons, a clear button and helper text, all placed in one ConstraintLayout. The composable keeps
 * its own TextFieldValue, seeded from `text` only when first remembered. Each edit passes a length
 * and digit filter before that state is updated and onValueChange is called. Focus state, set by
 * the focus callback or by auto-focus, decides whether the label is raised and whether the clear
 * button appears.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.zalmefen.designSystem.compose.utils.AnnotatedStringUtils

import ew.DrawableRes

import kotlinx.coroutines.delay

import app.designsystem.AppTheme
import app.designsystem.DesignColors

/**
 * Single-line text field with a floating label, an underline divider,
 * optional start and end icons, a clear button and helper text below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextField(
    modifier: Modifier = Modifier,
    labelColor: Color = DesignColors.textSecondary,
    label: String = "",
    placeholder: String = "",
    startIconId: Int? = null,
    endIconId: Int? = null,
    text: String = "",
    helperText: String = "",
    isNumeric: Boolean = false,
    isFocusedInitially: Boolean = false,
    isError: Boolean = false,
    autoFocus: Boolean = false,
    textColor: Color = DesignColors.textPrimary,
    cursorBrush: Brush = SolidColor(Color.Black),
    onValueChange: (String) -> Unit,
    isLabelAnimated: Boolean = true,
    testTag: String? = null,
    labelTestTag: String? = null,
    clearIconTestTag: String? = null,
    maxLength: Int? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType? = null,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    enabled: Boolean = true,
    isClearable: Boolean = true,
    isLabelWithLinks: Boolean = false,
    onLinkClick: ((String) -> Unit)? = null,
) {
    // A disabled field always shows the lock icon at the end.
    val endIcon = if (enabled) endIconId else DrawableRes.icLock

    // Starts from isFocusedInitially, but the onFocusChanged callback on the input overwrites it
    // whenever real focus changes.
    var isFocused by remember { mutableStateOf(isFocusedInitially) }
    // `remember` has no key, so later changes to `text` from the caller do not replace this state;
    // only user edits and the clear button do.
    var textFieldValue by remember {
        mutableStateOf(
            try {
                // Puts the cursor after the last character, e.g. "abc" gives TextRange(3, 3).
                TextFieldValue(text = text, selection = TextRange(text.length))
            } catch (e: Exception) {
                TextFieldValue(text = text)
            },
        )
    }
    // One requester is shared by the auto-focus effect, the container click and the input's
    // focusRequester modifier, so all three move focus to the same BasicTextField.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // The label stays down only while it may animate, the field is unfocused and the text is blank.
    val isLabelRaised = !(isLabelAnimated && !isFocused && textFieldValue.text.isBlank())

    // The effect is keyed on autoFocus, so it runs once when the field enters composition with
    // autoFocus true and is not restarted on recomposition.
    if (autoFocus) {
        LaunchedEffect(autoFocus) {
            // Setting isFocused here raises the label at once, before the focus callback reports
            // focus.
            isFocused = true
            focusRequester.requestFocus()
            // The keyboard is asked to show 100 ms after the focus request rather than right away.
            delay(100L)
            keyboardController?.show()
        }
    }

    val currentLabelColor = if (isError) DesignColors.error else labelColor
    val labelStyle = if (isLabelRaised) AppTheme.caption else AppTheme.body
    // Error takes precedence over focus: an errored, focused field gets the error colour but still
    // the 2 dp focused thickness.
    val dividerColor = if (isError) {
        DesignColors.error
    } else if (isFocused) {
        DesignColors.accent
    } else {
        DesignColors.divider
    }
    val dividerThickness = if (isFocused) 2.dp else 1.dp

    // Tapping anywhere in the container, including the label or padding, moves focus to the input;
    // `indication = null` means no ripple is drawn.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                focusRequester.requestFocus()
            },
    ) {
        // References exist only for parts that will be drawn, so the constraints below pick
        // fallbacks with `?:` when a reference is null.
        val startIconRef = if (startIconId != null) createRef() else null
        val endIconRef = if (endIcon != null) createRef() else null
        val helperTextRef = if (!helperText.isBlank()) createRef() else null
        // Divider, label and input are always present and can be linked to unconditionally.
        val (dividerRef, labelRef, textFieldRef) = createRefs()

        if (startIconRef != null && startIconId != null) {
            Icon(
                painter = painterResource(id = startIconId),
                contentDescription = null,
                modifier = Modifier.constrainAs(startIconRef) {
                    start.linkTo(parent.start)
                    bottom.linkTo(dividerRef.top, margin = 8.dp)
                },
                tint = DesignColors.icon,
            )
        }

        // The null check on `endIcon` lets it be passed to painterResource as a non-null id.
        if (endIconRef != null && endIcon != null) {
            var endIconModifier = Modifier.constrainAs(endIconRef) {
                end.linkTo(parent.end)
                // A disabled field's icon gets no bottom margin, because its own 16 dp padding
                // already spaces it from the divider.
                bottom.linkTo(dividerRef.top, margin = if (enabled) 8.dp else 0.dp)
            }
            if (!enabled) {
                // The locked icon takes a 48 dp box with 16 dp padding on each side, leaving 16 dp
                // for the glyph. With no testTag its tag is just "_locked_icon".
                endIconModifier = endIconModifier
                    .size(48.dp)
                    .padding(16.dp)
                    .testTag((testTag ?: "") + "_locked_icon")
            }
            Icon(
                painter = painterResource(id = endIcon),
                contentDescription = null,
                modifier = endIconModifier,
                tint = DesignColors.icon,
            )
        }

        // The clear button needs four conditions: focus, non-blank text, no end icon and
        // isClearable. Because it takes the end icon's slot, the two never show together.
        val clearIconRef = if (isFocused && !textFieldValue.text.isBlank() && endIconRef == null && isClearable) {
            createRef()
        } else {
            null
        }
        if (clearIconRef != null) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(clearIconRef) {
                        end.linkTo(parent.end)
                        bottom.linkTo(dividerRef.top, margin = 8.dp)
                    }
                    .size(24.dp)
                    .semantics {
                        if (clearIconTestTag != null) {
                            this.testTag = clearIconTestTag
                        }
                    }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // A fresh empty TextFieldValue also resets the selection. The caller gets
                        // "" directly, since this edit does not go through the input's filter.
                        textFieldValue = TextFieldValue()
                        onValueChange("")
                    },
                tint = DesignColors.icon,
            )
        }

        // The label moves to -10 when raised and back to 0 when lowered, over 200 ms.
        val labelOffset by animateFloatAsState(
            targetValue = if (isLabelRaised) -10f else 0f,
            animationSpec = tween(durationMillis = 200),
        )

        // The label is parsed as HTML into an annotated string, with links drawn in the link
        // colour and other text in the current label colour.
        if (isLabelWithLinks) {
            val annotatedLabel = AnnotatedStringUtils.htmlToAnnotatedString(
                label,
                AnnotatedStringUtils.LinkType.NORMAL,
                DesignColors.link,
                currentLabelColor,
            )
            // Unlike the plain Text branch, this label has no end constraint or fillToConstraints
            // width, so it is not narrowed to stop before an end or clear icon.
            ClickableText(
                text = annotatedLabel,
                modifier = Modifier
                    .semantics {
                        if (labelTestTag != null) {
                            this.testTag = labelTestTag
                        }
                    }
                    .constrainAs(labelRef) {
                        top.linkTo(parent.top)
                        // A lowered label starts after the start icon, where typed text begins,
                        // while a raised label aligns with the parent start.
                        start.linkTo(if (!isLabelRaised && startIconRef != null) startIconRef.end else parent.start)
                    }
                    .graphicsLayer {
                        // The offset is in dp, converted to pixels, and applied in the graphics
                        // layer. It moves only where the label is drawn, so the constraints of
                        // other parts are unaffected.
                        translationY = labelOffset.dp.toPx()
                    },
                style = labelStyle,
                onClick = { offset ->
                    annotatedLabel.getStringAnnotations(start = offset, end = offset)
                        .firstOrNull()
                        ?.let { annotation -> onLinkClick?.invoke(annotation.item) }
                },
            )
        } else {
            Text(
                text = label,
                modifier = Modifier
                    .semantics {
                        if (labelTestTag != null) {
                            this.testTag = labelTestTag
                        }
                    }
                    .constrainAs(labelRef) {
                        top.linkTo(parent.top)
                        start.linkTo(if (!isLabelRaised && startIconRef != null) startIconRef.end else parent.start)
                        // The label ends at the end icon, else at the clear button, else at the
                        // parent end, and fills the width between.
                        end.linkTo(endIconRef?.start ?: clearIconRef?.start ?: parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .graphicsLayer {
                        translationY = labelOffset.dp.toPx()
                    },
                color = currentLabelColor,
                style = labelStyle,
            )
        }

        // The input collapses to zero height while the label sits in its place.
        val textFieldModifier = if (isLabelRaised) Modifier.wrapContentHeight() else Modifier.height(0.dp)

        BasicTextField(
            value = textFieldValue,
            onValueChange = { newValue ->
                val fitsLength = maxLength == null || newValue.text.length <= maxLength
                val fitsFormat = !isNumeric || newValue.text.all { it.isDigit() }
                if (fitsLength && fitsFormat) {
                    textFieldValue = newValue
                    onValueChange(newValue.text)
                }
            },
            modifier = textFieldModifier
                .semantics {
                    if (testTag != null) {
                        this.testTag = testTag
                    }
                }
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    isFocused = focusState.isFocused
                }
                .constrainAs(textFieldRef) {
                    top.linkTo(labelRef.bottom)
                    start.linkTo(startIconRef?.end ?: parent.start)
                    end.linkTo(endIconRef?.start ?: clearIconRef?.start ?: parent.end)
                    width = Dimension.fillToConstraints
                },
            enabled = enabled,
            textStyle = AppTheme.body.copy(color = textColor),
            keyboardOptions = KeyboardOptions(
                capitalization = capitalization,
                keyboardType = keyboardType ?: if (isNumeric) KeyboardType.Number else KeyboardType.Text,
            ),
            singleLine = true,
            visualTransformation = visualTransformation,
            cursorBrush = cursorBrush,
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder is drawn under the input only while the text is empty, not
                    // merely blank.
                    if (textFieldValue.text.isEmpty()) {
                        Text(text = placeholder, style = AppTheme.body)
                    }
                    innerTextField()
                }
            },
        )

        Divider(
            modifier = Modifier
                .semantics {
                    // The underline is decorative and is hidden from accessibility services.
                    invisibleToUser()
                }
                .height(dividerThickness)
                .fillMaxWidth()
                .constrainAs(dividerRef) {
                    // While the label is lowered, the input has zero height and no margin, so the
                    // divider sits directly below the label.
                    top.linkTo(textFieldRef.bottom, margin = if (isLabelRaised) 4.dp else 0.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            color = dividerColor,
        )

        // Helper text sits 4 dp under the divider, aligned to the parent start, and is drawn only
        // when not blank.
        if (helperTextRef != null && !helperText.isBlank()) {
            Text(
                text = helperText,
                modifier = Modifier.constrainAs(helperTextRef) {
                    top.linkTo(dividerRef.bottom, margin = 4.dp)
                    start.linkTo(parent.start)
                },
                color = DesignColors.textSecondary,
                style = AppTheme.caption,
            )
        }
    }
}
