/*
 * Shows single-select items as radio-button rows of a single view type. Stable ids come from each
 * item's id. setItems replaces the list and redraws every row.
 */
package singleselect.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.editTaskImpl.pages.singleSelect.presentation.SingleSelectView2.SingleSelectItem

class SingleSelectAdapter(
    private val clickListeners: ClickListeners
) : RecyclerView.Adapter<SingleSelectViewHolder>() {

    private var items: List<SingleSelectItem> = emptyList()

    init {
        // Stable ids let RecyclerView match rows across notifyDataSetChanged; item ids must then
        // be unique within the list.
        setHasStableIds(true)
    }

    interface ClickListeners : SingleSelectViewHolder.ItemClickListener

    override fun onBindViewHolder(holder: SingleSelectViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectViewHolder {
        return SingleSelectViewHolder(parent, clickListeners)
    }

    override fun getItemCount(): Int = items.count()

    /**
     * Widens the Int id to Long; for example, id 7 becomes 7L.
     */
    override fun getItemId(position: Int): Long = items[position].id.toLong()

    fun setItems(value: List<SingleSelectItem>) {
        items = value
        notifyDataSetChanged()
    }
}
