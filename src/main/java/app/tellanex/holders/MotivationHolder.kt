/*
 * Shows a motivation block's title and text in an attention banner. It reports body and close taps
 * to the callback, tagged with the motivationType of that block.
 */
package app.tellanex.holders

import android.view.ViewGroup
import app.binding.AttentionBannerBinding
import app.features2.LayoutIds
import com.zalmefen.torteDor.pages.list.pages.list.presentation.TaskListView.TaskListItem.Motivation
import com.zalmefen.utils.hasAdapterPosition
import common.viewholder.BaseViewHolder

class MotivationHolder(
    parent: ViewGroup,
    private val callback: HolderCallbacks.MotivationCallback
) : BaseViewHolder(parent, LayoutIds.attention_banner) {

    private val binding = AttentionBannerBinding.bind(itemView)
    /**
     * Both click handlers read this, so bind must run before a tap is handled; reading an unset
     * lateinit throws.
     */
    private lateinit var motivationBlock: Motivation

    fun bind(result: Motivation) {
        this.motivationBlock = result
        binding.banner.setTitle(result.title)
        binding.banner.setBodyText(result.text)
    }

    private fun onBodyClick() {
        if (hasAdapterPosition) {
            callback.onBodyClick(motivationBlock.motivationType)
        }
    }

    private fun onCloseClick() {
        if (hasAdapterPosition) {
            callback.onCloseClick(motivationBlock.motivationType)
        }
    }

    init {
        binding.banner.setOnBodyClickListener { onBodyClick() }
        binding.banner.setOnCloseClickListener { onCloseClick() }
    }
}
