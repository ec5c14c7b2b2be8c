/*
 * Renders a SelectedOfferCompact with avatar, rating, price and description, and routes three taps
 * to an OfferListener: the whole row, the footer row and the header row. Listeners are set once in
 * init and read the item field that bind fills, so each tap uses the last bound item. They read it
 * with !!, so they assume bind has already run.
 */
package app.offercard

import android.view.ViewGroup
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersView.OffersItem
import com.zalmefen.utils.setVisible
import app.binding4.ProfileDetailsBinding2
import app.imageLoading.ImageLoaderHolder
import app.features2.LayoutIds
import app.features2.StringResources
import common.viewholder.BaseViewHolder

class OfferViewHolder(
    parent: ViewGroup,
    private val clickListener: OfferListener
) : BaseViewHolder(parent, LayoutIds.offer) {

    private val binding = ProfileDetailsBinding2.bind(itemView)

    private var item: OffersItem.SelectedOfferCompact? = null

    interface OfferListener {
        fun onProfileClick(userId: Long, offerId: Long)
        fun onUserOfferClick(userId: Long, offerId: Long)
        fun onCancelOffer(offerId: Long)
    }

    init {
        itemView.setOnClickListener { clickListener.onProfileClick(item!!.userId, item!!.id!!) }
        binding.footerRow.setOnClickListener { clickListener.onUserOfferClick(item!!.userId, item!!.offerId) }
        // The header row starts the cancel callback and is visible only when callButtonVisible is
        // set.
        binding.headerRow.setOnClickListener { clickListener.onCancelOffer(item!!.offerId) }
    }

    fun bind(item: OffersItem.SelectedOfferCompact) {
        this.item = item

        ImageLoaderHolder.loadImageOrPlaceholder(binding.avatar, item.avatarUrl)
        binding.subtitleText.text = item.authorName
        binding.chevronIcon.setVisible(item.isVerified)
        binding.statusIcon.setVisible(item.hasInsurance)
        binding.detailsRow.setVisible(item.showRating)
        binding.detailLabel.text = item.averageReviewScore
        binding.detailValue.setVisible(item.reviewsText.isNullOrBlank().not())
        binding.detailValue.text = item.reviewsText
        // The action row stays visible if either rating or reviews is shown; for example
        // showRating false with reviewsText "12 reviews" keeps it visible, while no rating and
        // blank reviews hide it.
        binding.actionRow.setVisible(item.showRating || item.reviewsText.isNullOrBlank().not())
        with(binding.valueText) {
            // priceValue is formatted through a string resource looked up on the view's context at
            // each bind.
            text = context.resources.getString(StringResources.priceFormat, item.priceValue)
        }
        // description is non-null here, and a blank one hides the name text.
        binding.nameText.setVisible(item.description.isBlank().not())
        binding.nameText.text = item.description
        binding.contentLayout.setVisible(item.callWriteVisible)
        binding.headerRow.setVisible(item.callButtonVisible)
    }
}
