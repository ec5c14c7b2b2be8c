/*
 * Recycler view holder for the selected offer. The click handlers are attached once in init and
 * read the item stored by bind at the moment of the tap, so the holder can be rebound to other
 * items without registering its listeners again. bind loads the avatar and shows or hides the HTML
 * description, whose links go to onUrlClick.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.android.adapter

import databinding.OffersForCreatorSelectedOfferBinding

import android.content.Context
import android.graphics.Paint
import android.view.ViewGroup

import com.zalmefen.designSystem.view.HelpButton
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersForCreatorState
import com.zalmefen.utils.setHtmlText
import com.zalmefen.utils.setVisibleOrGone

import images.AvatarLoader

import offerModels.OfferStatus

import recycler.BaseViewHolder

import taskCardResources.Layouts

class OffersForCreatorSelectedOfferViewHolder(
    parent: ViewGroup,
    private val clickListener: Listener,
    private val context: Context,
    private val whereOpenUrl: (String) -> Unit
) : BaseViewHolder(parent, Layouts.offersForCreatorSelectedOffer) {

    private val binding = OffersForCreatorSelectedOfferBinding.bind(itemView)
    /**
     * Stays null until bind runs. If a tap comes before that, requireNotNull in the handlers
     * throws, and offer!! throws if the bound item has no offer.
     */
    private var item: OffersForCreatorState.Item.SelectedOffer? = null

    init {
        binding.avatarContainer.setOnClickListener {
            clickListener.onAvatarClick(requireNotNull(item).offer!!.user.id)
        }

        binding.secondaryButton.setOnClickListener {
            clickListener.onSecondaryAction()
        }

        binding.userName.setOnClickListener {
            clickListener.onUserNameClick(requireNotNull(item).offer!!.user.id)
        }

        // Passes both the id and the status of the bound offer's user.
        binding.price.setOnClickListener {
            clickListener.onPriceClick(requireNotNull(item).offer!!.user.id, requireNotNull(item).offer!!.user.status)
        }

        binding.helpButton.setOnClickListener {
            clickListener.onHelpClick(binding.helpButton, requireNotNull(item).offer!!.user.id)
        }

        binding.primaryButton.setOnClickListener {
            clickListener.onPrimaryAction()
        }

        // Set only once here; bind never changes it, so it stays for every item this holder shows.
        binding.oldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
    }

    fun bind(item: OffersForCreatorState.Item.SelectedOffer) {
        this.item = item

        AvatarLoader.load(binding.avatar, item.offer!!.user)

        val description = item.offer!!.user.description
        // A null description hides the view, so a recycled holder does not keep the previous
        // item's text visible.
        if (description == null) {
            binding.description.setVisibleOrGone(false)
        } else {
            binding.description.setVisibleOrGone(true)
            binding.description.setHtmlText(description, { clickListener.onUrlClick(it) })
        }
    }

    interface Listener {
        fun onAvatarClick(offerId: Long)
        fun onPrimaryAction()
        fun onUserNameClick(offerId: Long)
        fun onSecondaryAction()
        fun onHelpClick(button: HelpButton, offerId: Long)
        fun onPriceClick(offerId: Long, status: OfferStatus)
        fun onUrlClick(url: String)
    }
}
