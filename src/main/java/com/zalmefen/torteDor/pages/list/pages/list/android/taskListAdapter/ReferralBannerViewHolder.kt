/*
 * Inflates the referral banner layout, shows its close icon and forwards close and invite clicks
 * straight to ReferralBannerCallback. Unlike the sibling holders, it has no isActive check and no
 * bind step.
 */
package com.zalmefen.torteDor.pages.list.pages.list.android.taskListAdapter

import Pn.LayoutIds
import Qn.ReferralBannerBinding
import android.view.ViewGroup
import da.BaseViewHolder

class ReferralBannerViewHolder(
    parent: ViewGroup,
    private val callback: TaskListCallbacks.ReferralBannerCallback
) : BaseViewHolder(parent, LayoutIds.referralBanner) {

    private val binding = ReferralBannerBinding.bind(itemView)

    init {
        binding.b.setCloseIconVisible(true)
        binding.b.setOnCloseIconClick {
            callback.onCloseClick()
        }
        binding.b.setOnInviteButtonClick {
            callback.onInviteClick()
        }
    }
}
