/*
 * Builds the task management bottom sheet state from repository data. fetchUiData reads the
 * repository while holding the data locker, then maps the result. A missing result becomes Empty
 * and an error entity becomes Error. A success becomes a list of items whose screen title depends
 * on the first task's action type and the task count. Each item gets budget text chosen by
 * buildBudget and a copy of its action type fields.
 */
package com.zalmefen.taskManagementBottomSheet.presentation

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.taskManagementBottomSheet.domain.TaskManagementEntity
import com.zalmefen.utils.AppLogger
import formatting.PriceFormatter
import resources.StringRes
import taskManagement.data.TaskManagementRepositoryImpl

class TaskManagementBottomSheetUiStateReducer(
    private val dataLocker: DataLocker,
    private val repository: TaskManagementRepositoryImpl,
) : UiStateReducer<TaskManagementState>() {

    /**
     * Picks one budget form in fixed priority: a positive amount, then a minimum, then a maximum.
     * For example, amount 0, min 500 and max 1000 yield BUDGET_FROM with 500 formatted, and the
     * max is ignored.
     */
    private fun buildBudget(
        amount: Int,
        budgetMin: Int?,
        budgetMax: Int?,
        description: String
    ): TaskManagementState.Success.TaskManagementItem.TaskBudgetInfo {
        return when {
            // A fixed amount leaves the description empty and ignores any min or max.
            amount > 0 ->
                TaskManagementState.Success.TaskManagementItem.TaskBudgetInfo(
                    budgetConstraintRes = StringRes.FIXED_BUDGET,
                    budgetDescription = "",
                    budget = PriceFormatter.formatPriceRub(amount),
                )

            budgetMin != null ->
                TaskManagementState.Success.TaskManagementItem.TaskBudgetInfo(
                    budgetConstraintRes = StringRes.BUDGET_FROM,
                    budgetDescription = description,
                    budget = PriceFormatter.formatPriceRub(budgetMin),
                )

            budgetMax != null ->
                TaskManagementState.Success.TaskManagementItem.TaskBudgetInfo(
                    budgetConstraintRes = StringRes.BUDGET_TO,
                    budgetDescription = description,
                    budget = PriceFormatter.formatPriceRub(budgetMax)
                )

            else -> {
                // Reached only when the amount is zero or negative and both bounds are null; it
                // logs and falls back to a fixed-budget label with an empty price instead of
                // failing.
                AppLogger.error(this, "Budget without neither min nor max provided")
                TaskManagementState.Success.TaskManagementItem.TaskBudgetInfo(
                    budgetConstraintRes = StringRes.FIXED_BUDGET,
                    budgetDescription = "",
                    budget = ""
                )
            }
        }
    }

    /**
     * Passes totalPrice as the fixed amount, so any task with a positive total price shows a fixed
     * budget whatever its budget range.
     */
    private fun TaskManagementEntity.Success.TaskManagementItemEntity.mapBudget() = buildBudget(
        amount = totalPrice,
        budgetMin = budget.min,
        budgetMax = budget.max,
        description = budget.description
    )

    /**
     * Chooses the title string from one action type and a count. A count above one selects the
     * plural form, while a null, zero or one count selects the singular; a null type selects
     * EMPTY.
     */
    private fun getActionTextId(
        actionTaskType: TaskManagementEntity.Success.ActionTaskType?,
        size: Int?
    ): Int = when (actionTaskType) {
        is TaskManagementEntity.Success.ActionTaskType.DraneZaType ->
            if ((size ?: 0) > 1) {
                StringRes.CHOOSE_EXECUTORS
            } else StringRes.CHOOSE_EXECUTOR
            is TaskManagementEntity.Success.ActionTaskType.OfferTaskType ->
                if ((size ?: 0) > 1) {
                    StringRes.OFFER_TO_MANY
                } else StringRes.OFFER_TO_ONE
            // Also reached for an empty task list, since the caller passes firstOrNull of the
            // tasks.
            null -> StringRes.EMPTY
        }

    override suspend fun fetchUiData(): TaskManagementState {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        val tasksList = try {
            // The repository read happens between lock and unlock, so it runs under the data
            // locker; the finally block releases the locker even if get throws.
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.get()?.also {
                AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // tasksList is null when the repository returns nothing, which yields the Empty state.
        return when (tasksList) {
            null -> TaskManagementState.Empty
            is TaskManagementEntity.Error -> TaskManagementState.Error(tasksList.error)
            is TaskManagementEntity.Success -> {
                // The title uses only the first task's action type, so a mixed list is titled by
                // its first entry; for example, three tasks starting with DraneZaType give
                // CHOOSE_EXECUTORS.
                val actionTextId = getActionTextId(
                    tasksList.tasksList.firstOrNull()?.actionTaskType,
                    tasksList.tasksList.size
                )
                TaskManagementState.Success(
                    screenTitleRes = actionTextId,
                    items = tasksList.tasksList.map { task ->
                        val actionTaskType = when (val actionTask = task.actionTaskType) {
                            is TaskManagementEntity.Success.ActionTaskType.DraneZaType -> {
                                // Copies the offer fields one to one into the presentation type.
                                TaskManagementState.Success.ActionTaskType.DraneZaType(
                                    offerId = actionTask.offerId,
                                    offerCost = actionTask.offerCost,
                                    offerTotalPrice = actionTask.offerTotalPrice,
                                    offerVersion = actionTask.offerVersion,
                                    isOfferSbr = actionTask.isOfferSbr,
                                    canRequestExecutorContact = actionTask.canRequestExecutorContact,
                                    dateActual = actionTask.dateActual
                                )
                            }
                            is TaskManagementEntity.Success.ActionTaskType.OfferTaskType -> {
                                TaskManagementState.Success.ActionTaskType.OfferTaskType(
                                    availableToInviteCount = actionTask.availableToInviteCount,
                                    isOffered = actionTask.isOffered,
                                    maxAvailableToInviteCount = actionTask.maxAvailableToInviteCount,
                                    leftOffers = actionTask.leftOffers
                                )
                            }
                        }
                        // The icon URL is derived from the category code converted to Long, and a
                        // null offer count is shown as 0.
                        TaskManagementState.Success.TaskManagementItem(
                            iconUrl = ServerUrlResolver.categoryIconRoundedUrl(task.categoryCode.toLong()),
                            taskBudgetInfo = task.mapBudget(),
                            categoryCode = task.categoryCode,
                            categoryName = task.categoryName,
                            creatorId = task.creatorId,
                            id = task.id,
                            isB2B = task.isB2B,
                            isSbr = task.isSbr,
                            name = task.name,
                            stateRes = task.state.taskStateForUser.statusTextId,
                            subcategoryId = task.subcategoryId,
                            totalPrice = task.totalPrice,
                            totalOffers = task.totalOffers ?: 0,
                            actionTaskType = actionTaskType
                        )
                    }
                )
            }
        }
    }
}
