/*
 * Turns reducer states into calls on GardeTiaView: an Empty state only hides the loading
 * indicator, while a Success state sets the empty-state block, the list visibility, a pluralized
 * title from the total count, and the list items. Each task group becomes a row with a title and
 * icon picked by its task type and a pluralized count description. A row's separator flags depend
 * on whether it, or the row right after it, is the drafts group. A create-task banner is appended
 * after all rows only when the experiment flag is on, the user is verified and the total is zero.
 */
package com.zalmefen.myTasksImpl.pages.customer.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.myTasksImpl.pages.customer.interactors.GardeTiaReducer
import com.zalmefen.myTasksImpl.pages.customer.interactors.GardeTiaReducer.State
import com.zalmefen.myTasksImpl.pages.customer.presentation.GardeTiaView.TaskListItem
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.types.TaskType
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver
import com.zalmefen.R
import res.TaskIcons
import res.TaskTitles
import app.resources.ResourceProvider

class GardeTiaPresenter(
    reducer: GardeTiaReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: GardeTiaView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<State>(reducer, lifecycleOwner) {

    private fun renderState(result: State.Success) {

        val gardeTia = result.gardeTia
        with(view) {
            setLoading(true)
            showEmptyState(gardeTia.isEmpty())
            setListVisible(gardeTia.isNotEmpty())
            val totalTasksCount = result.totalGardeTia
            // The total is passed twice: once to pick the plural form and once as the format
            // argument.
            setTitle(resourcesManager.getQuantityString2(R.plurals.customer_tasks_count, totalTasksCount, totalTasksCount))
            // Each item is paired with the one after it, or with null for the last one; for
            // [TOTAL, DRAFTS], TOTAL sees DRAFTS and DRAFTS sees null.
            val tasksList = gardeTia.mapIndexed { index, tasksInfo ->
                val nextTasks = gardeTia.getOrNull(index + 1)
                createTaskItem(tasksInfo, nextTasks)
            }.toMutableList()
            if (result.hasCreateTaskBannerExperiment && result.isVerified && result.totalGardeTia == 0) {
                tasksList.add(TaskListItem.CreateTaskBanner)
            }
            showTasks(tasksList)
        }
    }

    private fun createTaskItem(tasksInfo: State.Success.TasksInfo, nextTasksInfo: State.Success.TasksInfo?): TaskListItem {
        val titleId: Int
        val iconId: Int
        // Every TaskType entry has its own branch, so both vals are assigned before use.
        when (tasksInfo.taskType) {
            TaskType.TOTAL -> {
                titleId = TaskTitles.total
                iconId = TaskIcons.common
            }
            TaskType.IN_PROGRESS -> {
                titleId = TaskTitles.inProgress
                iconId = TaskIcons.inProgress
            }
            TaskType.FINISHED -> {
                titleId = TaskTitles.finished
                iconId = TaskIcons.finished
            }
            TaskType.UNDONE -> {
                titleId = TaskTitles.undone
                iconId = TaskIcons.common
            }
            TaskType.IN_COURT -> {
                titleId = TaskTitles.inCourt
                iconId = TaskIcons.warning
            }
            TaskType.OPENED -> {
                titleId = TaskTitles.opened
                iconId = TaskIcons.opened
            }
            TaskType.ARCHIVE -> {
                titleId = TaskTitles.archive
                iconId = TaskIcons.common
            }
            TaskType.DRAFTS -> {
                titleId = TaskTitles.drafts
                iconId = TaskIcons.common
            }
            TaskType.CANCELED -> {
                titleId = TaskTitles.canceled
                iconId = TaskIcons.warning
            }
        }.exhaustive
        // One flag is true for the row directly before the drafts group, and the other only for
        // the drafts row itself.
        val showLargeSeparator = nextTasksInfo?.taskType == TaskType.DRAFTS
        val showSmallSeparator = tasksInfo.taskType == TaskType.DRAFTS

        // The group's count both selects the plural form and fills the format argument.
        val description = resourcesManager.getQuantityString2(
            R.plurals.customer_tasks_list_task_description,
            tasksInfo.tasksCount,
            tasksInfo.tasksCount
        )
        val title = resourcesManager.getString(titleId)

        return TaskListItem.Tasks(
            taskType = tasksInfo.taskType,
            iconId = iconId,
            title = title,
            description = description,
            smallSeparator = !showLargeSeparator,
            largeSeparator = showSmallSeparator
        )
    }

    override fun onResultUpdated(result: State, updateReason: UpdateReason2) {
        // Taking ::class of the when makes it an expression, so the compiler requires every State
        // subtype to be covered.
        when (result) {
            State.Empty -> view.setLoading(isVisible = false)
            is State.Success -> renderState(result)
        }::class
    }
}
