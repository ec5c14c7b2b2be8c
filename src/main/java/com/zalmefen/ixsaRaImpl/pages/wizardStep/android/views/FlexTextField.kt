/*
 * A single-line Compose text input with an optional caption title, a clear icon, an underline
 * divider and helper text, arranged with ConstraintLayout. It keeps its own TextFieldValue and
 * focus flag. It reloads the value from the `text` parameter when that changes, and it reports
 * edits through onValueChange and focus changes through onFocusChanged. An edit is accepted only
 * if it is within maxLength and, for numeric input, matches a pattern of digits with at most two
 * fraction digits. On each recomposition, the divider colour and thickness, the clear icon's
 * visibility and the field's bottom padding are recomputed from the focus, error and text state.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.designsystem.DesignColors
import theme.DesignTypography
import formatting.FormattedVisualTransformation
import java.text.DecimalFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The caller owns the text. Each accepted edit is reported through onValueChange, and a later
 * `text` value that differs from the field's contents replaces them with the caret at the end.
 * Only onValueChange has no default.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FlexTextField(
    modifier: Modifier = Modifier,
    title: String = "",
    showTitle: Boolean = title.isNotBlank(),
    placeholder: String = "",
    text: String = "",
    helperText: String = "",
    focused: Boolean = false,
    isError: Boolean = false,
    minHeight: Dp = Dp.Unspecified,
    minWidth: Dp = Dp.Unspecified,
    onValueChange: (String) -> Unit,
    isNumeric: Boolean = false,
    inputType: InputType = InputType.IntType,
    autoFocus: Boolean = false,
    cursorBrush: Brush = SolidColor(Color.Black),
    fieldTag: String? = null,
    placeholderTag: String? = null,
    titleTag: String? = null,
    helperTag: String? = null,
    showDivider: Boolean = true,
    showClear: Boolean = false,
    clearIconTag: String? = null,
    maxLength: Int = Int.MAX_VALUE,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    onClick: () -> Unit = {}
) {
    // Digits with an optional separator and up to two fraction digits
    val amountRegex = Regex("[\\d]*([,.]{1}[\\d]{0,2})?")
    // Created with the default locale. For DoubleType, its decimal separator replaces commas typed
    // by the user. With '.' as the separator, "3,5" is stored as "3.5". With ',' as the separator,
    // the text is unchanged. Only commas are replaced.
    val decimalFormat = DecimalFormat()
    // Seeded once from `focused`, because remember ignores later values of that parameter.
    // Afterwards, focus events from the text field and taps on the container keep this flag
    // current.
    var isFocused by remember { mutableStateOf(focused) }
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    var fieldValue by remember {
        // Places the caret after the last character. If construction throws, the value falls back
        // to the constructor's default selection.
        val initial = try {
            TextFieldValue(text, TextRange(text.length))
        } catch (e: Exception) {
            TextFieldValue(text)
        }
        mutableStateOf(initial)
    }
    val requester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    val titleColor = if (isError) DesignColors.error else DesignColors.textSecondary
    // The line is 1dp only when the field is neither focused nor in error. Otherwise it is 2dp.
    val lineThickness = (if (!isFocused && !isError) 1 else 2).dp

    // Runs once, on first composition, so the caller always receives the initial focus state, even
    // when it is false.
    LaunchedEffect(Unit) {
        isFocused = focused
        onFocusChanged?.invoke(isFocused)
    }

    // If the field leaves composition while focused, it clears focus, hides the keyboard and
    // reports false. This keeps the caller's focus state from staying true.
    DisposableEffect(Unit) {
        onDispose {
            if (isFocused) {
                focusManager.clearFocus()
                keyboard?.hide()
                isFocused = false
                onFocusChanged?.invoke(false)
            }
        }
    }

    // The effect is entered only when autoFocus is true. It requests focus, marks the field
    // focused and asks the keyboard to show only after a 100 ms wait.
    if (autoFocus) {
        LaunchedEffect(autoFocus) {
            if (!autoFocus) return@LaunchedEffect
            requester.requestFocus()
            isFocused = true
            delay(100L)
            keyboard?.show()
        }
    }

    // Error takes precedence over focus. A focused field in error is drawn in the error colour.
    val dividerColor = if (isError) {
        DesignColors.error
    } else if (isFocused) {
        DesignColors.accent
    } else {
        DesignColors.divider
    }

    // Copied from `title` by the effect keyed on `title`, so the caption updates whenever the
    // parameter changes.
    val titleText = remember { mutableStateOf("") }

    // The comparison matters when the caller feeds each edit back as `text`. The field already
    // holds that text, so the value is not rebuilt and the user's caret position is kept.
    LaunchedEffect(text) {
        if (fieldValue.text != text) {
            fieldValue = try {
                TextFieldValue(text, TextRange(text.length))
            } catch (e: Exception) {
                e.printStackTrace()
                TextFieldValue(text)
            }
        }
    }

    LaunchedEffect(title) {
        titleText.value = title
    }

    // A tap anywhere in the container focuses the text field. The pointer filter calls onClick on
    // ACTION_DOWN and returns false, so the event is not consumed and still reaches the clickable
    // and the text field.
    val containerModifier = modifier
        .semantics { testTagsAsResourceId = true }
        .background(DesignColors.background)
        .padding(start = 16.dp)
        .fillMaxWidth()
        .focusable()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            requester.requestFocus()
            isFocused = true
        }
        .pointerInteropFilter { event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onClick()
            }
            false
        }

    ConstraintLayout(modifier = containerModifier) {
        // A reference is created only when there is helper text to place.
        val helperRef = if (helperText.isNotBlank()) createRef() else null
        val (dividerRef, titleRef, fieldRef, clearRef) = createRefs()

        Text(
            text = titleText.value,
            modifier = Modifier
                .semantics { titleTag?.let { testTag = it } }
                .constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    visibility = if (showTitle) Visibility.Visible else Visibility.Gone
                }
                .padding(bottom = 2.dp),
            color = titleColor,
            style = DesignTypography.caption
        )

        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(clearRef) {
                    end.linkTo(parent.end)
                    bottom.linkTo(dividerRef.top)
                    // The icon is visible only when showClear is set and the field is focused and
                    // holds text. When Gone it collapses, so the field stretches to the parent's end.
                    visibility = if (showClear && isFocused && fieldValue.text.isNotEmpty()) {
                        Visibility.Visible
                    } else {
                        Visibility.Gone
                    }
                }
                .semantics { clearIconTag?.let { testTag = it } }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Clearing empties the local value and tells the caller that the text is now
                    // empty.
                    fieldValue = TextFieldValue("")
                    onValueChange("")
                },
            tint = DesignColors.icon
        )

        BasicTextField(
            value = fieldValue,
            onValueChange = { newValue ->
                if (newValue.text.length > maxLength) return@BasicTextField
                if (isNumeric && !amountRegex.matches(newValue.text)) return@BasicTextField
                val newText = if (isNumeric && inputType == InputType.DoubleType) {
                    // Only DoubleType normalises the separator. IntType numeric input keeps commas
                    // and periods as typed, as long as the pattern allows them.
                    newValue.text.replace(',', decimalFormat.decimalFormatSymbols.decimalSeparator)
                } else {
                    newValue.text
                }
                fieldValue = newValue.copy(text = newText)
                onValueChange(newText)
            },
            modifier = Modifier
                .imePadding()
                .semantics { fieldTag?.let { testTag = it } }
                .focusRequester(requester)
                .onFocusChanged { state ->
                    if (isFocused != state.isFocused) {
                        isFocused = state.isFocused
                        scope.launch { onFocusChanged?.invoke(state.isFocused) }
                    }
                }
                .wrapContentHeight()
                .constrainAs(fieldRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(clearRef.start)
                    width = Dimension.fillToConstraints
                }
                .padding(top = 2.dp, bottom = if (fieldValue.text.isBlank()) 2.dp else 6.dp)
                .defaultMinSize(minWidth = minWidth, minHeight = minHeight),
            textStyle = DesignTypography.body,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = if (isNumeric) KeyboardType.Number else KeyboardType.Text
            ),
            singleLine = true,
            visualTransformation = if (inputType == InputType.DoubleType) {
                FormattedVisualTransformation()
            } else {
                VisualTransformation.None
            },
            cursorBrush = cursorBrush,
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder appears only while the text is empty. It is drawn in the
                    // same Box before the inner field, so the cursor sits over it.
                    if (fieldValue.text.isEmpty()) {
                        Text(
                            text = placeholder,
                            modifier = Modifier.semantics { placeholderTag?.let { testTag = it } },
                            color = DesignColors.textSecondary,
                            style = DesignTypography.body
                        )
                    }
                    innerTextField()
                }
            }
        )

        Divider(
            modifier = Modifier
                .height(lineThickness)
                .fillMaxWidth()
                .constrainAs(dividerRef) {
                    top.linkTo(fieldRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // When the divider is Gone, the helper text is still linked to its bottom
                    // edge.
                    visibility = if (showDivider) Visibility.Visible else Visibility.Gone
                },
            color = dividerColor
        )

        // helperRef is non-null exactly when helperText is not blank, so the helper text is placed
        // only when that reference exists.
        if (helperRef != null && helperText.isNotBlank()) {
            Text(
                text = helperText,
                modifier = Modifier
                    .semantics { helperTag?.let { testTag = it } }
                    .constrainAs(helperRef) {
                        top.linkTo(dividerRef.bottom)
                        start.linkTo(parent.start)
                    },
                color = DesignColors.textSecondary,
                style = DesignTypography.caption
            )
        }
    }
}
