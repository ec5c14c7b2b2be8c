/*
 * Observes the tasks list reducer and draws each result onto a TasksListView. Reducer results
 * arrive in onResultUpdated. An Empty result goes to an error rendering, and a Success result
 * triggers a full rebuild of the list rows. Progress changes go straight to the view's progress
 * indicator. Each rebuild resets the view and then turns every task into a display row with a
 * formatted budget, status texts and badge drawables. A banner row and a trailing progress row are
 * added after the tasks when they are needed.
 */
package com.zalmefen.tasksListImpl.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.tasksListImpl.interactors.TasksListReducer
import com.zalmefen.tasksListImpl.interactors.TasksListReducer.MelteBex
import com.zalmefen.tasksListImpl.presentation.TasksListView.TasksListViewItem
import com.zalmefen.types.TaskState
import com.zalmefen.utils.capitalize
import com.zalmefen.utils.identity
import formatting.ClusterDetailsFormatter
import formatting.PriceFormatter
import formatting.formatDate
import formatting.formatRange
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider
import app.task.entity.TasksItem
import taskslistres.R

class TasksListPresenter(
    reducer: TasksListReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TasksListView,
    private val taskDateFormatter: ClusterDetailsFormatter,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<MelteBex>(reducer, lifecycleOwner) {

    private fun renderLoaded(result: MelteBex.Success, updateReason: UpdateReason) {
        view.setLoadingVisible(true)
        view.resetState()
        // A Success delivered with the LoadMore update reason gets a progress row appended after
        // the tasks.
        val tasksListViewItems = buildItems(result.items, updateReason == TasksListUpdateReason.LoadMore, result.hasCreateTaskBanner)
        view.showTasks(tasksListViewItems)
        view.showTitle(getEmptyMessage(result.isFinishedTasksType))
        view.showNoTasksMessage(result.items.isEmpty())
        // The placeholder and the list are shown only when the user is not the current one. For
        // the current user both stay hidden, and only the no-tasks message varies with emptiness.
        view.showEmptyPlaceholder(!result.isCurrentUser && result.items.isEmpty())
        view.showTaskList(!result.isCurrentUser && result.items.isNotEmpty())
    }

    /**
     * The view is reset after the loading flag is cleared and the error is shown.
     */
    private fun renderEmpty() {
        view.setLoadingVisible(false)
        view.showError(true)
        view.resetState()
    }

    private fun getEmptyMessage(isFinishedTasks: Boolean): String {
        return if (isFinishedTasks)
            resourcesManager.getString(R.string.tasks_list_empty_message_finished_tasks_text)
        else resourcesManager.getString(R.string.tasks_list_empty_message_text)
    }

    private fun buildItems(
        items: List<TasksItem>,
        isLoadingNextPage: Boolean,
        hasCreateTaskBanner: Boolean
    ): List<TasksListViewItem> {
        val taskItems = mutableListOf<TasksListViewItem>()
        for (taskItem in items) {
            val from = taskItem.budget.min
            val to = taskItem.budget.max
            val amount = taskItem.budget.totalPrice

            val budgetConstraint: String
            val budget: String

            // Budget precedence works as follows: a positive totalPrice wins, then min with the
            // minimum-constraint label, then max with the maximum-constraint label. For example,
            // totalPrice 0, min null and max 5000 gives the maximum label and 5000 formatted. With
            // none of them set, both strings are empty.
            when {
                amount > 0 -> {
                    budgetConstraint = ""
                    budget = PriceFormatter.formatPrice(amount, resourcesManager)
                }
                from != null -> {
                    budgetConstraint = resourcesManager.getString(R.string.task_details_explicit_budget_min_constraint)
                    budget = PriceFormatter.formatPrice(from, resourcesManager)
                }
                to != null -> {
                    budgetConstraint = resourcesManager.getString(R.string.task_details_explicit_budget_max_constraint)
                    budget = PriceFormatter.formatPrice(to, resourcesManager)
                }
                else -> {
                    budgetConstraint = ""
                    budget = ""
                }
            }

            // Tasks in PENDING_MODERATOR_CANCEL or PENDING_NEW_RESULTS get date-based text
            // variants. Every other state gets one string from its user-facing status resource.
            val statusTextVariantList: List<String> = when (taskItem.taskVariant.taskState) {
                TaskState.PENDING_MODERATOR_CANCEL, TaskState.PENDING_NEW_RESULTS -> buildDateTexts(
                    startDate = taskItem.taskVariant.startTime,
                    endDate = taskItem.taskVariant.endTime
                )
                else -> listOf(resourcesManager.getString(taskItem.taskVariant.taskState.taskStateForUser.statusTextId))
            }

            // Badges are drawable resource ids in a fixed order, with SBR before business.
            val badges = mutableListOf<Int>()
            if (taskItem.isSbr) {
                badges.add(R.drawable.ic_sbr)
            }
            if (taskItem.isB2b) {
                badges.add(R.drawable.ic_business)
            }

            taskItems.add(
                TasksListViewItem.Task(
                    taskId = taskItem.taskId,
                    categoryId = taskItem.categoryId,
                    title = taskItem.name,
                    isRecommended = taskItem.isRecommended,
                    isRegular = taskItem.isRegular,
                    statusTextVariantList = statusTextVariantList,
                    budgetConstraint = budgetConstraint,
                    budget = budget,
                    badges = badges,
                    address = taskItem.location?.address
                )
            )
        }

        // The banner goes after all tasks and before the progress row, so the progress row is last
        // whenever it is present.
        if (hasCreateTaskBanner) {
            taskItems.add(TasksListViewItem.CreateTaskBanner)
        }

        if (isLoadingNextPage) {
            taskItems.add(TasksListViewItem.Progress)
        }
        return taskItems
    }

    /**
     * Returns two texts when endDate is null and four otherwise. The first pair is a date and a
     * range for start to end; the second pair is a date and a range for the end alone. Each text
     * is lowercased and then capitalized.
     */
    private fun buildDateTexts(startDate: Long?, endDate: Long?): List<String> {
        val dateRangeTexts: MutableList<String> = mutableListOf()
        dateRangeTexts.add(taskDateFormatter.formatDate(startDate, endDate).lowercase().capitalize())
        val firstRange = taskDateFormatter.formatRange(
            startDate,
            endDate,
            shouldUseWordAfterYear = true
        ).lowercase().capitalize()
        dateRangeTexts.add(firstRange)
        if (endDate != null) {
            dateRangeTexts.add(taskDateFormatter.formatDate(null, endDate).lowercase().capitalize())
            val secondRange = taskDateFormatter.formatRange(null, endDate, shouldUseWordAfterYear = true)
                .lowercase()
                .capitalize()
            dateRangeTexts.add(secondRange)
        }
        return dateRangeTexts
    }


    /**
     * Only the progress indicator follows loading state, and the update reason is ignored here.
     */
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason) {
        view.showProgress(isProgress)
    }

    /**
     * Reading identity off the when makes it an expression, so the compiler requires every
     * MelteBex subtype to be handled.
     */
    override fun onResultUpdated(result: MelteBex, updateReason: UpdateReason) {
        when (result) {
            is MelteBex.Empty -> renderEmpty()
            is MelteBex.Success -> renderLoaded(result, updateReason)
        }.identity
    }
}
