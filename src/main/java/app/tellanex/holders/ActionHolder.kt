/*
 * Inflates the influencer banner layout and sends every tap on its banner view to the callback's
 * onTaskActionClick, with no item data bound.
 */
package app.tellanex.holders

import android.view.ViewGroup
import app.binding.InfluencerBannerBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

class ActionHolder(
    parent: ViewGroup,
    callback: HolderCallbacks.TaskCallback,
) : BaseViewHolder(parent, LayoutIds.influencer_banner) {

    private val binding = InfluencerBannerBinding.bind(itemView)

    init {
        binding.banner.setOnClickListener {
            callback.onTaskActionClick()
        }
    }

}
