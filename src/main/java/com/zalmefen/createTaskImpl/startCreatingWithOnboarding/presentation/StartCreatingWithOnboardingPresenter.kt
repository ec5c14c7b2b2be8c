/*
 * Turns reducer results into a flat list of view items. An empty result, or a success without
 * tasks, shows a spacer and the onboarding block. Any other success shows a spacer, one row per
 * task, a go-to-my-tasks link and the onboarding block. Progress updates only toggle the view's
 * progress indicator. Each task row gets a status from its task state and offer count, which sets
 * its action button label and waiting-for-offers flag, and a subtitle joined from budget, status
 * text and offer count.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingReducer
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.types.StartCreatingWithOnboardingTaskStatus
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.types.TaskState
import createtask.R
import app.task.entity.TasksItem
import formatting.PriceFormatter
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider

class StartCreatingWithOnboardingPresenter(
    reducer: StartCreatingWithOnboardingReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: StartCreatingWithOnboardingView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<StartCreatingWithOnboardingReducer.State>(reducer, lifecycleOwner) {

    /**
     * Only the progress flag is used here; the update reason is ignored.
     */
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: StartCreatingWithOnboardingReducer.State, updateReason: UpdateReason2) {
        when (result) {
            is StartCreatingWithOnboardingReducer.State.Empty -> showEmpty(result.placeholder)
            is StartCreatingWithOnboardingReducer.State.Success -> {
                // A Success with no tasks renders exactly like Empty, so the go-to-my-tasks link
                // appears only when at least one task exists.
                if (result.currentTasks.isEmpty()) {
                    showEmpty(result.placeholder)
                } else {
                    showTasks(result.placeholder, result.currentTasks)
                }
            }
        }
    }

    private fun showEmpty(placeholder: String) {
        view.setContentVisible(true)
        view.setPlaceholder(placeholder)
        view.showItems(
            listOf(
                StartCreatingWithOnboardingView.Item.Spacer(tasksCount = 0),
                StartCreatingWithOnboardingView.Item.Onboarding
            )
        )
    }

    private fun showTasks(placeholder: String, items: List<TasksItem>) {
        val views = buildList {
            // The spacer comes first and carries the task count, e.g. three tasks give
            // Spacer(tasksCount = 3) followed by three task rows.
            add(StartCreatingWithOnboardingView.Item.Spacer(tasksCount = items.size))
            items.forEach { add(buildTaskItem(it)) }
            add(StartCreatingWithOnboardingView.Item.GoToMyTasks)
            add(StartCreatingWithOnboardingView.Item.Onboarding)
        }
        view.setContentVisible(true)
        view.showItems(views)
        view.setPlaceholder(placeholder)
    }

    private fun buildTaskItem(item: TasksItem): StartCreatingWithOnboardingView.Item.Task {
        val status = resolveStatus(item)
        // newOffers is null unless the count is positive, so 0 gives no badge and 4 gives "+4".
        // The button text is null only for WAITING_FOR_OFFERS, the same case that sets
        // waitingForOffersVisible.
        return StartCreatingWithOnboardingView.Item.Task(
            id = item.taskId,
            title = item.name,
            subtitle = buildSubtitle(item),
            newOffers = item.newOffersCount.takeIf { it > 0L }?.let { "+$it" },
            categoryId = item.categoryId,
            waitingForOffersVisible = status == StartCreatingWithOnboardingTaskStatus.WAITING_FOR_OFFERS,
            actionButtonText = when (status) {
                StartCreatingWithOnboardingTaskStatus.WAITING_FOR_OFFERS -> null
                StartCreatingWithOnboardingTaskStatus.SELECT_EXECUTOR ->
                    resourcesManager.getString(R.string.item_chooser_executor_action)
                StartCreatingWithOnboardingTaskStatus.CLOSE_TASK ->
                    resourcesManager.getString(R.string.item_close_task)
            },
            taskStatus = status
        )
    }

    /**
     * Joins up to three parts with a spaced bullet and drops blank ones. A task with no budget and
     * no offers yields only its status text, while one with a price and 2 offers yields price,
     * status and the plural offer text.
     */
    private fun buildSubtitle(task: TasksItem): String {
        val budget = buildOffersLabel(task)
        val status = resourcesManager.getString(task.taskVariant.taskState.taskStateForUser.statusTextId)
        // The Int-converted count picks the plural form, and the Long count is passed as its
        // format argument.
        val offers = if (task.offersCount > 0L) {
            resourcesManager.getQuantityString2(
                R.plurals.used_for_all_plurals_offers_count,
                task.offersCount.toInt(),
                task.offersCount
            )
        } else ""
        return listOf(budget, status, offers)
            .filter { it.isNotBlank() }
            .joinToString(" \u2219 ")
    }

    /**
     * Precedence: a positive totalPrice wins unprefixed, then budget.max with the hourly prefix,
     * then budget.min with the minimum prefix, else an empty string. E.g. totalPrice 0 and max 500
     * give the hourly prefix, a space and the formatted 500.
     */
    private fun buildOffersLabel(task: TasksItem): String {
        val hourly = task.budget.max
        val minPrice = task.budget.min
        var prefix = ""
        val price = when {
            task.budget.totalPrice > 0 -> PriceFormatter.formatPrice(task.budget.totalPrice, resourcesManager)
            hourly != null -> {
                prefix = resourcesManager.getString(R.string.general_price_hourly)
                PriceFormatter.formatPrice(hourly, resourcesManager)
            }
            minPrice != null -> {
                prefix = resourcesManager.getString(R.string.general_price_min)
                PriceFormatter.formatPrice(minPrice, resourcesManager)
            }
            else -> ""
        }
        // With no prefix no leading space is added, so a plain total price or an empty string
        // passes through unchanged.
        return if (prefix.isNotBlank()) "$prefix $price" else price
    }

    /**
     * SELECT_EXECUTOR is checked first and needs at least one offer. A task in one of those three
     * states with zero offers falls through, matches no close state and becomes
     * WAITING_FOR_OFFERS.
     */
    private fun resolveStatus(item: TasksItem): StartCreatingWithOnboardingTaskStatus {
        val needPrinoRio = (item.taskVariant.taskState == TaskState.PENDING_NEW_RESULTS ||
            item.taskVariant.taskState == TaskState.PENDING_MODERATOR_CANCEL ||
            item.taskVariant.taskState == TaskState.CLOSED_FOR_OFFERS) &&
            item.offersCount > 0L
        if (needPrinoRio) return StartCreatingWithOnboardingTaskStatus.SELECT_EXECUTOR

        // These two states give CLOSE_TASK whatever the offer count; every other state defaults to
        // WAITING_FOR_OFFERS.
        val needClose = item.taskVariant.taskState == TaskState.PENDING_APPROVEMENT ||
            item.taskVariant.taskState == TaskState.PENDING_PROTEST
        return if (needClose) {
            StartCreatingWithOnboardingTaskStatus.CLOSE_TASK
        } else {
            StartCreatingWithOnboardingTaskStatus.WAITING_FOR_OFFERS
        }
    }
}
