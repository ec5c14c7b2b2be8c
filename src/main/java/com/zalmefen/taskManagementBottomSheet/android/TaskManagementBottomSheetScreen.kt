/*
 * Draws the task management sheet from the view model's state and sends every tap back to it as a
 * TaskManagementEvent. The screen function gets the view model for the request and lets BaseScreen
 * supply the current state. A success shows a title and one TaskManagementItem per task, while an
 * error and an empty list share one message with reload and support buttons. Each item forwards
 * its own events through the callback it is given.
 */
package com.zalmefen.taskManagementBottomSheet.android

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.taskmanagement.di.TaskManagementBottomSheetViewModelProvider
import com.zalmefen.R
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.taskManagementBottomSheet.api.TaskManagementBottomSheetRequest
import com.zalmefen.taskManagementBottomSheet.presentation.TaskManagementEvent
import com.zalmefen.taskManagementBottomSheet.presentation.TaskManagementState
import theme.AppColors
import theme.AppTypography

/**
 * The task management sheet: the user's tasks, each with its state and budget and the button of
 * its action (offer the task, or choose the executor); an empty list or an error offers a reload
 * and the support chat.
 */
@Composable
internal fun TaskManagementBottomSheetScreen(
    activity: TaskManagementBottomSheetActivity,
    request: TaskManagementBottomSheetRequest
) {
    // Built from the request by the provider; the content below only reads its state and calls
    // handleEvent.
    val viewModel = TaskManagementBottomSheetViewModelProvider.provideViewModel(request)

    BaseScreen(viewModel, null, activity) { state ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.white, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(16.dp)
        ) {
            // A null state or null data falls to the null branch, which draws nothing inside the
            // rounded, padded column.
            when (val data = state?.data) {
                is TaskManagementState.Success -> {
                    Text(text = stringResource(data.screenTitleRes), style = AppTypography.title())
                    // The items sit in a LazyColumn, so item composables are created only for the
                    // rows that are shown.
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        items(data.items) { item ->
                            TaskManagementItem(item) { viewModel.handleEvent(it) }
                        }
                    }
                }
                is TaskManagementState.Error, TaskManagementState.Empty -> {
                    // Error and Empty show the same text and buttons; Error is matched by type and
                    // Empty as a single object.
                    Text(text = stringResource(R.string.task_card_features_tm_empty), style = AppTypography.body())
                    SingleButton(
                        modifier = Modifier.padding(top = 16.dp),
                        text = stringResource(R.string.task_card_features_tm_retry),
                        onClick = { viewModel.handleEvent(TaskManagementEvent.ReloadEvent) }
                    )
                    SingleButton(
                        modifier = Modifier.padding(top = 8.dp),
                        text = stringResource(R.string.task_card_features_tm_support),
                        onClick = { viewModel.handleEvent(TaskManagementEvent.SupportChatEvent) }
                    )
                }
                null -> Unit
            }
        }
    }
}

@Composable
private fun TaskManagementItem(
    item: TaskManagementState.Success.TaskManagementItem,
    onEvent: (TaskManagementEvent) -> Unit
) {
    // The whole item is clickable and sends ItemClickEvent with the id converted to Long; padding
    // comes after clickable, so the top gap is part of the tap area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onEvent(TaskManagementEvent.ItemClickEvent(item.id.toLong())) }
            .padding(top = 16.dp)
    ) {
        Text(text = item.name, style = AppTypography.body())
        // A stateRes of 0 means no state line; 0 is not a valid resource id, so stringResource is
        // not called with it.
        if (item.stateRes != 0) {
            Text(text = stringResource(item.stateRes), color = AppColors.textSecondary, style = AppTypography.body())
        }
        // The budget line joins the resolved label and the budget with one space; for example, a
        // label "up to" and a budget "5000" give "up to 5000".
        Text(
            text = stringResource(item.taskBudgetInfo.budgetConstraintRes) + " " + item.taskBudgetInfo.budget,
            style = AppTypography.body()
        )
        // OfferTaskType shows an offer button that becomes a disabled "offered" button once
        // isOffered is true, so the same task cannot be offered again from here; DraneZaType shows
        // a choose button that sends the whole item.
        when (val action = item.actionTaskType) {
            is TaskManagementState.Success.ActionTaskType.OfferTaskType -> SingleButton(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(
                    if (action.isOffered) R.string.task_card_features_tm_offered else R.string.task_card_features_tm_offer
                ),
                enabled = !action.isOffered,
                onClick = { onEvent(TaskManagementEvent.OfferButtonClickEvent(item.id.toLong())) }
            )
            is TaskManagementState.Success.ActionTaskType.DraneZaType -> SingleButton(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.task_card_features_tm_choose),
                onClick = { onEvent(TaskManagementEvent.DraneZaButtonClickEvent(item)) }
            )
        }
    }
}
