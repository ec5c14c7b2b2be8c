/*
 * Defines the display calls the presenter makes: visibility toggles, a title, items and padding
 * for three task sections, and the row model those sections show.
 */
package com.zalmefen.myTasksImpl.pages.executor.presentation

import androidx.annotation.DrawableRes
import com.zalmefen.types.TaskType

interface ExecutorTasksView {
  fun setContentVisible(isVisible: Boolean)
  fun setEmptyViewVisible(isVisible: Boolean)
  fun setButtonVisible(isVisible: Boolean)
  fun setBadgeVisible(isVisible: Boolean)
  fun setTitle(title: String)
  fun setFirstSectionItems(items: List<TasksItem>)
  fun setSecondSectionVisible(isVisible: Boolean)
  fun setSecondSectionItems(items: List<TasksItem>)
  fun setThirdSectionVisible(isVisible: Boolean)
  fun setThirdSectionItems(items: List<TasksItem>)
  fun setFirstSectionPadding(padding: Int)
  fun setSecondSectionPadding(padding: Int)
  fun setThirdSectionPadding(padding: Int)
  fun setPlaceholderVisible(isVisible: Boolean)

  /**
   * One row per task state. The title and description are already-resolved strings, while iconId
   * is a drawable resource id.
   */
  data class TasksItem(val taskType: TaskType, @DrawableRes val iconId: Int, val title: String, val description: String)
}
