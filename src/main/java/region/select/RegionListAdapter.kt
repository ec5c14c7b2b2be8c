/*
 * Shows a region list made of a select-all row and region rows, mapping each item kind to a view
 * type and its holder. One callback serves both holders' listener interfaces. setItems replaces
 * the whole list and redraws every row; ids come from region ids, with a fixed id for the
 * select-all row.
 */
package region.select

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.android.util.UnknownViewTypeException
import com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation.RegionView

class RegionListAdapter(private val callback: RegionCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<RegionView.RegionItem> = emptyList()

    init {
        // Stable ids let RecyclerView keep row identity across full refreshes, so every item id
        // must be unique.
        setHasStableIds(true)
    }

    override fun getItemCount() = items.size

    /**
     * The select-all row takes -1, so region ids must differ from it.
     */
    override fun getItemId(position: Int): Long = when (val item = items[position]) {
        is RegionView.RegionItem.Region -> item.id
        is RegionView.RegionItem.SelectAllRegions -> -1
    }

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is RegionView.RegionItem.SelectAllRegions -> TYPE_ALL_REGION
        is RegionView.RegionItem.Region -> TYPE_CHECKED_REGION
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // The casts hold because the holder was created from the view type of the item at this
            // same position.
            holder is AllRegionViewHolder -> holder.bind(items[position] as RegionView.RegionItem.SelectAllRegions)
            holder is CheckedRegionViewHolder -> holder.bind(items[position] as RegionView.RegionItem.Region)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_ALL_REGION -> AllRegionViewHolder(parent, callback)
            TYPE_CHECKED_REGION -> CheckedRegionViewHolder(parent, callback)
            else -> throw UnknownViewTypeException(viewType)
        }

    fun setItems(value: List<RegionView.RegionItem>) {
        items = value
        // Every row is rebound, since no diff between old and new lists is computed.
        notifyDataSetChanged()
    }

    /**
     * A single object receives both region taps and select-all taps.
     */
    interface RegionCallback : CheckedRegionViewHolder.RegionSelectListener, AllRegionViewHolder.AllSelectListener

    companion object {
        private const val TYPE_ALL_REGION = 0
        private const val TYPE_CHECKED_REGION = 1
    }
}
