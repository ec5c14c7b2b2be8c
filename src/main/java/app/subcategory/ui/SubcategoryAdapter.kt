/*
 * Shows subcategory items in a RecyclerView, one SubcategoryViewHolder per row, with every holder
 * reporting clicks to the single listener passed in. setItems swaps the whole list and redraws
 * every row, and stable ids come from each item's subcategoryId.
 */
package app.subcategory.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.presentation.SubcategoriesView

class SubcategoryAdapter(
    private val onItemClickListener: OnItemClickListener,
) : RecyclerView.Adapter<SubcategoryViewHolder>() {

    private var items: List<SubcategoriesView.SubcategoryItem> = listOf()

    init {
        // Stable ids need subcategoryId to be unique within the list, otherwise RecyclerView can
        // mix up rows.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: SubcategoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubcategoryViewHolder {
        return SubcategoryViewHolder(parent, onItemClickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].subcategoryId
    }

    fun setItems(value: List<SubcategoriesView.SubcategoryItem>) {
        items = value
        notifyDataSetChanged()
    }

    interface OnItemClickListener :
        SubcategoryViewHolder.OnSubcategoryClickListener
}
