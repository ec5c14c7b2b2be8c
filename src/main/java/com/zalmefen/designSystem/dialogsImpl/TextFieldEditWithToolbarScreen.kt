/*
 * Builds the content of a text-editing screen: a white column with rounded top corners holding a
 * navbar, a separator, a description and one input field, all filled from a request. The edited
 * text lives in one remembered MutableState that is seeded from the request's input. The field
 * writes into that state on every change, and both the back icon and the save action finish the
 * activity with RESULT_OK and a result holding the current text. The input type chooses both the
 * initial text and whether a numeric TextField or a TextArea is shown.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.navbar.NavbarTextAction
import com.zalmefen.designSystem.compose.components.textfields.TextArea
import com.zalmefen.designSystem.compose.components.textfields.TextField
import com.zalmefen.designSystem.dialogs.TextFieldEditWithToolbarRequest
import com.zalmefen.designSystem.dialogs.TextFieldEditWithToolbarResult
import com.zalmefen.designSystem.compose.components.separators.Separator
import com.zalmefen.designSystem.compose.components.separators.SeparatorStyle
import androidx.compose.ui.res.stringResource
import icons.NavbarIcon
import theme.AppColors
import theme.AppTypography

/**
 * The opt-in is needed for testTagsAsResourceId, which is an experimental API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun TextFieldEditActivityWithToolbarScreen(
    activity: TextFieldEditWithToolbarActivity,
    request: TextFieldEditWithToolbarRequest
) {
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(AppColors.white)
            .fillMaxWidth()
            .fillMaxHeight(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // remember has no keys, so the initial value is computed once. A later request does not
        // reset text the user has typed. For example, a NumberType with number 42 starts as "42",
        // and a null number starts as "".
        val value: MutableState<String> = remember {
            val initialValue = when (val input = request.input) {
                is TextFieldEditWithToolbarRequest.Input.NumberType -> {
                    input.number?.toString().orEmpty()
                }

                is TextFieldEditWithToolbarRequest.Input.StringType -> {
                    input.text
                }
            }

            mutableStateOf(initialValue)
        }

        // The back icon returns RESULT_OK with the current text just as save does, so leaving by
        // back keeps the edits.
        Navbar(
            navIcon = NavbarIcon.Back,
            onNavClick = {
                activity.finish(
                    Activity.RESULT_OK,
                    TextFieldEditWithToolbarResult(value.value)
                )
            },
            title = request.title,
            actionContent = {
                NavbarTextAction(
                    text = stringResource(R.string.save),
                    onClick = {
                        activity.finish(
                            Activity.RESULT_OK,
                            TextFieldEditWithToolbarResult(value.value)
                        )
                    },
                )
            }
        )

        Separator(style = SeparatorStyle.Default)

        // The description is always shown, even when it is empty.
        Text(
            text = request.description,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            color = AppColors.borderPrimary,
            style = AppTypography.heading6,
        )

        // This branches on the same input as the initial value, so a number seed always goes to
        // the numeric field.
        when (val input = request.input) {
            is TextFieldEditWithToolbarRequest.Input.NumberType -> {
                TextField(
                    text = value.value,
                    label = request.hint,
                    helperText = request.hintBottom,
                    cursorBrush = SolidColor(AppColors.primary),
                    maxLength = input.charLimit,
                    isNumeric = true,
                    onValueChange = {
                        value.value = it
                    },
                    autoFocus = true,
                    isError = false,
                    testTag = "numberTextField_field",
                    labelTestTag = "titleView",
                )
            }

            is TextFieldEditWithToolbarRequest.Input.StringType -> {
                TextArea(
                    text = value.value,
                    label = request.hint,
                    isLabelVisible = request.hint.isNotBlank(),
                    hint = request.hintBottom,
                    minHeight = 80.dp,
                    cursorBrush = SolidColor(AppColors.primary),
                    isDividerVisible = request.hasDivider,
                    onTextChanged = {
                        value.value = it
                    },
                    hasFocus = true,
                    textFieldTestTag = "inputTextField_field",
                )
            }
        }
    }
}
