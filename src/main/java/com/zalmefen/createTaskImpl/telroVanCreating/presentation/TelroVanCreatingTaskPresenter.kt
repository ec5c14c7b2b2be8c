/*
 * Turns the reducer's task-list state into a flat list of adapter items for the view, and forwards
 * the progress flag. onStateUpdated only toggles the progress indicator, while onResultUpdated
 * chooses between a header-only list and the full task list. For each task, resolveStatus picks a
 * status that drives both the action button text and the waiting flag. buildSubtitle and
 * formatBudget build the secondary line from the budget, the state text and the offer count, using
 * the resource provider.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.presentation

import androidx.lifecycle.LifecycleOwner
import app.bootstrap.ResourceKey
import app.bootstrap.StringIds
import app.resources.ResourceProvider
import app.task.entity.TasksItem
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.TelroVanCreatingTaskReducer
import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskView.TelroVanCreatingTaskItem
import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskView.TelroVanCreatingTaskItem.GoToMyTasks
import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskView.TelroVanCreatingTaskItem.Header
import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskView.TelroVanCreatingTaskItem.Spacer
import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskView.TelroVanCreatingTaskItem.Task2
import com.zalmefen.createTaskImpl.telroVanCreating.types.TelroVanCreatingTaskStatus
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.types.TaskState
import formatting.PriceFormatter
import presentation.observer.ReducerObserver

class TelroVanCreatingTaskPresenter(
    reducer: TelroVanCreatingTaskReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TelroVanCreatingTaskView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<TelroVanCreatingTaskReducer.State>(reducer, lifecycleOwner) {

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: TelroVanCreatingTaskReducer.State, updateReason: UpdateReason2) {
        // An Empty state and a Success with no current tasks render the same header-only list, so
        // the spacer and footer appear only when there is at least one task.
        when (result) {
            is TelroVanCreatingTaskReducer.State.Empty -> showPlaceholder(result.placeholder)
            is TelroVanCreatingTaskReducer.State.Success -> {
                if (result.currentTasks.isEmpty()) {
                    showPlaceholder(result.placeholder)
                } else {
                    showTasks(result.placeholder, result.currentTasks)
                }
            }
        }
    }

    private fun showPlaceholder(placeholder: String) {
        val adapterItems = listOf(
            Header(placeholder = placeholder)
        )
        view.showItems(adapterItems)
    }

    private fun showTasks(placeholder: String, items: List<TasksItem>) {
        // The order is fixed: header, spacer, one Task2 per task in input order, then the
        // GoToMyTasks footer.
        val adapterItems = mutableListOf<TelroVanCreatingTaskItem>()
        adapterItems.run {
            add(Header(placeholder = placeholder))
            add(Spacer)
            items.forEach { task ->
                add(mapTaskItem(task))
            }
            add(GoToMyTasks)
        }
        view.showItems(adapterItems)
    }

    private fun mapTaskItem(item: TasksItem): Task2 {
        val status = resolveStatus(item)
        // newOffers is "+N" only for a positive count, so 2 gives "+2" and 0 gives null. The
        // button text is null only for WAITING_FOR_OFFERS, which is also the only status that sets
        // waitingForOffersVisible.
        return Task2(
            taskId = item.taskId,
            title = item.name,
            subtitle = buildSubtitle(item),
            newOffers = item.newOffersCount.takeIf { it > 0 }?.let { "+$it" },
            categoryId = item.categoryId,
            waitingForOffersVisible = status == TelroVanCreatingTaskStatus.WAITING_FOR_OFFERS,
            actionButtonText = when (status) {
                TelroVanCreatingTaskStatus.WAITING_FOR_OFFERS -> null
                TelroVanCreatingTaskStatus.SELECT_EXECUTOR -> resourcesManager.getString(ResourceKey.prinoRioAction)
                TelroVanCreatingTaskStatus.CLOSE_TASK -> resourcesManager.getString(ResourceKey.closeTaskAction)
            },
            taskStatus = status
        )
    }

    private fun resolveStatus(item: TasksItem): TelroVanCreatingTaskStatus {
        return when {
            // SELECT_EXECUTOR needs at least one offer plus one of these three states. A
            // CLOSED_FOR_OFFERS task with 3 offers gets SELECT_EXECUTOR, but with 0 offers it
            // falls through to WAITING_FOR_OFFERS.
            item.offersCount > 0 && (item.taskVariant.taskState == TaskState.PENDING_NEW_RESULTS
                    || item.taskVariant.taskState == TaskState.PENDING_MODERATOR_CANCEL
                    || item.taskVariant.taskState == TaskState.CLOSED_FOR_OFFERS) -> {
                TelroVanCreatingTaskStatus.SELECT_EXECUTOR
            }
            // PENDING_APPROVEMENT and PENDING_PROTEST give CLOSE_TASK whatever the offer count;
            // every remaining state ends as WAITING_FOR_OFFERS.
            item.taskVariant.taskState == TaskState.PENDING_APPROVEMENT || item.taskVariant.taskState == TaskState.PENDING_PROTEST -> {
                TelroVanCreatingTaskStatus.CLOSE_TASK
            }
            else -> {
                TelroVanCreatingTaskStatus.WAITING_FOR_OFFERS
            }
        }
    }

    private fun buildSubtitle(task: TasksItem): String {
        val budget = formatBudget(task)
        val state = resourcesManager.getString(task.taskVariant.taskState
            .taskStateForUser.statusTextId)
        // The count goes to getQuantityString2 both as the plural quantity (narrowed to Int) and
        // as a further argument; with no offers this part stays empty.
        val offersText = if (task.offersCount > 0) {
            resourcesManager.getQuantityString2(
                pluralsRes = StringIds.primaryStringId,
                quantity = task.offersCount.toInt(),
                task.offersCount
            )
        } else {
            ""
        }
        // Blank parts are dropped before joining with a bullet separator, so a task with no budget
        // and no offers yields only the state text, with no stray separators.
        return listOf(budget, state, offersText)
            .filter { it.isNotBlank() }
            .joinToString(" \u2219 ")
    }

    private fun formatBudget(task: TasksItem): String {
        val minPrice = task.budget.min
        val maxPrice = task.budget.max
        val fixedPrice = task.budget.totalPrice
        var title = ""
        // A positive fixed total wins over the range. Otherwise min is shown with the "from"
        // label, and max is used only when min is null, so min 100 with max 500 gives the "from"
        // label plus the formatted 100.
        val price = when {
            fixedPrice > 0 -> {
                PriceFormatter.formatPrice(task.budget.totalPrice, resourcesManager)
            }
            minPrice != null -> {
                title = resourcesManager.getString(ResourceKey.priceFromLabel)
                PriceFormatter.formatPrice(minPrice, resourcesManager)
            }
            maxPrice != null -> {
                title = resourcesManager.getString(ResourceKey.priceUpToLabel)
                PriceFormatter.formatPrice(maxPrice, resourcesManager)
            }
            else -> {
                ""
            }
        }
        // The label is prefixed only when it is non-blank. With no price at all the result is
        // empty, and buildSubtitle then drops it.
        return if (title.isNotBlank()) {
            "$title $price"
        } else {
            price
        }
    }
}
