/*
 * Shows an attention banner with no bound data and passes its body and close taps to the
 * insufficient-tasks callback, only while hasAdapterPosition is true.
 */
package app.tellanex.holders

import android.view.ViewGroup
import app.binding.AttentionBannerExtraBinding
import app.features2.LayoutIds
import com.zalmefen.utils.hasAdapterPosition
import com.zalmefen.utils.visible
import common.viewholder.BaseViewHolder

class InsufficientTasksHolder(
    parent: ViewGroup,
    private val callback: HolderCallbacks.InsufficientTasksCallback
) : BaseViewHolder(parent, LayoutIds.attention_banner_extra) {
    private val binding = AttentionBannerExtraBinding.bind(itemView)

    /**
     * Nothing in this holder resets the divider, so a recycled holder keeps the last value set
     * here.
     */
    fun setDividerVisible(isDividerVisible: Boolean) {
        binding.divider.visible = isDividerVisible
    }

    private fun onBodyClick(){
        if (hasAdapterPosition) {
            callback.onBodyClick()
        }
    }

    private fun onCloseClick(){
        if (hasAdapterPosition) {
            callback.onCloseClick()
        }
    }

    init {
        binding.banner.setOnBodyClickListener { onBodyClick() }
        binding.banner.setOnCloseClickListener { onCloseClick() }
    }
}
