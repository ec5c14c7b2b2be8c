/*
 * Shows photo items in a RecyclerView: Image items are bound by PhotoViewHolder2 and Info items by
 * PhotoViewHolder. The view type from getItemViewType picks the holder built in
 * onCreateViewHolder, and onBindViewHolder casts the holder back by the item's class, so both
 * mappings must stay in step. submitList diffs the old list against the new one with DiffCallback
 * and dispatches only the changed positions.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.android

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.android.util.UnknownViewTypeException
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation.FeedbackForCreatorView

class FeedbackForCreatorAdapter(
    private val callback: Callback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until the first submitList; only submitList replaces it.
     */
    private var items: List<FeedbackForCreatorView.PhotoItem> = emptyList()

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is FeedbackForCreatorView.PhotoItem.Image -> VIEW_TYPE_IMAGE
            is FeedbackForCreatorView.PhotoItem.Info -> VIEW_TYPE_INFO
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only getItemViewType produces these values, so the exception is reached only if the two
        // mappings drift apart.
        return when (viewType) {
            VIEW_TYPE_IMAGE -> PhotoViewHolder2(parent, callback)
            VIEW_TYPE_INFO -> PhotoViewHolder(parent, callback)
            else -> throw UnknownViewTypeException(viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because an Image always gets a PhotoViewHolder2 and an Info always gets a
        // PhotoViewHolder.
        when (val item = items[position]) {
            is FeedbackForCreatorView.PhotoItem.Image -> (holder as PhotoViewHolder2).bind(item)
            is FeedbackForCreatorView.PhotoItem.Info -> (holder as PhotoViewHolder).bind(item)
        }
    }

    fun submitList(newItems: List<FeedbackForCreatorView.PhotoItem>) {
        // Считаем разницу между списками. Это нужно чтобы перезаргужать только те айтемы, которые изменились
        val diffResult = DiffUtil.calculateDiff(
            DiffCallback(
                oldList = items,
                newList = newItems,
            ),
        )
        // Список в адаптере необходимо обновить до того, как применить дифф, иначе все сломается
        this.items = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    class DiffCallback(
        private val oldList: List<FeedbackForCreatorView.PhotoItem>,
        private val newList: List<FeedbackForCreatorView.PhotoItem>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean {
            val oldItem = oldList[oldItemPosition] // Элемент в старом списке
            val newItem = newList[newItemPosition] // Элемент в новом списке

            // Если это не один и тот же класс значит это разные айтемы
            if (oldItem::class != newItem::class) {
                return false
            }

            return when (oldItem) {
                is FeedbackForCreatorView.PhotoItem.Image -> {
                    // Images are matched by id, so an Image whose url or loading state changes
                    // keeps its row and gets a content update instead of a removal plus an
                    // insertion.
                    newItem is FeedbackForCreatorView.PhotoItem.Image &&
                        oldItem.id == newItem.id
                }

                is FeedbackForCreatorView.PhotoItem.Info -> {
                    // Info items are matched by text, so a changed text counts as a removal plus
                    // an insertion.
                    newItem is FeedbackForCreatorView.PhotoItem.Info &&
                        oldItem.text == newItem.text
                }
            }
        }

        /**
         * Only pairs already matched by areItemsTheSame reach this check; what counts as changed
         * depends on PhotoItem's equals.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    /**
     * One object has to serve both holder callback types, because the adapter passes the same
     * callback to every holder.
     */
    interface Callback :
        PhotoViewHolder2.PhotoCallback,
        PhotoViewHolder.PhotoClickCallback

    companion object {
        private const val VIEW_TYPE_IMAGE = 1
        private const val VIEW_TYPE_INFO = 2
    }
}
