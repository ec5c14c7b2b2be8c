/*
 * Backs the close-task reason list. Each reason gets a ReasonViewHolder that shares one click
 * listener, and stable ids come from each reason's id field. setItems swaps in the whole list and
 * rebinds every row.
 */
package app.closetask.reasons

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation.CloseTaskReasonView

class ReasonsAdapter(
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<ReasonViewHolder>() {

    init {
        // Stable ids let RecyclerView match rows by reason id across notifyDataSetChanged, so
        // reason ids must be unique within one list.
        setHasStableIds(true)
    }

    private var items: List<CloseTaskReasonView.ReasonItem> = emptyList()

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        return ReasonViewHolder(parent, onItemClickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Reads the id straight from the item, so the position must be within the current items
        // list.
        return items[position].id
    }

    fun setItems(value: List<CloseTaskReasonView.ReasonItem>) {
        items = value
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(reasonItem: CloseTaskReasonView.ReasonItem?)
    }
}
