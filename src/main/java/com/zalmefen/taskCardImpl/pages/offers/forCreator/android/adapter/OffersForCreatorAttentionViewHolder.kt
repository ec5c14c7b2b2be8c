/*
 * Recycler view holder for an attention banner that forwards the banner's close and body taps to a
 * Listener. The handlers are set once in init because they do not depend on any bound item.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.android.adapter

import databinding.OffersForCreatorAttentionBinding

import android.view.ViewGroup

import recycler.BaseViewHolder

import taskCardResources.Layouts

class OffersForCreatorAttentionViewHolder(
    parent: ViewGroup,
    private val clickListener: Listener
) : BaseViewHolder(parent, Layouts.offersForCreatorAttention) {

    private val binding = OffersForCreatorAttentionBinding.bind(itemView)

    init {
        binding.banner.setOnCloseClickListener {
            clickListener.onCloseClick()
        }
        binding.banner.setOnBodyClickListener {
            clickListener.onBodyClick()
        }
    }

    interface Listener {
        fun onCloseClick()
        fun onBodyClick()
    }
}
