/*
 * Shows task categories in a RecyclerView, one comment cell per item with the title as text and
 * the description as the comment. The owner replaces the public items list and must call a notify
 * method afterwards, because the adapter does not observe the list. A tap is resolved when it
 * happens: the holder reads the item at its current adapter position and passes it to the
 * CategoryClickListener given at construction. There is exactly one view type, so creating,
 * binding and clicking all assume every item is a TaskCategory.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.categories.android

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.android.util.UnknownViewTypeException
import com.zalmefen.zenreRiaSettingsImpl.R
import app.taskcard.binding.CommentCellBinding
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation.TasksCategoriesView
import com.zalmefen.utils.hasAdapterPosition
import common.viewholder.BaseViewHolder

class TasksCategoriesAdapter(
    private val callback: CategoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<TasksCategoriesView.CategoryItem> = emptyList()

    companion object {

        private const val ITEM_TYPE_CATEGORY = 0
    }

    interface CategoryClickListener {

        fun onCategoryClick(category: TasksCategoriesView.CategoryItem.TaskCategory)
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it compiles only while TaskCategory is the sole
        // CategoryItem subtype; adding a subtype breaks compilation here until it gets its own
        // view type.
        return when (items[position]) {
            is TasksCategoriesView.CategoryItem.TaskCategory -> ITEM_TYPE_CATEGORY
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_CATEGORY -> CategoryViewHolder(parent)
            else -> throw UnknownViewTypeException(viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left unbound without an error.
        when (holder) {
            is CategoryViewHolder -> holder.bind(items[position] as TasksCategoriesView.CategoryItem.TaskCategory)
        }
    }

    /**
     * Declared inner so the click handler can read the adapter's current items and callback.
     */
    inner class CategoryViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.comment_cell) {

        private val binding = CommentCellBinding.bind(itemView)

        fun bind(listItem: TasksCategoriesView.CategoryItem.TaskCategory) {
            binding.commentCell.setText(listItem.title)
            binding.commentCell.comment = listItem.description
        }

        init {
            // The listener is attached once per holder rather than on every bind, and it reads
            // items at click time, so it always sees the list currently assigned.
            itemView.setOnClickListener {
                if (hasAdapterPosition()) {
                    callback.onCategoryClick(items[adapterPosition] as TasksCategoriesView.CategoryItem.TaskCategory)
                }
            }
        }
    }
}
