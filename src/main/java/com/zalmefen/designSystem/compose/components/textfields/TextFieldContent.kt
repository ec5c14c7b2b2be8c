/*
 * Lays out one text field inside a caller's ConstraintLayout: references are created only for
 * parts that are present, and each part is placed by linking it to the parent, the label, the
 * input or the underline. Text and focus live in the caller's MutableState holders, which this
 * code both reads and writes. That lets the clear button and the input filter update the same
 * state the caller supplies. isLabelFloating drives the label's animated shift, its top margin and
 * the input's height.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.zalmefen.designSystem.compose.utils.AnnotatedStringUtils
import app.designsystem.AppTheme
import app.designsystem.DesignColors

/**
 * The content of a text field's ConstraintLayout: icons, clear button, label (plain or with links),
 * input, underline and supporting text.
 */
@Composable
internal fun ConstraintLayoutScope.TextFieldContent(
    text: String,
    textColor: Color,
    contentDescription: String,
    textStyle: TextStyle,
    onLinkClick: ((String?) -> Unit)?,
    fontSize: TextUnit,
    keyboardOptions: KeyboardType?,
    singleLine: Boolean,
    maxLines: Int,
    testTag: String?,
    focusRequester: FocusRequester,
    maxLength: Int?,
    visualTransformation: VisualTransformation,
    cursorBrush: Brush,
    minHeight: Dp,
    dividerColor: Color,
    isFocusedState: MutableState<Boolean>,
    valueState: MutableState<TextFieldValue>,
    placeholder: String,
    leadingIconRes: Int?,
    trailingIconRes: Int?,
    supportingText: String,
    enabled: Boolean,
    showClearButton: Boolean,
    clearDescription: String,
    onValueChange: (TextFieldValue) -> Unit,
    isLabelFloating: Boolean,
    hasLink: Boolean,
) {
    // References exist only for parts that are shown. A null reference is what later constraints
    // test to choose anchors; for example, the label's start falls back to parent.start without a
    // leading icon.
    val startRef = if (leadingIconRes != null) createRef() else null
    val endRef = if (trailingIconRes != null) createRef() else null
    val supportingRef = if (supportingText.isBlank()) null else createRef()
    val (dividerRef, labelRef, inputRef) = createRefs()

    if (startRef != null && leadingIconRes != null) {
        Icon(
            painter = painterResource(leadingIconRes),
            contentDescription = null,
            modifier = Modifier.constrainAs(startRef) {
                // Linking both top and bottom centres the icon vertically between the parent's top
                // and the underline.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                bottom.linkTo(dividerRef.top)
            },
            tint = DesignColors.color15,
        )
    }

    if (endRef != null && trailingIconRes != null) {
        var modifier = Modifier.constrainAs(endRef, TextFieldLeadingIconConstraints(enabled, dividerRef))
        // A disabled field's trailing icon is boxed at 48dp with 16dp padding on every side,
        // leaving 16dp for the painter. It is tagged from testTag: "email" gives
        // "email_locked_icon", and null gives "_locked_icon".
        if (!enabled) {
            modifier = modifier.size(48.dp).padding(16.dp).testTag((testTag ?: "") + "_locked_icon")
        }
        Icon(painter = painterResource(trailingIconRes), contentDescription = null, modifier = modifier, tint = DesignColors.color15)
    }

    // This is re-evaluated on each recomposition from the two states, so focus written by
    // onFocusChanged below and text edits make the button appear or vanish. A trailing icon always
    // suppresses it.
    val clearRef = if (isFocusedState.value && !valueState.value.text.isBlank() && endRef == null && showClearButton) {
        createRef()
    } else {
        null
    }
    if (clearRef != null) {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(clearRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(dividerRef.top)
                }
                .size(24.dp)
                .semantics { this.testTag = clearDescription }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // State is written before the callback, so onValueChange receives the same
                    // cleared value the field shows.
                    valueState.value = valueState.value.copy(text = "")
                    onValueChange(valueState.value)
                },
            tint = DesignColors.color15,
        )
    }

    // The target flips between -10 and 0 with isLabelFloating.
    val labelOffset by animateFloatAsState(
        targetValue = if (isLabelFloating) -10f else 0f,
        animationSpec = tween(durationMillis = 200),
    )

    // The linked label comes from AnnotatedStringUtils.htmlToAnnotatedString with color62 and
    // textColor. Its constraints get only isLabelFloating and startRef, while the plain label
    // below also links its end to the trailing icon or clear button.
    if (hasLink) {
        val annotated = AnnotatedStringUtils.htmlToAnnotatedString(
            text,
            AnnotatedStringUtils.LinkType.NORMAL,
            DesignColors.color62,
            textColor,
        )
        // graphicsLayer translation moves only the drawing: when floating, the label is drawn 10dp
        // higher. Its layout slot, and the input linked to its bottom, stay where the constraints
        // put them.
        ClickableText(
            text = annotated,
            modifier = Modifier
                .semantics { this.testTag = contentDescription }
                .constrainAs(labelRef, TextFieldPrefixConstraints(isLabelFloating, startRef))
                .graphicsLayer { translationY = labelOffset.dp.toPx() },
            style = textStyle,
            // Only the first link at the tapped offset is used; with none the listener gets null.
            onClick = { offset ->
                onLinkClick?.invoke(annotated.getStringAnnotations("URL", offset, offset).firstOrNull()?.item)
            },
        )
    } else {
        Text(
            text = text,
            modifier = Modifier
                .semantics { this.testTag = contentDescription }
                .constrainAs(labelRef) {
                    // Top margins match TextFieldConstraints: 14dp when floating, 24dp otherwise.
                    // The start gets a 16dp gap only after a leading icon.
                    top.linkTo(parent.top, margin = if (isLabelFloating) 14.dp else 24.dp)
                    start.linkTo(startRef?.end ?: parent.start, margin = if (startRef != null) 16.dp else 0.dp)
                    // Gaps to the right: 16 from a trailing icon, 8 from a clear button, otherwise none.
                    when {
                        endRef != null -> end.linkTo(endRef.start, margin = 16.dp)
                        clearRef != null -> end.linkTo(clearRef.start, margin = 8.dp)
                        else -> end.linkTo(parent.end)
                    }
                    // fillToConstraints stretches the label between its start and end anchors, so
                    // long text wraps inside that span.
                    width = Dimension.fillToConstraints
                }
                .graphicsLayer { translationY = labelOffset.dp.toPx() },
            color = textColor,
            style = textStyle,
        )
    }

    // While the label is not floating, the input is squeezed to 0dp height and takes no vertical
    // room; once floating, it wraps its content.
    val sizeModifier = if (isLabelFloating) Modifier.wrapContentHeight() else Modifier.height(0.dp)
    // maxLines resolves as follows: a single line gives 1; otherwise a positive value is kept, and
    // 0 or a negative value means Int.MAX_VALUE. A null keyboard type falls back to
    // KeyboardType.Text.
    BasicTextField(
        value = valueState.value,
        onValueChange = { newValue ->
            // A single-line field takes no line breaks; an edit past maxLength is dropped whole.
            val value = if (singleLine) newValue.copy(text = newValue.text.replace("\n", "")) else newValue
            if (maxLength == null || value.text.length <= maxLength) {
                // Length is checked after line breaks are stripped. With singleLine and maxLength
                // 3, "ab\nc" becomes "abc" and is kept, but "abcd" is dropped and the state keeps
                // its old value.
                valueState.value = value
                onValueChange(value)
            }
        },
        modifier = sizeModifier
            .semantics { if (testTag != null) this.testTag = testTag }
            .focusRequester(focusRequester)
            .onFocusChanged { isFocusedState.value = it.isFocused }
            .constrainAs(inputRef) {
                // The input sits directly under the label and follows the label's end choice
                // (trailing icon, then clear button, then parent), but without margins.
                top.linkTo(labelRef.bottom)
                start.linkTo(startRef?.end ?: parent.start)
                end.linkTo(endRef?.start ?: clearRef?.start ?: parent.end)
                width = Dimension.fillToConstraints
            },
        enabled = enabled,
        textStyle = AppTheme.Instance.getInputTextStyle().copy(fontSize = fontSize),
        // Explicit keyboard options win.
        keyboardOptions = KeyboardOptions(keyboardType = keyboardOptions ?: KeyboardType.Text),
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else if (maxLines > 0) maxLines else Int.MAX_VALUE,
        visualTransformation = visualTransformation,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            TextFieldPlaceholderContent(placeholder, valueState).composeContent(innerTextField)
        },
    )

    // The underline is the anchor for the icons' and clear button's bottoms and for the supporting
    // text. Its tag is always "phoneField_underline" whatever testTag is, and its height is
    // minHeight.
    Divider(
        modifier = Modifier
            .semantics { this.testTag = "phoneField_underline" }
            .height(minHeight)
            .fillMaxWidth()
            .constrainAs(dividerRef, TextFieldTrailingIconConstraints(inputRef, isLabelFloating)),
        color = dividerColor,
    )

    // Supporting text appears only for non-blank supportingText and is placed from the underline
    // in color92.
    if (supportingRef != null && !supportingText.isBlank()) {
        Text(
            text = supportingText,
            modifier = Modifier.constrainAs(supportingRef, TextFieldSupportingConstraints(dividerRef)),
            color = DesignColors.color92,
            style = AppTheme.Instance.getSupportingTextStyle(),
        )
    }
}
