/*
 * A price input for Compose, with a floating label, optional start and end icons, a clear button,
 * an underline divider and optional helper text, all placed in one ConstraintLayout. The caller
 * owns the text: value is mirrored into a local TextFieldValue, and each edit is filtered, limited
 * in length and reported back through onValueChange. The caller also owns focus: isFocused drives
 * real focus and the soft keyboard through a LaunchedEffect, while taps and focus events only
 * report through onFocusChange. The showLabel state records the last focus state applied, so
 * repeats are skipped, and it is reset when the field leaves composition.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.annotation.DrawableRes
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlinx.coroutines.delay
import formatting.PriceVisualTransformation
import app.designsystem.DesignColors
import theme.DesignTypography

/**
 * maxLength counts the stored characters after digit filtering, not the formatted text;
 * visualTransformation changes only what is drawn, so currency signs or separators never reach
 * onValueChange.
 */
@Composable
fun PriceField(
    modifier: Modifier = Modifier,
    hint: String = "",
    placeholder: String = "",

    @DrawableRes iconRes: Int? = null,
    @DrawableRes iconEnd: Int? = null,
    isClearable: Boolean = true,

    value: String = "",
    helperText: String = "",
    textStyle: TextStyle = DesignTypography.body,
    isDigitsOnly: Boolean = true, // только цифры
    isHighlighted: Boolean,
    isError: Boolean = false,
    isFocused: Boolean = false,
    cursorBrush: Brush = SolidColor(Color.Black),

    onValueChange: (value: String) -> Unit,
    onFocusChange: ((isFocus: Boolean) -> Unit)? = null,
    showLabelOnFocus: Boolean = true,
    fieldContentDescription: String? = null,
    labelContentDescription: String? = null,
    maxLength: Int? = 8,
    visualTransformation: VisualTransformation = PriceVisualTransformation(currency = "₽"),
) {

    // Контролируем текст
    var textField by remember { mutableStateOf(
        try {
            // The selection at value.length puts the cursor after the last character; the catch
            // falls back to the default selection.
            TextFieldValue(text = value, selection = TextRange(value.length))
        } catch (e: Exception) {
            TextFieldValue(text = value)
        }
    ) }

    val focusManager = LocalFocusManager.current

    // Remembered so the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }

    // Can be null when no keyboard controller is available, hence the safe calls below.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Переносить лейбл наверх
    val isLabelUp = !(showLabelOnFocus && !isFocused && textField.text.isBlank())

    // Последнее применённое состояние фокуса
    val showLabel = remember { mutableStateOf(false) }

    // При уходе поля с экрана снимаем фокус и прячем клавиатуру
    DisposableEffect(Unit) {
        // Resets the applied state and drops focus and keyboard, so a field that leaves
        // composition does not keep the keyboard open.
        onDispose {
            showLabel.value = false
            focusRequester.freeFocus()
            focusManager.clearFocus(true)
            keyboardController?.hide()
        }
    }

    // Синхронизируем фокус поля с isFocused
    LaunchedEffect(isFocused) {
        // Skips the effect when the requested focus already matches the applied one. On the first
        // composition with isFocused = false, both are false, so nothing runs.
        if (showLabel.value == isFocused) return@LaunchedEffect
        // Recorded before the delays. If isFocused changes during a delay, LaunchedEffect cancels
        // this run and starts again with the new key.
        showLabel.value = isFocused
        if (!showLabel.value) {
            focusRequester.freeFocus()
            focusManager.clearFocus(true)
            // Focus is cleared at once, and the keyboard is hidden 100 ms later.
            delay(100)
            keyboardController?.hide()
        } else {
            // Focus is requested and the keyboard shown only after 200 ms, the same length as the
            // label animation.
            delay(200)
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    // Следим за изменением значения field
    LaunchedEffect(value) {
        // Compared first so that echoes of the field's own edits leave the cursor alone. Typing
        // "12" reports "12", the caller passes "12" back, the texts match and nothing is reset.
        // Only a different external value moves the cursor to its end.
        if (textField.text != value) {
            textField = try {
                textField.copy(text = value, selection = TextRange(value.length))
            } catch (e: Exception) {
                textField.copy(text = value)
            }
        }
    }

    // Error colouring wins over the normal label colour.
    val labelColor = if (isError) DesignColors.error else DesignColors.textSecondary
    val labelStyle = if (isLabelUp) DesignTypography.caption else DesignTypography.body
    // Error wins over focus, so a focused field with an error shows the error colour.
    val dividerColor = when {
        isError -> DesignColors.error
        isFocused -> DesignColors.accent
        else -> DesignColors.divider
    }
    // Example: unfocused without error gives 1 dp, focused or in error gives 2 dp.
    val dividerThickness = if (!isFocused && !isError) 1.dp else 2.dp

    // Tapping anywhere in the field, with no ripple, only reports onFocusChange(true). Real focus
    // follows only when the caller passes isFocused = true.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                onFocusChange?.invoke(true)
            }
    ) {
        // References are created only for the parts that exist, and the constraints below check
        // them for null.
        val startIconRef = if (iconRes != null) createRef() else null
        val endIconRef = if (iconEnd != null) createRef() else null
        val helperRef = if (helperText.isNotBlank()) createRef() else null
        val (dividerRef, labelRef, fieldRef) = createRefs()

        if (startIconRef != null && iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.constrainAs(startIconRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(dividerRef.top)
                },
                tint = DesignColors.icon,
            )
        }

        if (endIconRef != null && iconEnd != null) {
            Icon(
                painter = painterResource(iconEnd),
                contentDescription = null,
                modifier = Modifier.constrainAs(endIconRef) {
                    top.linkTo(parent.top)
                    // Keeps the end icon 24 dp in from the right edge.
                    end.linkTo(parent.end, 24.dp)
                    bottom.linkTo(dividerRef.top)
                },
                tint = DesignColors.icon,
            )
        }

        // Кнопка очистки только в фокусе, при непустом тексте и без иконки справа
        val clearIconRef =
            if (isFocused && textField.text.isNotBlank() && endIconRef == null && isClearable) createRef() else null
        // The clear icon is never created when an end icon exists, so the two never compete for
        // the right side.
        if (clearIconRef != null) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(clearIconRef) {
                        end.linkTo(parent.end, 20.dp)
                        bottom.linkTo(dividerRef.top, 16.dp)
                    }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // Empties the text and reports the empty string to the caller.
                        textField = textField.copy(text = "")
                        onValueChange(textField.text)
                    },
                tint = DesignColors.icon,
            )
        }

        // Moves the label up 10 px over 200 ms. It is applied in graphicsLayer, so it shifts the
        // drawing without changing the layout.
        val labelOffset by animateFloatAsState(
            targetValue = if (isLabelUp) -10f else 0f,
            animationSpec = tween(200),
        )

        Text(
            text = hint,
            modifier = Modifier
                .semantics {
                    labelContentDescription?.let { contentDescription = it }
                }
                .constrainAs(labelRef) {
                    // The top margin changes at once, from 24 dp down to 14 dp, alongside the
                    // animated offset.
                    top.linkTo(parent.top, if (isLabelUp) 14.dp else 24.dp)
                    if (startIconRef != null) {
                        start.linkTo(startIconRef.end, 16.dp)
                    } else {
                        start.linkTo(parent.start)
                    }
                    when {
                        // The label ends before whatever sits on the right: the end icon with 16
                        // dp, the clear icon with 8 dp, or else the parent edge.
                        endIconRef != null -> end.linkTo(endIconRef.start, 16.dp)
                        clearIconRef != null -> end.linkTo(clearIconRef.start, 8.dp)
                        else -> end.linkTo(parent.end)
                    }
                    width = Dimension.fillToConstraints
                }
                .graphicsLayer { translationY = labelOffset },
            color = labelColor,
            style = labelStyle,
        )

        // Example with isDigitsOnly and maxLength 8: typing "12a" stores "12". A paste that would
        // give 9 digits keeps the previous value, but the unchanged text is still reported to the
        // caller.
        BasicTextField(
            value = textField,
            onValueChange = { newValue ->
                val text = if (isDigitsOnly) newValue.text.filter { it.isDigit() } else newValue.text
                textField = when {
                    maxLength == null -> newValue.copy(text = text)
                    text.length <= maxLength -> newValue.copy(text = text)
                    else -> textField
                }
                onValueChange(textField.text)
            },
            modifier = (if (isLabelUp) Modifier.wrapContentHeight() else Modifier.height(0.dp))
                .semantics {
                    fieldContentDescription?.let { contentDescription = it }
                }
                .focusRequester(focusRequester)
                .onFocusChanged { onFocusChange?.invoke(it.isFocused) }
                .constrainAs(fieldRef) {
                    // The field sits under the label. While the label is down, the field has zero
                    // height, so only the label shows in that spot.
                    top.linkTo(labelRef.bottom)
                    if (startIconRef != null) {
                        start.linkTo(startIconRef.end, 16.dp)
                    } else {
                        start.linkTo(parent.start)
                    }
                    when {
                        endIconRef != null -> end.linkTo(endIconRef.start, 16.dp)
                        clearIconRef != null -> end.linkTo(clearIconRef.start, 8.dp)
                        else -> end.linkTo(parent.end)
                    }
                    // Uses the same start and end rules as the label, so input and label line up
                    // in one column.
                    width = Dimension.fillToConstraints
                },
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions(
                keyboardType = if (isDigitsOnly) KeyboardType.Number else KeyboardType.Text
            ),
            singleLine = true,
            visualTransformation = visualTransformation,
            cursorBrush = cursorBrush,
            decorationBox = { innerTextField ->
                Row(modifier = Modifier.fillMaxWidth()) {
                    // The placeholder shows only when the text is empty. Because the field is zero
                    // height while the label is down, in practice it shows when the label is up,
                    // for example when the field is focused and empty.
                    if (textField.text.isEmpty()) {
                        Text(
                            text = placeholder,
                            color = DesignColors.textSecondary,
                            style = DesignTypography.body,
                        )
                    }
                }
                innerTextField()
            },
        )

        Divider(
            modifier = Modifier
                .height(dividerThickness)
                .fillMaxWidth()
                .constrainAs(dividerRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The gap under the field follows the label's top margin, 14 dp when the label
                    // is up and 24 dp when it is down.
                    top.linkTo(fieldRef.bottom, if (isLabelUp) 14.dp else 24.dp)
                    width = Dimension.fillToConstraints
                },
            color = dividerColor,
        )

        // The helper text hangs 8 dp below the divider and keeps 16 dp of space under it at the
        // bottom of the layout.
        if (helperRef != null && helperText.isNotBlank()) {
            Text(
                text = helperText,
                modifier = Modifier.constrainAs(helperRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end, 16.dp)
                    bottom.linkTo(parent.bottom, 16.dp)
                    top.linkTo(dividerRef.bottom, 8.dp)
                    width = Dimension.fillToConstraints
                },
                color = DesignColors.textSecondary,
                style = DesignTypography.caption,
            )
        }
    }
}
