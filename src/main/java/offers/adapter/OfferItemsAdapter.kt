/*
 * Shows a list of Badge items in a RecyclerView, all bound through one holder type that shares one
 * click callback.
 */
package offers.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexView.Badge

class OfferItemsAdapter(
    private val callback: OfferItemsAdapterCallback
) : RecyclerView.Adapter<OfferViewHolder>() {
    interface OfferItemsAdapterCallback : OfferViewHolder.OfferClickListener

    /**
     * Assigning a new list makes the RecyclerView rebind every row.
     */
    var items: List<Badge> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * viewType is ignored, since every row uses the same holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder =
        OfferViewHolder(parent, callback)

    override fun getItemCount(): Int = items.size
}
