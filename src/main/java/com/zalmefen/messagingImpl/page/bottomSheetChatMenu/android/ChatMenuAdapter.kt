/*
 * Feeds task items to the pager, creating one TaskViewHolder per page that reports clicks to the
 * listener given at construction.
 */
package com.zalmefen.messagingImpl.page.bottomSheetChatMenu.android

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation.ChatMenuView

internal class ChatMenuAdapter(private val onClickListener: ChatMenuClickListener) :
    RecyclerView.Adapter<TaskViewHolder>() {

  private var items: List<ChatMenuView.TaskItem> = listOf()

  override fun getItemCount() = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TaskViewHolder(parent, onClickListener)

  override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
    holder.bind(items[position], position)
  }

  /**
   * Replaces the whole list and rebinds every page; there is no diffing, so every visible card is
   * redrawn.
   */
  fun setItems(value: List<ChatMenuView.TaskItem>) {
    items = value
    notifyDataSetChanged()
  }

  /**
   * Adds nothing to TaskActionListener, so the listener passes straight to each holder.
   */
  interface ChatMenuClickListener : TaskViewHolder.TaskActionListener
}
