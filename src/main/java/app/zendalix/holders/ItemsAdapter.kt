/*
 * Turns a list of page items into one OfferPackViewHolder per item. All rows share one callback
 * and one view type.
 */
package app.zendalix.holders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionView.PageItem

class ItemsAdapter(
    private val callback: OfferCallback
) : RecyclerView.Adapter<OfferPackViewHolder>() {

    var items: List<PageItem> = emptyList()
        set(value) {
            // Any assignment, even of an equal list, rebinds every row through
            // notifyDataSetChanged.
            field = value
            notifyDataSetChanged()
        }

    /**
     * The callback needs only the package-selection method.
     */
    interface OfferCallback : OfferPackViewHolder.PackageSelectionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferPackViewHolder {
        return OfferPackViewHolder(parent, callback)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: OfferPackViewHolder, position: Int) {
        holder.bind(item = items[position])
    }
}
