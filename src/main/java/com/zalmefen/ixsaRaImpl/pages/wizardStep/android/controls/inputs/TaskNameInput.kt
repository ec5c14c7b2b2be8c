/*
 * Adds a task-name input to a lazy list as two entries. The first is a sticky header holding the
 * text field, so it stays pinned. The second is a normal item holding the suggestion list. The two
 * share caller-owned MutableState flags. The field writes isInputFocused, and the body reads it
 * and writes isBannerWithExecutorVisible back. Focusing may request suggestions, their arrival
 * triggers updateMainScreen, and tapping one emits a click event. Every change leaves through
 * handleUiEvent as a FlexWizardStepEvent.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls.inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.zalmefen.designSystem.compose.components.controlCells.Cell
import com.zalmefen.designSystem.compose.components.controlCells.ControlCellState
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepEvent
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData

import app.designsystem.DesignColors

fun LazyListScope.TaskNameInput(
    control: FlexWizardStepUIData.Control.Input,
    subcategoryName: String,
    isBannerWithExecutorVisible: MutableState<Boolean>,
    isTransitionScreenInProgress: Boolean,
    isInputFocused: MutableState<Boolean>,
    itemIndex: Int,
    stepNumber: Long?,
    handleUiEvent: (FlexWizardStepEvent) -> Unit,
    updateMainScreen: () -> Unit,
    isNeedToScrollToItem: ((Boolean) -> Unit)? = null,
) {
    // Lazy-list keys must be unique, so controlName, stepNumber and itemIndex are joined, for
    // example "title_3_0". A null stepNumber appears as "null" in the key.
    stickyHeader(key = "${control.controlName}_${stepNumber}_${itemIndex}", contentType = "TaskNameInput") {
        TaskNameField(
            control = control,
            handleUiEvent = handleUiEvent,
            isInputFocused = isInputFocused,
            isNeedToScrollToItem = isNeedToScrollToItem
        )
    }
    // The body is an unpinned item, so the suggestions scroll with the list while the field stays
    // in the header.
    item {
        TaskNameInputBody(
            isBannerWithExecutorVisible = isBannerWithExecutorVisible,
            isInputFocused = isInputFocused,
            control = control,
            isTransitionScreenInProgress = isTransitionScreenInProgress,
            subcategoryName = subcategoryName,
            handleUiEvent = handleUiEvent,
            updateMainScreen = updateMainScreen
        )
    }
}

/**
 * The Boolean from InputItem's onCheckedChange is treated as the focus state and handed to
 * onInputFocusChanged.
 */
@Composable
private fun TaskNameField(
    control: FlexWizardStepUIData.Control.Input,
    handleUiEvent: (FlexWizardStepEvent) -> Unit,
    isInputFocused: MutableState<Boolean>,
    isNeedToScrollToItem: ((Boolean) -> Unit)?,
) {
    InputItem(
        input = control,
        onEvent = handleUiEvent,
        onCheckedChange = { focused ->
            onInputFocusChanged(
                isInputFocused = isInputFocused,
                control = control,
                handleUiEvent = handleUiEvent,
                focused = focused
            )
        }
    )
}

/**
 * Stores the flag first, then may request suggestions. This check ignores focused, so losing focus
 * while the state is still Init emits LoadSuggestsEvent too.
 */
private fun onInputFocusChanged(
    isInputFocused: MutableState<Boolean>,
    control: FlexWizardStepUIData.Control.Input,
    handleUiEvent: (FlexWizardStepEvent) -> Unit,
    focused: Boolean,
) {
    isInputFocused.value = focused
    // Read into a local val so the smart casts in the condition below hold.
    val suggestInput = control.inputSuggest
    // Suggests are requested only when there is no query and no loaded suggests yet
    if (suggestInput is FlexWizardStepUIData.Control.Input.InputSuggest.Init ||
        (suggestInput is FlexWizardStepUIData.Control.Input.InputSuggest.Value &&
                (suggestInput.searchQuery.isBlank() && suggestInput.suggests.isEmpty()))
    ) {
        // The event is keyed by the control's current subcategory, not by the control id.
        handleUiEvent(
            FlexWizardStepEvent.LoadSuggestsEvent(
                currentSubcategoryId = control.currentSubcategoryId,
            )
        )
    }
}

@Composable
private fun TaskNameInputBody(
    isBannerWithExecutorVisible: MutableState<Boolean>,
    isInputFocused: MutableState<Boolean>,
    control: FlexWizardStepUIData.Control.Input,
    isTransitionScreenInProgress: Boolean,
    subcategoryName: String,
    handleUiEvent: (FlexWizardStepEvent) -> Unit,
    updateMainScreen: () -> Unit,
) {
    // The banner hides only when the input is focused, suggestions are loaded and the text is not
    // a picked suggestion (the suggestions then stay hidden). This is written during composition, so it is recomputed whenever this item
    // recomposes.
    isBannerWithExecutorVisible.value =
        !isInputFocused.value
                || control.inputSuggest !is FlexWizardStepUIData.Control.Input.InputSuggest.Value
                || control.isTextBySuggest
    // Cells are drawn only for a Value state and outside a screen transition. Otherwise this item
    // shows nothing, but the banner flag above is still written.
    if (control.inputSuggest is FlexWizardStepUIData.Control.Input.InputSuggest.Value
        && !isTransitionScreenInProgress
    ) {
        TaskNameSuggests(
            control = control,
            subcategoryName = subcategoryName,
            suggest = control.inputSuggest,
            isInputFocused = isInputFocused,
            handleUiEvent = handleUiEvent,
            updateMainScreen = updateMainScreen
        )
    }
}

/**
 * For example, a focused input with typed text and three suggests gives three full-width cells. If
 * the text came from a suggestion, nothing is listed, even while focused.
 */
@Composable
private fun TaskNameSuggests(
    control: FlexWizardStepUIData.Control.Input,
    subcategoryName: String,
    suggest: FlexWizardStepUIData.Control.Input.InputSuggest.Value,
    isInputFocused: MutableState<Boolean>,
    handleUiEvent: (FlexWizardStepEvent) -> Unit,
    updateMainScreen: () -> Unit,
) {
    // the list is open while it holds suggestions
    val isDropdownOpen = suggest.suggests.isNotEmpty()
    // Keyed on isDropdownOpen, so updateMainScreen runs only when the list turns non-empty, or on
    // first composition with suggestions. It does not run on every recomposition or when non-empty
    // contents change.
    LaunchedEffect(isDropdownOpen) {
        if (isDropdownOpen) {
            updateMainScreen()
        }
    }

    if (isInputFocused.value && !control.isTextBySuggest) {
        for (item in suggest.suggests) {
            Box {
                Cell(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = DesignColors.background),
                    title = item.text,
                    state = ControlCellState.Empty,
                    onClick = {
                        onSuggestClick(handleUiEvent, control, item, subcategoryName)
                    },
                )
            }
        }
    }
}

/**
 * Only emits the event and touches neither isInputFocused nor the list. The cells go away only
 * when new state sets isTextBySuggest or changes the suggests.
 */
private fun onSuggestClick(
    handleUiEvent: (FlexWizardStepEvent) -> Unit,
    control: FlexWizardStepUIData.Control.Input,
    item: FlexWizardStepUIData.Control.Input.InputSuggest.Value.Suggest,
    subcategoryName: String,
) {
    // The control's name and current subcategory go with the suggestion. subcategoryName comes
    // from the caller, not from the suggestion.
    handleUiEvent(
        FlexWizardStepEvent.TaskNameSuggestClickEvent(
            controlName = control.controlName,
            suggestionId = item.suggestionId,
            text = item.text,
            type = item.type,
            location = item.location,
            subcategoryId = item.subcategoryId,
            currentSubcategoryId = control.currentSubcategoryId,
            subcategoryName = subcategoryName,
        )
    )
}
