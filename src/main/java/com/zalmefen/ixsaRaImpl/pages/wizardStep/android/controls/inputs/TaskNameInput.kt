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

/**
 * Adds two list entries. The input is a sticky header that stays pinned while the list scrolls,
 * and the suggestions are a plain item below it.
 */
fun LazyListScope.TaskNameInput(
    control: FlexWizardStepUIData.Control.TaskNameControl,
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
    // Lazy list keys must be unique, so the key joins control id, step number and item index. The
    // same control on another step or at another position gets its own key. A null stepNumber is
    // written as "null" in the key.
    stickyHeader(key = "${control.id}_${stepNumber}_${itemIndex}", contentType = "TaskNameInput") {
        TaskNameField(
            control = control,
            handleUiEvent = handleUiEvent,
            isInputFocused = isInputFocused,
            isNeedToScrollToItem = isNeedToScrollToItem
        )
    }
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

@Composable
private fun TaskNameField(
    control: FlexWizardStepUIData.Control.TaskNameControl,
    handleUiEvent: (FlexWizardStepEvent) -> Unit,
    isInputFocused: MutableState<Boolean>,
    isNeedToScrollToItem: ((Boolean) -> Unit)?,
) {
    InputItem(
        item = control,
        onEvent = handleUiEvent,
        onFocused = { focused ->
            onInputFocusChanged(
                isInputFocused = isInputFocused,
                control = control,
                handleUiEvent = handleUiEvent,
                focused = focused
            )
        },
        isNeedToScrollToItem = isNeedToScrollToItem
    )
}

private fun onInputFocusChanged(
    isInputFocused: MutableState<Boolean>,
    control: FlexWizardStepUIData.Control.TaskNameControl,
    handleUiEvent: (FlexWizardStepEvent) -> Unit,
    focused: Boolean,
) {
    // Focus is stored first, because TaskNameInputBody reads it to decide banner visibility and
    // whether suggestions are drawn.
    isInputFocused.value = focused
    val suggestInput = control.inputSuggest
    // Suggests are requested only when there is no query and no loaded suggests yet
    if (suggestInput is FlexWizardStepUIData.Control.TaskNameControl.InputSuggest.InitSuggest ||
        (suggestInput is FlexWizardStepUIData.Control.TaskNameControl.InputSuggest.SuggestValue &&
                (suggestInput.query.isNullOrBlank() && suggestInput.suggests.isEmpty()))
    ) {
        // The event is keyed by transitionScreenId, not by the control id.
        handleUiEvent(
            FlexWizardStepEvent.InitSuggests(
                controlId = control.transitionScreenId,
            )
        )
    }
}

@Composable
private fun TaskNameInputBody(
    isBannerWithExecutorVisible: MutableState<Boolean>,
    isInputFocused: MutableState<Boolean>,
    control: FlexWizardStepUIData.Control.TaskNameControl,
    isTransitionScreenInProgress: Boolean,
    subcategoryName: String,
    handleUiEvent: (FlexWizardStepEvent) -> Unit,
    updateMainScreen: () -> Unit,
) {
    // The banner hides only when the input is focused, suggestions are loaded and hideSuggests is
    // false. This is written during composition, so it is recomputed whenever this item
    // recomposes.
    isBannerWithExecutorVisible.value =
        !isInputFocused.value
                || control.inputSuggest !is FlexWizardStepUIData.Control.TaskNameControl.InputSuggest.SuggestValue
                || control.hideSuggests
    // No suggestions are drawn while the transition screen is in progress.
    if (control.inputSuggest is FlexWizardStepUIData.Control.TaskNameControl.InputSuggest.SuggestValue
        && !isTransitionScreenInProgress
    ) {
        TaskNameSuggests(
            control = control,
            subcategoryName = subcategoryName,
            suggest = control.inputSuggest as FlexWizardStepUIData.Control.TaskNameControl.InputSuggest.SuggestValue,
            isInputFocused = isInputFocused,
            handleUiEvent = handleUiEvent,
            updateMainScreen = updateMainScreen
        )
    }
}

@Composable
private fun TaskNameSuggests(
    control: FlexWizardStepUIData.Control.TaskNameControl,
    subcategoryName: String,
    suggest: FlexWizardStepUIData.Control.TaskNameControl.InputSuggest.SuggestValue,
    isInputFocused: MutableState<Boolean>,
    handleUiEvent: (FlexWizardStepEvent) -> Unit,
    updateMainScreen: () -> Unit,
) {
    val isDropdownOpen = suggest.isDropdownOpen
    // The effect is keyed on isDropdownOpen, so it reruns only when that flag changes.
    // updateMainScreen is then called once per opening, not on every recomposition.
    LaunchedEffect(isDropdownOpen) {
        if (suggest.isDropdownOpen) {
            updateMainScreen()
        }
    }

    // Rows are drawn only while the input is focused and suggestions are not hidden. An empty list
    // draws nothing.
    if (isInputFocused.value && !control.hideSuggests) {
        for (item in suggest.suggests) {
            Box {
                Cell(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = DesignColors.surface),
                    text1 = item.categoryName,
                    state = ControlCellState.Default,
                    onClick = {
                        onSuggestClick(handleUiEvent, control, item, subcategoryName)
                    },
                )
            }
        }
    }
}

private fun onSuggestClick(
    handleUiEvent: (FlexWizardStepEvent) -> Unit,
    control: FlexWizardStepUIData.Control.TaskNameControl,
    item: FlexWizardStepUIData.Control.TaskNameControl.InputSuggest.SuggestValue.Suggest,
    subcategoryName: String,
) {
    // focId takes the control id, and transitionScreenId is sent separately. subcategoryName comes
    // from the caller, not from the suggestion.
    handleUiEvent(
        FlexWizardStepEvent.SuggestSelected(
            focId = control.id,
            categoryId = item.categoryId,
            categoryName = item.categoryName,
            questionarioId = item.questionarioId,
            questionarioName = item.questionarioName,
            requestText = item.requestText,
            transitionScreenId = control.transitionScreenId,
            subcategoryName = subcategoryName,
        )
    )
}
