/*
 * Holds the attention banner row and forwards its close and body clicks to a BannerListener;
 * nothing from the item is bound into it.
 */
package app.offercard

import android.view.ViewGroup
import app.binding4.AttentionBannerBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

class BannerViewHolder(parent: ViewGroup, private val clickListener: BannerListener) :
    BaseViewHolder(parent, LayoutIds.banner) {

    private val binding = AttentionBannerBinding.bind(itemView)

    init {
        with(binding) {
            // Both callbacks are set once at creation and carry no item data, so they stay valid
            // after recycling.
            bannerView.onCloseClickListener = {
                clickListener.onCloseClicked()
            }
            bannerView.onBodyClickListener = {
                clickListener.onBodyClicked()
            }
        }
    }

    interface BannerListener {
        fun onBodyClicked()
        fun onCloseClicked()
    }
}
