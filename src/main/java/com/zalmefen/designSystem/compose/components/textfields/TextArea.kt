/*
 * Renders a multi-line underlined input inside a ConstraintLayout, stacking an optional label, a
 * BasicTextField, a divider and an optional hint from top to bottom. The text value and focus flag
 * are remembered state, seeded once from text and isFocused; after that, edits pass through
 * onValueChange, which can keep digits only, and the cleaned text goes out through onTextChanged.
 * The focus and error flags together set the label colour and the divider's colour and thickness.
 * Two paths share one BringIntoViewRequester to scroll the cursor into view, each time the text
 * lays out and each time the host view lays out, and both do so only while focused.
 */
package com.zalmefen.designSystem.compose.components.textfields

import android.view.ViewTreeObserver
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.designsystem.DesignColors
import theme.DesignTypography

/**
 * Многострочное текстовое поле с заголовком, разделителем и текстом под разделителем.
 *
 * @param modifier Модификатор
 * @param label Заголовок над полем
 * @param isLabelVisible Видимость заголовка
 * @param placeholder Заглушка, показывается при пустом поле
 * @param text Начальный текст поля
 * @param hint Текст под разделителем (показывается, если не пустой)
 * @param isFocused Начальное состояние фокуса
 * @param isError Состояние ошибки (меняет цвет заголовка и разделителя)
 * @param minHeight Минимальная высота поля ввода
 * @param minWidth Минимальная ширина поля ввода
 * @param onTextChanged Callback изменения текста
 * @param isDigitsOnly Разрешены только цифры
 * @param hasFocus Получение фокуса и показ клавиатуры при открытии экрана
 * @param cursorBrush Кисть курсора
 * @param textFieldTestTag Тестовый тег поля ввода
 * @param labelTestTag Тестовый тег заголовка
 * @param isDividerVisible Видимость разделителя
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
fun TextArea(
    modifier: Modifier = Modifier,
    label: String = "",
    isLabelVisible: Boolean = label.isNotBlank(),
    placeholder: String = "",
    text: String = "",
    hint: String = "",
    isFocused: Boolean = false,
    isError: Boolean = false,
    minHeight: Dp = Dp.Unspecified,
    minWidth: Dp = Dp.Unspecified,
    onTextChanged: (String) -> Unit,
    isDigitsOnly: Boolean = false,
    hasFocus: Boolean = false,
    cursorBrush: Brush = SolidColor(Color.Black),
    textFieldTestTag: String? = null,
    labelTestTag: String? = null,
    isDividerVisible: Boolean = true,
) {
    // Remembered without a key, so isFocused is read only on the first composition; afterwards
    // onFocusChanged and the hasFocus effect drive it.
    var focused by remember { mutableStateOf(isFocused) }
    // Starts with a collapsed selection at the end of the text, e.g. "abc" gives TextRange(3).
    // Like focused, this is read from text only on the first composition.
    var textFieldValue by remember {
        mutableStateOf(
            try {
                TextFieldValue(text, TextRange(text.length))
            } catch (e: Exception) {
                // If building the end-of-text selection throws, the value keeps TextFieldValue's
                // default selection.
                TextFieldValue(text)
            }
        )
    }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Error takes priority over focus: the divider is error-coloured first, accent-coloured while
    // focused, and neutral otherwise.
    val labelColor = if (isError) DesignColors.error else DesignColors.textSecondary
    val dividerColor = if (isError) {
        DesignColors.error
    } else if (focused) {
        DesignColors.accent
    } else {
        DesignColors.divider
    }
    // The divider is 1.dp only when the field is neither focused nor in error; either state makes
    // it 2.dp.
    val dividerThickness = (if (!focused && !isError) 1 else 2).dp

    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Latest layout from onTextLayout; while it is still null, both scroll paths find no cursor
    // rectangle and skip scrolling.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    // Scope bound to this composition, so the scroll coroutines launched below are cancelled when
    // TextArea leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The effect joins composition only while hasFocus is true and is keyed on it, so it runs once
    // per entry rather than on each recomposition. The 100 ms pause separates the focus request
    // from the keyboard request; with no keyboard controller, nothing is shown.
    if (hasFocus) {
        LaunchedEffect(hasFocus) {
            focused = true
            focusRequester.requestFocus()
            delay(100)
            keyboardController?.show()
        }
    }

    // Keying the effect on the view moves the listener to a new host view if that view changes.
    val view = LocalView.current
    // Every global layout, such as the keyboard opening, scrolls a focused field to the cursor;
    // the listener is removed on dispose so it does not outlive this field or its view.
    DisposableEffect(view) {
        // При изменении раскладки экрана (например, при открытии клавиатуры) прокручиваем к курсору
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // bringIntoView suspends and the listener callback does not, so the scroll runs in a
            // coroutine.
            coroutineScope.launch {
                val cursorRect = try {
                    textLayoutResult?.let { layout ->
                        val offset = try {
                            // Using the selection end means that, with a range selected, the
                            // scroll target is where the selection ends.
                            textFieldValue.selection.end
                        } catch (e: Exception) {
                            textFieldValue.selection.start
                        }
                        // The cursor rectangle comes from the text layout at that offset, which is
                        // the area bringIntoView asks ancestors to reveal.
                        layout.getCursorRect(offset)
                    }
                } catch (e: Exception) {
                    null
                }
                // Before the first text layout there is no cursor rectangle, and nothing is
                // scrolled. An unfocused field does not scroll either.
                if (cursorRect == null || !focused) return@launch
                // Each scroll waits 150 ms and then asks the scrollable ancestors to show the
                // cursor rectangle.
                delay(150)
                bringIntoViewRequester.bringIntoView(cursorRect)
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    // testTagsAsResourceId exposes the test tags in this subtree as resource ids. Only the start
    // side is padded, so the hint adds its own end margin.
    ConstraintLayout(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .padding(start = 16.dp)
    ) {
        // A blank hint creates no reference and no constraints, which leaves the divider as the
        // lowest element.
        val hintRef = if (hint.isNotBlank()) createRef() else null
        val (dividerRef, labelRef, textFieldRef) = createRefs()

        Text(
            text = label,
            modifier = Modifier
                .semantics { labelTestTag?.let { testTag = it } }
                .constrainAs(labelRef) {
                    top.linkTo(parent.top, 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    // Gone keeps labelRef in the layout, so the text field's link to
                    // labelRef.bottom still has an anchor.
                    visibility = if (isLabelVisible) Visibility.Visible else Visibility.Gone
                },
            color = labelColor,
            style = DesignTypography.labelStyle,
        )

        // With isDigitsOnly, each selection edge is mapped to the number of digits before it in
        // the raw text: "1a23" with the cursor at 3 becomes "123" with the cursor at 2.
        // Selection-only changes also reach onValueChange, so onTextChanged can receive text that
        // has not changed.
        BasicTextField(
            value = textFieldValue,
            onValueChange = { value ->
                val cleanText = if (isDigitsOnly) value.text.filter { it.isDigit() } else value.text
                textFieldValue = value.copy(
                    text = cleanText,
                    selection = if (isDigitsOnly) TextRange(
                        value.text.take(value.selection.start).count { it.isDigit() },
                        value.text.take(value.selection.end).count { it.isDigit() }
                    ) else value.selection
                )
                onTextChanged(cleanText)
            },
            modifier = Modifier
                .semantics { textFieldTestTag?.let { testTag = it } }
                .focusRequester(focusRequester)
                .onFocusChanged { focused = it.isFocused }
                .constrainAs(textFieldRef) {
                    // The field sits 4.dp under the label, plus its own 8.dp top padding, and
                    // spans the parent's width.
                    top.linkTo(labelRef.bottom, 4.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .defaultMinSize(minWidth = minWidth, minHeight = minHeight)
                .padding(top = 8.dp)
                .bringIntoViewRequester(bringIntoViewRequester),
            textStyle = DesignTypography.inputStyle,
            keyboardOptions = KeyboardOptions(
                keyboardType = if (isDigitsOnly) KeyboardType.Number else KeyboardType.Text
            ),
            onTextLayout = { result ->
                textLayoutResult = result
                val cursorRect = try {
                    // The rectangle is measured from the new layout, while the offset is read from
                    // the current textFieldValue state. A scroll follows each layout pass while
                    // focused, e.g. when typing wraps to a new line.
                    textLayoutResult?.let { layout ->
                        val offset = try {
                            textFieldValue.selection.end
                        } catch (e: Exception) {
                            textFieldValue.selection.start
                        }
                        layout.getCursorRect(offset)
                    }
                } catch (e: Exception) {
                    null
                }
                coroutineScope.launch {
                    if (cursorRect == null || !focused) return@launch
                    delay(150)
                    bringIntoViewRequester.bringIntoView(cursorRect)
                }
            },
            cursorBrush = cursorBrush,
            decorationBox = { innerTextField ->
                Row(modifier = Modifier.fillMaxWidth()) {
                    // The placeholder appears only while the text is empty and is cut to its first
                    // 250 characters.
                    if (textFieldValue.text.isEmpty()) {
                        Text(
                            text = placeholder.take(250),
                            color = DesignColors.placeholder,
                            style = DesignTypography.inputStyle,
                        )
                    }
                }
                innerTextField()
            }
        )

        // Thickness and colour come from the focus and error state computed above.
        Divider(
            modifier = Modifier
                .height(dividerThickness)
                .fillMaxWidth()
                .constrainAs(dividerRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The divider sits 16.dp below the field.
                    top.linkTo(textFieldRef.bottom, 16.dp)
                    width = Dimension.fillToConstraints
                    // Gone rather than removed, so the hint's top link to dividerRef.bottom still
                    // resolves.
                    visibility = if (isDividerVisible) Visibility.Visible else Visibility.Gone
                },
            color = dividerColor,
        )

        // The null check also lets hintRef smart-cast to non-null for constrainAs.
        if (hintRef != null && hint.isNotBlank()) {
            Text(
                text = hint,
                modifier = Modifier.constrainAs(hintRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end, 16.dp)
                    // Only the hint links to parent.bottom, so the layout closes 16.dp under it;
                    // without a hint, nothing ties the bottom edge.
                    bottom.linkTo(parent.bottom, 16.dp)
                    top.linkTo(dividerRef.bottom, 8.dp)
                    width = Dimension.fillToConstraints
                },
                color = DesignColors.textSecondary,
                style = DesignTypography.labelStyle,
            )
        }
    }
}
