/*
 * Row holding the select-all checkbox: a tap is forwarded to the listener, and bind shows the
 * item's selected flag.
 */
package region.select

import android.view.View
import android.view.ViewGroup
import app.di.registrar.RegionLayouts
import app.taskcard.binding.CheckBoxCommentListBinding
import com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation.RegionView
import common.viewholder.BaseViewHolder

class AllRegionViewHolder(
    parent: ViewGroup,
    private val callback: AllSelectListener
) : BaseViewHolder(parent, RegionLayouts.ALL_REGION_LAYOUT) {

    private val binding = CheckBoxCommentListBinding.bind(itemView)

    init {
        // The click only notifies the listener; the checked state shown comes from the next bind
        // with the updated item.
        binding.checkBoxComment.setOnClickListener(::onClick)
    }

    private fun onClick(view: View) {
        callback.onAllSelected()
    }

    fun bind(item: RegionView.RegionItem.SelectAllRegions) {
        binding.checkBoxComment.setChecked(item.isSelected)
    }

    interface AllSelectListener {
        fun onAllSelected()
    }
}
