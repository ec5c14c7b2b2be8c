/*
 * Declares the surface the tasks list presenter draws on. It offers visibility toggles for
 * loading, progress, error, placeholder and list, a title, a reset, and the row types it displays.
 */
package com.zalmefen.tasksListImpl.presentation

import androidx.annotation.DrawableRes

interface TasksListView {
    fun setLoadingVisible(isVisible: Boolean)
    fun showTasks(tasks: List<TasksListViewItem>)
    fun showNoTasksMessage(isVisible: Boolean)
    fun showProgress(isVisible: Boolean)
    fun showTaskList(isVisible: Boolean)
    fun showEmptyPlaceholder(isVisible: Boolean)
    fun showTitle(text: String)
    fun resetState()
    fun showError(isVisible: Boolean)

    /**
     * List rows are a task row, the create-task banner and the progress row that the presenter
     * appends for LoadMore updates.
     */
    sealed class TasksListViewItem {
        data class Task(
            val taskId: Long,
            val categoryId: Long,
            val title: String,
            val isRecommended: Boolean,
            val isRegular: Boolean,
            val statusTextVariantList: List<String>,
            val budgetConstraint: String,
            val budget: String,
            @DrawableRes val badges: List<Int>,
            val address: String?
        ) : TasksListViewItem()

        data object CreateTaskBanner : TasksListViewItem()
        data object Progress : TasksListViewItem()
    }
}
