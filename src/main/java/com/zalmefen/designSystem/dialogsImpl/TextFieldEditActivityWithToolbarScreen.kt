/*
 * Renders a full-height edit form for one text or number value, seeded from a
 * TextFieldEditWithToolbarRequest, and hands the edited text back to the hosting
 * TextFieldEditWithToolbarActivity. The screen holds a single piece of state, the current text.
 * The input field overwrites that text on every change, and both the back action and the confirm
 * button read it when they call activity.finish with RESULT_OK. The request's input variant
 * decides both the starting text and whether a multi-line TextArea or a single-line TextField is
 * shown.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalmefen.designSystem.compose.components.navbar.NavbarAction
import com.zalmefen.designSystem.compose.components.navbar.NavbarCompat
import com.zalmefen.designSystem.compose.components.navbar.NavbarTextButton
import com.zalmefen.designSystem.compose.components.separators.Separator
import com.zalmefen.designSystem.compose.components.separators.SeparatorStyle
import com.zalmefen.designSystem.compose.components.textfields.TextArea
import com.zalmefen.designSystem.compose.components.textfields.TextField
import com.zalmefen.designSystem.dialogs.TextFieldEditWithToolbarRequest
import com.zalmefen.designSystem.dialogs.TextFieldEditWithToolbarResult
import theme.AppColors
import theme.AppTypography
import theme.resourceString

/**
 * The result value is always a String, even for number input, so callers get the raw typed text
 * rather than a parsed number.
 */
@Composable
internal fun TextFieldEditActivityWithToolbarScreen(
    activity: TextFieldEditWithToolbarActivity,
    request: TextFieldEditWithToolbarRequest
) {
    // Initial text comes from the request's input
    val textState = remember {
        // remember has no keys, so the state is built once per composition and a new request
        // passed in later would not reset it. A NumberType with value 4 starts as "4", and a null
        // value starts as an empty string.
        mutableStateOf(
            when (request.input) {
                is TextFieldEditWithToolbarRequest.Input.NumberType ->
                    (request.input as TextFieldEditWithToolbarRequest.Input.NumberType).value?.toString() ?: ""
                is TextFieldEditWithToolbarRequest.Input.StringType ->
                    (request.input as TextFieldEditWithToolbarRequest.Input.StringType).value
            }
        )
    }

    // clip comes before background so the background is painted inside the rounded top corners;
    // swapping them would draw square corners. isTraversalGroup makes accessibility services visit
    // the column's children together.
    Column(
        modifier = Modifier
            .semantics { isTraversalGroup = true }
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(AppColors.background())
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // Back does not cancel. It finishes with RESULT_OK and the current text, exactly like the
        // confirm button.
        NavbarCompat(
            type = NavbarAction.Back,
            action = {
                activity.finish(Activity.RESULT_OK, TextFieldEditWithToolbarResult(value = textState.value))
            },
            title = request.title
        ) {
            // Confirm label comes from DialogStrings.confirm; the click builds the same result as
            // the back action.
            NavbarTextButton(
                text = resourceString(DialogStrings.confirm),
                onClick = { activity.finish(Activity.RESULT_OK, TextFieldEditWithToolbarResult(value = textState.value)) }
            )
        }

        Separator(
            style = SeparatorStyle.Default
        )

        Text(
            text = request.label,
            color = AppColors.labelText(),
            style = AppTypography.labelStyle(),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
        )

        // The same branch test as the initial-state block picks the widget, so the widget type
        // always matches the text format chosen above.
        when (request.input) {
            is TextFieldEditWithToolbarRequest.Input.StringType -> {
                // The placeholder shows only when it has non-whitespace text. readOnly is passed
                // through from the request, and the area is at least 80dp tall.
                TextArea(
                    placeholder = request.placeholder,
                    showPlaceholder = !request.placeholder.isBlank(),
                    textValue = textState.value,
                    supportingValue = request.supportingText,
                    minHeightValue = 80.dp,
                    onTextChange = { textState.value = it },
                    enabled = true,
                    cursorBrush = SolidColor(AppColors.cursor()),
                    testTag = "inputTextField_field",
                    readOnly = request.readOnly
                )
            }
            is TextFieldEditWithToolbarRequest.Input.NumberType -> {
                // Single-line field with isError fixed at false. minLength is taken from the
                // NumberType input.
                TextField(
                    placeholder = request.placeholder,
                    textValue = textState.value,
                    supportingValue = request.supportingText,
                    singleLine = true,
                    enabled = true,
                    cursorBrush = SolidColor(AppColors.cursor()),
                    onTextChange = { textState.value = it },
                    isError = false,
                    testTagField = "numberTextField_field",
                    testTagSupportingText = "titleView",
                    minLength = (request.input as TextFieldEditWithToolbarRequest.Input.NumberType).minLength
                )
            }
        }
    }
}

@Preview
@Composable
fun numberPreview(
) {
    // Preview of the number variant. The field starts with "4", and the supporting text is empty.
    TextFieldEditActivityWithToolbarScreen(
        TextFieldEditWithToolbarActivity(),
        TextFieldEditWithToolbarRequest(
            title = "Title",
            label = "Важная информация для чего это число",
            placeholder = "Введите число",
            supportingText = "",
            input = TextFieldEditWithToolbarRequest.Input.NumberType(value = 4)
        )
    )
}

@Preview
@Composable
fun textPreview(
) {
    // Preview of the text variant, showing a TextArea seeded with the given string and a non-empty
    // supporting line.
    TextFieldEditActivityWithToolbarScreen(
        TextFieldEditWithToolbarActivity(),
        TextFieldEditWithToolbarRequest(
            title = "Title",
            label = "Важная информация для чего этот текст",
            placeholder = "Введите текст",
            supportingText = "От 0 до 10 символов",
            input = TextFieldEditWithToolbarRequest.Input.StringType(value = "Введенный текст")
        )
    )
}
