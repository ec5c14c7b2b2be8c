/*
 * Row for a single region: bind stores the item and shows its name and selected state, and a tap
 * reports that region's id to the listener.
 */
package region.select

import android.view.View
import android.view.ViewGroup
import app.di.registrar.RegionLayouts
import app.taskcard.binding.CheckBoxCellThirdBinding
import com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation.RegionView
import common.viewholder.BaseViewHolder

class CheckedRegionViewHolder(
    parent: ViewGroup,
    private val callback: RegionSelectListener
) : BaseViewHolder(parent, RegionLayouts.CHECKED_REGION_LAYOUT) {

    private val binding = CheckBoxCellThirdBinding.bind(itemView)

    /**
     * Reassigned on each bind because the row is reused, so it refers to the last bound region.
     */
    private var selectedItem: RegionView.RegionItem.Region? = null

    init {
        binding.checkBoxComment.setOnClickListener(::onItemClick)
    }

    private fun onItemClick(view: View) {
        // A click must come after bind; before it the item is null and this throws.
        callback.onRegionSelected(selectedItem!!.id)
    }

    fun bind(item: RegionView.RegionItem.Region) {
        selectedItem = item
        binding.checkBoxComment.title = item.name
        binding.checkBoxComment.setChecked(item.isSelected)
    }

    interface RegionSelectListener {
        fun onRegionSelected(regionId: Long)
    }
}
