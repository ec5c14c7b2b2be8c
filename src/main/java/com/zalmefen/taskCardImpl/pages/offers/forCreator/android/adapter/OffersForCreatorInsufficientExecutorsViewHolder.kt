/*
 * Recycler view holder for the insufficient-executors banner. The banner's disclosure is hidden
 * and only its close tap is passed on, through the Listener, so the banner has no body action.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.android.adapter

import databinding.OffersForCreatorInsufficientExecutorsBinding

import android.view.ViewGroup

import recycler.BaseViewHolder

import taskCardResources.Layouts

class OffersForCreatorInsufficientExecutorsViewHolder(
    parent: ViewGroup,
    private val onInsufficientExecutorsClickListener: Listener
) : BaseViewHolder(parent, Layouts.offersForCreatorInsufficientExecutors) {

    private val binding = OffersForCreatorInsufficientExecutorsBinding.bind(itemView)

    init {
        // Hidden because this holder wires no body click.
        binding.banner.setDisclosureVisible(false)
        binding.banner.setOnCloseClickListener {
            onInsufficientExecutorsClickListener.onCloseClick()
        }
    }

    interface Listener {
        fun onCloseClick()
    }
}
