/*
 * Binds a compact offer card whose background can fade from the highlight color to the normal one.
 * A bind whose payloads hold BACKGROUND_ANIMATION_PAYLOAD starts the fade; any other bind cancels
 * it and sets the static color. In both cases the texts, avatar and visibility flags are then
 * bound from the item. A click reports the bound item's user id and offer id.
 */
package app.offercard

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.ViewGroup
import app.binding4.AvatarCardBinding
import app.features2.ColorRes
import app.features2.LayoutIds
import app.features2.StringResources
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersView.OffersItem.UnselectedOfferCompact
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder

class OfferBackgroundHolder(
    parent: ViewGroup,
    private val listener: OfferBackgroundListener
) : BaseViewHolder(parent, LayoutIds.item_offer_compact) {

    private val binding = AvatarCardBinding.bind(itemView)
    private val argbEvaluator = ArgbEvaluator()
    private val startColor = itemView.context.getColor(ColorRes.offer_highlighted)
    private val endColor = itemView.context.getColor(ColorRes.offer_background)
    /**
     * The update listener blends by animatedFraction, which runs from 0 to 1 over the 1000 ms. At
     * fraction 0.5, for example, the color is halfway from startColor to endColor.
     */
    private val backgroundAnimator =
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 1000L
            addUpdateListener { animator ->
                itemView.setBackgroundColor(
                    argbEvaluator.evaluate(
                        animator.animatedFraction,
                        startColor,
                        endColor
                    ) as Int
                )
            }
        }
    /**
     * Set on each bind and read by the click listener, so bind must run before the first click.
     */
    lateinit var boundItem: UnselectedOfferCompact

    init {
        itemView.setOnClickListener {
            listener.onOfferClick(
                boundItem.userId,
                boundItem.id!!
            )
        }
    }

    fun bind(item: UnselectedOfferCompact, payloads: List<Any>) {
        boundItem = item

        if (payloads.contains(BACKGROUND_ANIMATION_PAYLOAD)) {
            backgroundAnimator.start()
        } else {
            // Cancelling first stops a fade started for an earlier item from overwriting the color
            // set here on a recycled view.
            backgroundAnimator.cancel()
            itemView.setBackgroundResource(
                if (item.isHighlighted) ColorRes.offer_highlighted else ColorRes.offer_background
            )
        }

        with(binding) {
            ImageLoaderHolder.loadImageOrPlaceholder(
                avatarView,
                item.avatarUrl
            )

            secondaryText.text = item.authorName
            closeImage.setVisible(item.isVerified)
            badgeImage.setVisible(item.hasInsurance)

            actionRow.setVisible(item.showRating)

            headerText.text = item.averageReviewScore

            footerText.setVisible(item.reviewsText.isNullOrBlank().not())
            footerText.text = item.reviewsText
            // The row stays visible if either part has content; with showRating false and a blank
            // reviewsText, it is hidden.
            footerRow.setVisible(item.showRating || item.reviewsText.isNullOrBlank().not())

            counterText.text = counterText.context.resources
                .getString(
                    StringResources.offer_price_format,
                    item.priceValue
                )

            primaryText.setVisible(item.description.isNotBlank())
            primaryText.text = item.description

        }
    }

    interface OfferBackgroundListener {
        fun onOfferClick(userId: Long, offerId: Long)
    }

    companion object {
        const val BACKGROUND_ANIMATION_PAYLOAD = "BACKGROUND_ANIMATION_PAYLOAD"
    }
}
