/*
 * Draws one step of a multi-step form from a UiState, as a lazily built column of a title, a
 * description and one entry for each control of the step. IxsaRaStepScreen decides whether the
 * step may be drawn at all and whether to show its current data or the data of the step it came
 * from; SuccessState then builds the list. Each control type is mapped to its own item composable,
 * and every user action flows back up through the single onEvent callback. Input fields ask
 * scrollToInputIfNeeded to bring themselves into view once they gain focus, but only when
 * isScrollingUp reports that the list is not moving upward. Taps on empty space, the title or the
 * description clear focus so the soft keyboard closes.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls.DateRangeItem
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls.PriceItem
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls.MultiSelectItem
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls.SingleSelectItemWithDrum
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls.SwitchItem
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls.TextAreaItem
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls.ImagePickerItem
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls.SingleSelectItem
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepEvent
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData.Control
import com.zalmefen.designSystem.compose.components.controlCells.Cell
import com.zalmefen.designSystem.compose.components.controlCells.ControlCellState
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls.inputs.InputItem
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls.inputs.TaskNameInput
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views.AddAddressButton
import com.zalmefen.presentation.compose.UiState
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.SharedFlow
import resourceids.dimens.MessageKey
import theme.AppColors
import theme.AppTypography

/**
 * Draws nothing unless state carries a Success; a null state, a null data value or any other
 * UiData leaves the slot empty.
 */
@Composable
fun IxsaRaStepScreen(
    modifier: Modifier = Modifier,
    state: UiState<FlexWizardStepUIData>?,
    stepId: Long = 1L,
    onEvent: (FlexWizardStepEvent) -> Unit,
    isKeyboardVisible: MutableState<Boolean>,
    onClose: () -> Unit,
    priceEvents: SharedFlow<Unit>
) {
    // The smart cast below needs this local val; a property read on state could not be narrowed to
    // Success.
    val success = state?.data
    if (success is FlexWizardStepUIData.Success) {
        // Only steps adjacent to the displayed one are rendered
        if (!(abs(stepId - success.stepNumber) <= 1 && abs(success.stepNumber) - stepId <= 1)) return
        // While switching steps the previous step's data stays on screen
        val validation = !(stepId < success.stepNumber || stepId > success.stepNumber && success.isMoveToBack) ||
                success.skipPrevious || success.prevState == FlexWizardStepUIData.Empty

        if (validation) {
            SuccessState(
                modifier = modifier,
                success = success,
                onEvent = onEvent,
                onClose = onClose,
                isKeyboardVisible = isKeyboardVisible,
                priceEvents = priceEvents
            )
        } else {
            // Reaching here means prevState was not Empty, and the cast requires it to be a
            // Success; isIndexHidden then suppresses the image picker and is passed on to the task
            // name and price controls.
            SuccessState(
                modifier = modifier,
                success = success.prevState as FlexWizardStepUIData.Success,
                onEvent = onEvent,
                onClose = onClose,
                isIndexHidden = true,
                isKeyboardVisible = isKeyboardVisible,
                priceEvents = priceEvents
            )
        }
    }
}

/**
 * Builds the scrolling list for one Success value; isIndexHidden is true only when it is drawing
 * the previous step's data as a placeholder during a step change.
 */
@Composable
private fun SuccessState(
    modifier: Modifier,
    success: FlexWizardStepUIData.Success,
    onEvent: (FlexWizardStepEvent) -> Unit,
    onClose: () -> Unit,
    isIndexHidden: Boolean = false,
    isKeyboardVisible: MutableState<Boolean>,
    priceEvents: SharedFlow<Unit>
) {
    // Read as the list's userScrollEnabled flag, so user scrolling stays on while this holds true.
    val isKeyboardShown = remember { mutableStateOf(true) }

    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Handed only to TaskNameInput, which receives the MutableState itself rather than its value.
    val isRefreshing = remember { mutableStateOf(false) }
    // Evaluated on every recomposition of this function and captured by the input focus callbacks
    // below.
    val isScrollingUp = lazyListState.isScrollingUp()

    val focusManager = LocalFocusManager.current
    val interactionSource = remember { MutableInteractionSource() }

    LazyColumn(
        modifier = modifier
            .semantics {
                // Exposes the test tags set below as resource ids, so UI automation outside
                // Compose can find the title and description views.
                testTagsAsResourceId = true
            }
            .imePadding()
            .fillMaxSize()
            .clickable(interactionSource, null) {
                focusManager.clearFocus(true)
            },
        state = lazyListState,
        userScrollEnabled = isKeyboardShown.value
    ) {
        // A header step shows only its header item, with no title, description, controls or bottom
        // spacer.
        if (success.isHeaderStep) {
            item {
                SuccessTitleHeader(success.headerTitle, success.headerSubtitle, success.headerDetails, onEvent)
            }
        } else {
            if (success.title.isNotBlank()) {
                item {
                    // isFirst is true when no description follows, which makes the title's bottom
                    // padding 24dp instead of 8dp.
                    Title(
                        text = success.title,
                        isFirst = success.description.isBlank()
                    )
                }
            }
            if (success.description.isNotBlank()) {
                item {
                    Description(
                        text = success.description,
                        isFirst = success.title.isBlank(),
                    )
                }
            }

            // Keys must be unique inside one LazyColumn; most of them combine control name, step
            // number and list index so that two controls sharing a name on the same step still get
            // distinct keys.
            success.controls.forEachIndexed { index, control ->
                when (control) {
                    is Control.Address -> item(key = control.controlName + "_" + success.stepNumber) {
                        // AddressItem (another version's map widget) is not in the build: the points are
                        // drawn by the design system's cell
                        AddressCells(control, onEvent)
                    }

                    is Control.DateRange -> item(key = control.controlName + "_" + success.stepNumber) {
                        DateRangeItem(control, onEvent)
                    }

                    is Control.ImagePicker -> {
                        // The "_index" suffix keeps the key from colliding with an address or date
                        // range control of the same name, whose keys omit the suffix.
                        item(key = control.controlName + "_" + success.stepNumber + "_index") {
                            if (!isIndexHidden) ImagePickerItem(
                                picker = control,
                                onEvent = onEvent,
                            )
                        }
                    }

                    is Control.Input -> {
                        // Matched against controlName, so only the input named exactly TaskName
                        // gets the special widget.
                        val taskNameTag = "TaskName"
                        if (control.controlName == taskNameTag) {
                            // Called directly in the list builder instead of inside item, so
                            // TaskNameInput is not a composable and adds its own entries to the
                            // list.
                            TaskNameInput(
                                control,
                                success.subcategoryName,
                                isKeyboardVisible,
                                isIndexHidden,
                                isRefreshing,
                                index,
                                success.stepNumber,
                                onEvent,
                                onClose
                            )
                        } else {
                            // This key string is rebuilt unchanged as targetKey below;
                            // scrollToInputIfNeeded looks the item up by that exact value, so both
                            // must change together.
                            item(key = control.controlName + "_" + success.stepNumber + "_" + index, contentType = "Input") {
                                InputItem(
                                    input = control,
                                    onEvent = onEvent,
                                    onCheckedChange = { hasFocus ->
                                        if (!isScrollingUp && hasFocus) {
                                            // Runs only when the field gains focus while the list
                                            // is not scrolling upward, so an upward fling does not
                                            // get pulled back to the focused field.
                                            coroutineScope.scrollToInputIfNeeded(
                                                isKeyboardVisible = hasFocus,
                                                scrollState = lazyListState,
                                                targetKey = control.controlName + "_" + success.stepNumber + "_" + index
                                            )
                                        }
                                    }
                                )
                            }
                        }
                    }

                    is Control.MultiSelect -> item {
                        // All options of one multi-select share a single item with no key, so this
                        // item is tracked by its position in the list.
                        control.options.forEach { option ->
                            MultiSelectItem(
                                item = option,
                                sectionControl = control,
                                onEvent = onEvent
                            )
                        }
                    }

                    is Control.Price -> item(
                        key = control.controlName + "_" + success.stepNumber + "_" + index
                    ) {
                        // Receives the list state and the priceEvents stream, so the price control
                        // can scroll the list and react to events that do not come from its own
                        // input.
                        PriceItem(
                            control,
                            onEvent,
                            onClose,
                            isIndexHidden,
                            lazyListState,
                            priceEvents
                        )
                    }

                    is Control.Separator -> item(
                        key = control.controlName + "_" + success.stepNumber + "_" + index,
                        contentType = control
                    ) {
                        Divider()
                    }

                    is Control.SingleSelectWithDrum -> item(
                        key = control.controlName + "_" + success.stepNumber + "_" + index,
                    ) {
                        SingleSelectItemWithDrum(control, onEvent = onEvent)
                    }

                    is Control.SingleSelect ->
                        item(
                            key = control.controlName + control.selectedValue?.id,
                        ) {
                            // The key includes the selected option's id, for example "size" and 7
                            // give "size7", so picking another option makes a new item; with no
                            // selection the id reads as "null".
                            SingleSelectItem(control, onEvent = onEvent)
                        }

                    is Control.Switch ->
                        item(
                            key = control.controlName + "_" + success.stepNumber + "_" + index,
                        ) {
                            SwitchItem(control, onEvent = onEvent)
                        }

                    is Control.TextArea -> item(
                        key = control.controlName + "_" + success.stepNumber + "_" + index,
                        contentType = control,
                    ) {
                        TextAreaItem(
                            item = control,
                            onEvent = onEvent
                        )
                    }
                }
            }
            item {
                // Leaves 24dp of empty space under the last control so it does not sit flush
                // against the bottom edge.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

@Composable
private fun Title(
    text: String,
    isFirst: Boolean
) {
    // The title and description each hide the keyboard and clear focus on tap, matching the list's
    // background tap.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val interactionSource = remember { MutableInteractionSource() }

    val titleMod = Modifier
        .semantics {
            testTag = "pageTitleView"
        }
        .fillMaxWidth()
        .padding(
            start = 16.dp,
            top = 20.dp,
            end = 16.dp,
            bottom = if (isFirst) 24.dp else 8.dp
        )
        .clickable(interactionSource, null) {
            // Hides the keyboard first; clearFocus(true) then removes focus even from a field that
            // would otherwise keep it.
            keyboardController?.hide()
            focusManager.clearFocus(true)
        }
    Text(
        text = text,
        modifier = titleMod,
        color = AppColors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTypography.title
    )

}

@Composable
private fun Description(
    text: String,
    isFirst: Boolean,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val interactionSource = remember { MutableInteractionSource() }

    // Text is inset 24dp on each side, 8dp more than the title; the top is 24dp when no title
    // precedes it and 2dp when it sits right under the title.
    val descriptionMod = Modifier
        .semantics {
            testTag = "pageDescriptionView"
        }
        .fillMaxWidth()
        .padding(
            start = 24.dp,
            end = 24.dp,
            top = if (isFirst) 24.dp else 2.dp,
            bottom = 24.dp
        )
        .clickable(interactionSource, null) {
            keyboardController?.hide()
            focusManager.clearFocus(true)
        }

    Text(
        text = text,
        modifier = descriptionMod,
        color = AppColors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTypography.body
    )
}

/**
 * Reports the scroll direction since the previous read: a lower first visible index, or the same
 * index with a smaller offset, means the list moved upward. For example, index 4 going to 3 gives
 * true, and index 3 with offset 120 going to 80 also gives true.
 */
@Composable
private fun LazyListState.isScrollingUp(): Boolean {
    // Both previous values are keyed on the list state, so a new LazyListState starts fresh from
    // its own position.
    var previousIndex by remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    var previousScrollOffset by remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            if (previousIndex != firstVisibleItemIndex) {
                previousIndex > firstVisibleItemIndex
            } else {
                previousScrollOffset > firstVisibleItemScrollOffset
            }.also {
                // Storing the current position after each comparison means every evaluation
                // compares against the last one, not against the position at first composition;
                // with no movement both comparisons are false.
                previousIndex = firstVisibleItemIndex
                previousScrollOffset = firstVisibleItemScrollOffset
            }
        }
    }.value
}

/**
 * Scrolls a focused input into view after the keyboard has had time to open, and does nothing if
 * the item is not in the current layout.
 */
private fun CoroutineScope.scrollToInputIfNeeded(
    isKeyboardVisible: Boolean,
    scrollState: LazyListState,
    targetKey: String
) {
    launch {
        // The flow reads a plain Boolean parameter rather than Compose state, so it emits a single
        // value; debounce and take(1) turn that into one delayed check about 300ms after focus.
        snapshotFlow { isKeyboardVisible }
            .debounce(300L)
            .take(1)
            .collect { isVisible ->
                if (!isVisible || scrollState.isScrollInProgress) return@collect

                // Only items already in the visible layout are found; a field scrolled fully off
                // screen is left where it is.
                val targetItem = scrollState.layoutInfo.visibleItemsInfo.find { it.key == targetKey }
                    ?: return@collect

                // A further 280ms wait, so the scroll starts roughly 580ms after focus, when the
                // list has been resized for the keyboard.
                delay(280)

                scrollState.animateScrollToItem(targetItem.index)
            }
    }
}

/**
 * The address points as the design system's cells (a tap edits the point), then the step's add button
 * while the control takes more.
 */
@Composable
private fun AddressCells(
    control: Control.Address,
    onEvent: (FlexWizardStepEvent) -> Unit
) {
    // The points are drawn as plain cells in this composable rather than as list items, so they
    // are all composed together with the add button.
    val points = control.addresses.list
    points.forEach { point ->
        Cell(
            modifier = Modifier.fillMaxWidth(),
            title = point.pointLetter + " " + point.placeholder,
            state = when {
                // An empty address with an error shows the error state; an empty one without an
                // error shows the plain empty cell.
                point.addressName.isBlank() && point.hasError -> ControlCellState.EmptyError
                point.addressName.isBlank() -> ControlCellState.Empty
                point.hasError -> ControlCellState.FilledError(point.addressName)
                else -> ControlCellState.Filled(point.addressName)
            },
            onClick = { onEvent(FlexWizardStepEvent.EditAddressEvent(control.controlName, point.uuid)) }
        )
    }
    // With maxAddressCount 3, two points keep the button and three hide it; a null limit always
    // shows it.
    if (control.maxAddressCount == null || points.size < control.maxAddressCount) {
        AddAddressButton(
            text = stringResource(MessageKey.addAddressButtonText),
            onClick = { onEvent(FlexWizardStepEvent.AddAddressEvent(control.controlName)) }
        )
    }
}
