/*
 * Shows a list of categories, each row displaying its description, and reports the category id of
 * a tapped row to the listener given at construction. setItems replaces the whole list and redraws
 * every row. Each holder keeps the item it last bound, so a single click listener installed at
 * creation always reports the row's current category.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.LayoutRes
import com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation.CategoriesView
import common.viewholder.BaseViewHolder
import ui.viewbinding2.ConstraintTextImageBinding

/**
 * The categories page's rows: each shows a category's name; a tap reports its id.
 */
class CategoriesAdapter(
    private val onItemClickListener: OnItemClickListener,
) : RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {

    private var items: List<CategoriesView.CategoryItem> = listOf()

    /**
     * Stable ids come from getItemId, so each categoryId in a list has to be distinct for
     * RecyclerView to match rows across updates.
     */
    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryViewHolder(parent)

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].categoryId

    fun setItems(value: List<CategoriesView.CategoryItem>) {
        items = value
        // Rebinds every row, because no per-item diff is computed.
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(parent: ViewGroup) : BaseViewHolder(parent, LayoutRes.constraint_text_image) {

        private val binding = ConstraintTextImageBinding.bind(itemView)

        /**
         * Stays null until the first bind, so a tap before any bind reports nothing.
         */
        private var category: CategoriesView.CategoryItem? = null

        init {
            // Installed once per holder. It reads the category field, which bind overwrites, so a
            // recycled holder reports the item it now shows.
            itemView.setOnClickListener { category?.let { onItemClickListener.onItemClick(it.categoryId) } }
        }

        fun bind(item: CategoriesView.CategoryItem) {
            category = item
            binding.subtitleView.text = item.description
        }
    }

    interface OnItemClickListener {
        fun onItemClick(categoryId: Long)
    }
}
