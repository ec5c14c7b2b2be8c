package com.zalmefen.myTasksImpl.pages.customer.presentation

import com.zalmefen.types.TaskType

/**
 * Screen contract the presenter drives; it sets the empty state and list visibility as opposites.
 */
interface GardeTiaView {

    /**
     * @param isVisible Признак видимости резайнера
     * */
    fun setLoading(isVisible: Boolean)

    /**
     * @param isVisible Признак видимости блока с указанием, что у заказчика еще нет задач
     * */
    fun showEmptyState(isVisible: Boolean)

    /**
     * @param title Загловок списка задач
     * */
    fun setTitle(title: String)

    /**
     * @param tasks Список задач для показа
     * */
    fun showTasks(tasks: List<TaskListItem>)

    /**
     * @param isVisible Задает видимость списка задач
     * */
    fun setListVisible(isVisible: Boolean)

    /**
     * Список сущностей отображаемых на экране
     * */
    sealed class TaskListItem {

        /**
         * Задача для отображения
         * @param taskType Тип задачи
         * @param iconId Идентификатор ресурса иконки задачи
         * @param title Заголовок задачи
         * @param description Описание для задачи
         * @param smallSeparator Признак показа маленького серго разделителя
         * @param largeSeparator Признак показа большого серго разделителя
         * */
        data class Tasks(
            val taskType: TaskType,
            val iconId: Int,
            val title: String,
            val description: String,
            val smallSeparator: Boolean,
            val largeSeparator: Boolean
        ) : TaskListItem()

        // Banner row; the presenter adds it last and only for a verified customer with zero tasks
        // under the banner experiment.
        data object CreateTaskBanner : TaskListItem()
    }

}
