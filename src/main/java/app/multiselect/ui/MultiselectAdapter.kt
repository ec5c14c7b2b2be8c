/*
 * Shows a list of multiselect items in a RecyclerView. Each item is bound to a
 * MultiselectViewHolder, which reports switch toggles to the shared click listeners.
 */
package app.multiselect.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.editTaskImpl.pages.multiSelect.presentation.MultiSelectView

class MultiselectAdapter(
    private val clickListeners: ClickListeners
) : RecyclerView.Adapter<MultiselectViewHolder>() {

    interface ClickListeners : MultiselectViewHolder.ClickListener {}

    init {
        // Stable ids come from each item's id, so ids must be unique within the list.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: MultiselectViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiselectViewHolder {
        return MultiselectViewHolder(parent, clickListeners)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id.toLong()

    private var items: List<MultiSelectView.MultiselectItem> = emptyList()
    /**
     * The whole list is swapped and every row is refreshed. Until the first call, the adapter
     * shows no rows.
     */
    fun setItems(value: List<MultiSelectView.MultiselectItem>) {
        items = value
        notifyDataSetChanged()
    }
}
