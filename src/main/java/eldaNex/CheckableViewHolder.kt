/*
 * Row holder for one selectable Variant in the offer pack list: bind writes duration, sum and
 * selection state into the radio option layout, and a tap on the whole row reports the bound
 * item's tempId.
 */
package eldaNex

import android.view.ViewGroup
import app.binding4.RadioOptionBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionView.ZendaLixItem.Variant

internal class CheckableViewHolder(
    parent: ViewGroup,
    private val callback: CheckableClickListener
) : BaseViewHolder(parent, LayoutIds.OFFER_PACK_VARIANT) {
    private val binding: RadioOptionBinding = RadioOptionBinding.bind(itemView)

    interface CheckableClickListener {
        fun onClick(tempId: String)
    }

    private var currentItem: Variant? = null

    init {
        // The row must be bound before it is tapped, since currentItem starts null and is read
        // with !! at click time.
        itemView.setOnClickListener { this.callback.onClick(this.currentItem!!.tempId) }
    }

    fun bind(item: Variant) {
        this.currentItem = item
        binding.title.text = item.durationText
        binding.subtitle.text = item.sumText
        binding.radioButton.isChecked = item.isSelected
    }
}
