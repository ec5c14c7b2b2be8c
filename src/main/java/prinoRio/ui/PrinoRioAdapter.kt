/*
 * Shows ExecutorItem rows in a RecyclerView, creating a PrinoRioViewHolder for each row and
 * passing row clicks to the Callback.
 */
package prinoRio.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation.CloseTaskPrinoRioView.ExecutorItem

class PrinoRioAdapter(private val callback: Callback) : RecyclerView.Adapter<PrinoRioViewHolder>() {

    var items: List<ExecutorItem> = emptyList()
        set(value) {
            field = value
            // Any new list redraws every row, because no per-item changes are computed.
            notifyDataSetChanged()
        }

    init {
        // Stable ids come from ExecutorItem.id, so ids must be unique within items. RecyclerView
        // only allows this call before the adapter has observers, which is why it sits in init.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: PrinoRioViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrinoRioViewHolder {
        return PrinoRioViewHolder(parent, callback)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun getItemId(position: Int): Long {
        return items[position].id
    }

    /**
     * Adds nothing to the view holder's listener; callers implement this type.
     */
    interface Callback : PrinoRioViewHolder.ExecutorClickListener
}
