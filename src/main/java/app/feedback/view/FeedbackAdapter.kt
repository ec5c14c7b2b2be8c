/*
 * Adapter for a list of PhotoItem entries: Image items get an AttachmentViewHolder and Info items
 * a FeedbackTextViewHolder, keyed by the ViewId constants. The one Callbacks object passed in is
 * handed to every holder. submitList diffs the current list against the new one, swaps the list,
 * then dispatches the changes.
 */
package app.feedback.view

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.android.util.UnknownViewTypeException
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation.FeedbackView.PhotoItem

internal class FeedbackAdapter(private val callback: Callbacks) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<PhotoItem> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is PhotoItem.Image -> ViewId.ATTACHMENT
            is PhotoItem.Info -> ViewId.ATTACHMENT_ADD
        }
    }

    /**
     * The casts hold only because getItemViewType and onCreateViewHolder use the same
     * type-to-holder mapping.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is PhotoItem.Image -> (holder as AttachmentViewHolder).bind(item)
            is PhotoItem.Info -> (holder as FeedbackTextViewHolder).bind(item)
        }
    }

    /**
     * A view type other than the two ViewId constants throws UnknownViewTypeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewId.ATTACHMENT -> AttachmentViewHolder(parent, callback)
            ViewId.ATTACHMENT_ADD -> FeedbackTextViewHolder(parent, callback)
            else -> throw UnknownViewTypeException(viewType)
        }
    }

    fun submitList(list: List<PhotoItem>) {
        // The diff needs the old list, so it is computed before the swap; items is replaced before
        // dispatch so counts match the new list when the notifications run.
        val diff = DiffUtil.calculateDiff(DiffCallback(items, list))
        items = list
        diff.dispatchUpdatesTo(this)
    }

    class DiffCallback(
        private val oldList: List<PhotoItem>,
        private val newList: List<PhotoItem>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            // A class mismatch is never the same item; Image entries match by id and Info entries
            // by text.
            if (old::class != new::class) return false
            return when (old) {
                is PhotoItem.Image -> new is PhotoItem.Image && old.id == new.id
                is PhotoItem.Info -> new is PhotoItem.Info && old.text == new.text
            }
        }

        /**
         * Compares with equals, so any changed field of a matching item triggers a rebind.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    companion object ViewId {
        const val ATTACHMENT = 1
        const val ATTACHMENT_ADD = 2
    }

    /**
     * Combines both holder listener interfaces so one object serves every row type.
     */
    interface Callbacks : FeedbackTextViewHolder.TextClickListener, AttachmentViewHolder.AttachmentListener
}
