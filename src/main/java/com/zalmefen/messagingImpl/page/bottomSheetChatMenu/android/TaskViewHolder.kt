/*
 * Fills a task_item card with the task's name, details line, icon and optional action button. It
 * forwards a card click with its position to the listener, and an action click to a callback
 * chosen by the button's type.
 */
package com.zalmefen.messagingImpl.page.bottomSheetChatMenu.android

import android.view.View
import android.view.ViewGroup
import com.zalmefen.messagingImpl.R
import app.ui.binding.TaskItemBinding
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation.ChatMenuView
import com.zalmefen.utils.setInvisible
import app.imageLoading.ImageLoaderHolder
import common.viewholder.BaseViewHolder

internal class TaskViewHolder(
  parent: ViewGroup,
  private val onClickListener: TaskViewHolder.TaskActionListener,
) :
    BaseViewHolder(parent, R.layout.task_item) {

  interface TaskActionListener {
    fun onStartReview(taskInfo: ChatMenuView.TaskItem)
    fun onTaskClick(taskId: Int, position: Int)
    fun onDraneZa(taskInfo: ChatMenuView.TaskItem)
  }

  private val binding: TaskItemBinding = TaskItemBinding.bind(itemView)

  fun bind(item: ChatMenuView.TaskItem, position: Int) {
    // Listeners are reset on every bind so a recycled holder reports its current item and
    // position.
    binding.root.setOnClickListener { onCardClick(item, position, it) }
    binding.titleView.text = item.taskName
    // Price, state and offer count are joined with a bullet operator character.
    binding.detailsView.text = with(item) { "$taskPrice \u2219 $taskState \u2219 $offerCount" }
    // Invisible rather than gone, so cards keep the same layout whether or not they have a button.
    binding.actionButton.setInvisible(item.button == null)
    // A null button gives empty text.
    binding.actionButton.text = item.button?.buttonText.orEmpty()
    binding.actionButton.setOnClickListener { onActionClick(item, it) }
    ImageLoaderHolder.getImageLoader().load(binding.iconView, item.iconUrl, null)
  }

  private fun onCardClick(item: ChatMenuView.TaskItem, position: Int, view: View) {
    onClickListener.onTaskClick(item.taskId, position)
  }

  private fun onActionClick(item: ChatMenuView.TaskItem, view: View) {
    // The button's type decides which callback fires. A null button does nothing, and in that
    // case the button is already hidden by bind.
    when (item.button) {
      is ChatMenuView.ChatMenuButton.DraneZaButton -> {
        onClickListener.onDraneZa(item)
      }
      is ChatMenuView.ChatMenuButton.StartReviewButton -> {
        onClickListener.onStartReview(item)
      }
      null -> {
        // do nothing
      }
    }
  }
}
