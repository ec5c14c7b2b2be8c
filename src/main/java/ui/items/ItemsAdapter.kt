/*
 * Feeds a list of items into radio rows, giving each new holder the same callback. An update
 * replaces the whole list and redraws it, and item ids serve as stable ids.
 */
package ui.items

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation.CloseTaskWorkStateView.Item

class ItemsAdapter(private val callback: ItemCallback) : RecyclerView.Adapter<ItemViewHolder>() {

    private var list: List<Item> = listOf()

    init {
        // Stable ids come from Item.id, so ids must be unique within a list for RecyclerView to
        // track rows correctly.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(parent, callback)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return list[position].id
    }

    /**
     * Stores the given list as is and rebinds every row after replacing it.
     */
    fun setItems(value: List<Item>) {
        list = value
        notifyDataSetChanged()
    }

    interface ItemCallback : ItemViewHolder.ItemClickListener {

    }

}
