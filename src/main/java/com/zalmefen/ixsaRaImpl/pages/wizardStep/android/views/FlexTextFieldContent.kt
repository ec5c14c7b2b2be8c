/*
 * Builds a labelled text field inside a constraint layout: a caption title, a clickable icon, the
 * input field, a divider and an optional label caption. Each child is tied to a reference created
 * in the shared constraint scope, and its text, focus and value come from MutableState holders
 * owned by the caller. Edits go through NumericInputFilter, icon clicks through ClearTextAction
 * and focus events through FocusChangedListener. After each composition a SideEffect runs
 * CaptureConstraintSet on the scope, which fills the two layout states on the first pass and feeds
 * the channel on later passes.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.x
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.a
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.p1_2
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.x_2
import androidx.compose.ui.text.input.y_2
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.o0_2
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.i_2
import theme.AppColors
import theme.AppTypography
import transformation.DecimalVisualTransformation

/**
 * Holds every input the field needs, so renderContent takes no arguments. The MutableState fields
 * are shared with the caller and are read or written while rendering.
 */
internal class FlexTextFieldContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: p1_2<CompositionSource>,
    private val constraintScope: ConstraintLayoutScope,
    private val channel: i_2<o0_2>,
    private val onLayout: MutableState<o0_2?>,
    private val sourceState2: MutableState<o0_2?>,
    private val label: String,
    private val title: MutableState<String>,
    private val titleSemantics: String?,
    private val hasLabel: Boolean,
    private val titleColor: Color,
    private val iconSemantics: String?,
    private val onValueChange: ((String) -> Unit)?,
    private val isNumeric: Boolean,
    private val fieldSemantics: String?,
    private val focusRequester: FocusRequester,
    private val coroutineScope: CoroutineScope,
    private val onFocusChangedCallback: ((Boolean) -> Unit)?,
    private val width: Dp,
    private val height: Dp,
    private val inputType: InputType,
    private val regex: Regex,
    private val decimalFormat: DecimalFormat,
    private val maxLines: Int,
    private val cursorBrush: Brush,
    private val minHeight: Dp,
    private val singleLine: Boolean,
    private val dividerColor: Color,
    private val labelSemantics: String?,
    private val focusedState: MutableState<Boolean>,
    private val valueState: MutableState<TextFieldValue>,
    private val hint: String,
    private val placeholder: String,
) {

    @Composable
    fun renderContent() {
        // The assigned value never varies; the write itself happens on every render.
        contentTracker.value = Unit

        // The source is moved from Unknown to Content at most once; any other recorded value is
        // left as it is.
        if (compositionSource.a() == CompositionSource.Unknown) {
            compositionSource.b(CompositionSource.Content)
        }

        // Resetting the scope before any refs are created makes each render start from a fresh set
        // of references.
        constraintScope.reset()

        with(constraintScope) {
            // A label ref is created only when the label has non-whitespace text; otherwise it
            // stays null and the label Text near the end is skipped.
            val labelRef = if (label.isNotBlank()) createRef() else null
            // createRefs hands out references by destructuring, so the order of names here decides
            // which ref each one gets.
            val (dividerRef, titleRef, fieldRef, iconRef) = createRefs()

            Text(
                text = title.value,
                modifier = Modifier
                    .semantics { SemanticsStringSetter(titleSemantics).applySemantics(this) }
                    .constrainAs(titleRef, PlaceholderContent(hasLabel))
                    .padding(bottom = 2.dp),
                color = titleColor,
                style = AppTypography.caption()
            )

            // The click has no visual indication, and the interaction source is remembered so the
            // same one is kept across recompositions. Its constraints receive the divider ref and
            // the focus and value states.
            Icon(
                imageVector = u1.a_2.a(t1.a_2.a.a()),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(iconRef, LabelConstraints(dividerRef, focusedState, valueState))
                    .semantics { SemanticsStringSetter(iconSemantics).applySemantics(this) }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = ClearTextAction(
                            onValueChange = onValueChange,
                            valueState = valueState
                        )
                    ),
                tint = AppColors.iconTint()
            )

            // The shown value is always read from valueState, and every edit is passed to
            // NumericInputFilter along with valueState and onValueChange.
            BasicTextField(
                value = valueState.value,
                onValueChange = NumericInputFilter(
                    isNumeric = isNumeric,
                    inputType = inputType,
                    regex = regex,
                    decimalFormat = decimalFormat,
                    maxLines = maxLines,
                    onValueChange = onValueChange,
                    valueState = valueState
                ),
                modifier = Modifier
                    .c()
                    .semantics { SemanticsStringSetter(fieldSemantics).applySemantics(this) }
                    .focusRequester(focusRequester)
                    .a {
                        // A new listener is built for each focus event; it updates focusedState,
                        // launches a focus request on coroutineScope when focus is lost, and then
                        // calls the optional callback.
                        FocusChangedListener(
                            scope = coroutineScope,
                            onChanged = onFocusChangedCallback,
                            focused = focusedState,
                            focusRequester = focusRequester
                        ).onFocusChanged(it)
                    }
                    .x()
                    .constrainAs(fieldRef, PrefixConstraints(titleRef, iconRef))
                    .padding(
                        top = 2.dp,
                        bottom = if (valueState.value.text.isBlank()) 2.dp else 6.dp
                    )
                    .a(width, height),
                textStyle = AppTypography.body(),
                keyboardOptions = KeyboardOptions(
                    capitalization = x_2.b.c(),
                    keyboardType = if (isNumeric) y_2.b.d() else y_2.b.h()
                ),
                singleLine = singleLine,
                maxLines = maxLines,
                visualTransformation = if (inputType == InputType.DoubleType) {
                    // Only InputType.DoubleType gets DecimalVisualTransformation; every other
                    // input type shows its text unchanged. The bottom padding above is 2dp for
                    // blank text, such as empty or spaces only, and 6dp once any other character
                    // is typed.
                    DecimalVisualTransformation()
                } else {
                    VisualTransformation.None
                },
                cursorBrush = cursorBrush,
                decorationBox = { innerTextField ->
                    FlexTextFieldDecorationBox(hint, placeholder, valueState, innerTextField)
                }
            )

            // The divider's constraints depend on the field ref and on whether the field is
            // single-line.
            Divider(
                modifier = Modifier
                    .i(minHeight)
                    .h()
                    .constrainAs(dividerRef, SupportingTextConstraints(fieldRef, singleLine)),
                color = dividerColor
            )

            // Both the ref and the text are checked, so the label is drawn only when its ref was
            // created above.
            if (labelRef != null && label.isNotBlank()) {
                Text(
                    text = label,
                    modifier = Modifier
                        .semantics { SemanticsStringSetter(labelSemantics).applySemantics(this) }
                        .constrainAs(labelRef, SupportingTextSemantics(dividerRef)),
                    color = AppColors.secondaryText(),
                    style = AppTypography.caption()
                )
            }
        }

        // Keyed on the scope and the channel, so the same capturer is reused across recompositions
        // until either one changes.
        val captureConstraintSet = remember(constraintScope, channel) {
            CaptureConstraintSet(
                scope = constraintScope,
                onLayout = onLayout,
                sourceState2 = sourceState2,
                channel = channel
            )
        }
        // SideEffect runs after each successful composition, so the capture sees the constraints
        // of all the children declared above.
        SideEffect(captureConstraintSet::invoke)
    }

}
