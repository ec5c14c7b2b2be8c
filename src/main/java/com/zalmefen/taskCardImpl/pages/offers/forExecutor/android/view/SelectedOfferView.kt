/*
 * Shows the offer the executor has selected as a card. bindItem copies the fields of one
 * SelectedOfferItem into the inflated layout and decides which parts are visible. Two click
 * targets report to selectedOfferClickListener, and links in the description go to whereOpenUrl.
 * The layout must be inflated before the binding is first read, because the binding is built from
 * the view's first child.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding4.UserCardBinding
import app.features2.DrawableRes
import app.features2.LayoutIds
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorView
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.linkifyText
import com.zalmefen.utils.setVisible

class SelectedOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both callbacks are read at click time, so they can be set or replaced after init. While they
     * are null, clicks and link taps do nothing.
     */
    var selectedOfferClickListener: SelectedOfferClickListener? = null
    var whereOpenUrl: ((String) -> Unit)? = null

    /**
     * Declared before init, but because it is lazy it is bound only on first use inside init,
     * after inflate2 has added the child at index 0.
     */
    private val binding: UserCardBinding by lazy { UserCardBinding.bind(getChildAt(0)) }

    init {
        inflate2(LayoutIds.selectedOffer, true)

        binding.userImage.setOnClickListener {
            selectedOfferClickListener?.onCancelClick()
        }

        binding.status.setOnClickListener {
            selectedOfferClickListener?.onHelpClick()
        }
    }

    fun bindItem(item: OffersForExecutorView.SelectedOfferItem) {
        ImageLoaderHolder.loadImageOrPlaceholder(
            imageView = binding.avatar,
            url = item.offer.user.avatarUrl
        )
        binding.prevPrice.text = item.offer.user.userName
        binding.badges.badgeList = item.offer.user.badges

        // The container shows if either stat has text. For example, an empty totalReviews and a
        // reviewsCount of "12" keep it shown, with only completedStat visible inside.
        binding.completion.setVisible(
            item.offer.user.totalReviews.isNullOrEmpty().not() ||
                item.offer.user.reviewsCount.isNullOrEmpty().not()
        )

        binding.experienceIcon.setVisible(
            item.offer.user.totalReviews.isNullOrEmpty().not()
        )
        binding.experienceText.text = item.offer.user.totalReviews
        binding.experienceText.setVisible(
            item.offer.user.totalReviews.isNullOrEmpty().not()
        )
        binding.completedStat.setVisible(item.offer.user.reviewsCount.isNullOrEmpty().not())
        binding.completedStat.text = item.offer.user.reviewsCount
        binding.userInfoBlock.setVisible(
            item.offer.user.ratingText.isNullOrEmpty().not()
        )
        binding.footerText.text = item.offer.user.ratingText
        binding.location.setVisible(
            item.offer.user.validationTitle.isNullOrEmpty().not()
        )
        binding.location.text = item.offer.user.validationTitle

        // Unlike the neighbouring checks, this tests only for null, so an empty insuranceDuration
        // still shows status.
        binding.status.setVisible(item.offer.insuranceDuration != null)
        binding.rating.text = item.offer.insuranceDuration

        binding.price.text = item.offer.offerPrice

        binding.name.setVisible(item.offer.bonusTitle.isNullOrEmpty().not())
        binding.name.text = item.offer.bonusTitle


        // isSbr is checked first, so an offer with both flags set gets the verified icon.
        when {
            item.offer.isSbr -> {
                binding.icon.setVisible(true)
                binding.icon.setImageResource(DrawableRes.verified)
            }
            item.offer.isB2b -> {
                binding.icon.setVisible(true)
                binding.icon.setImageResource(DrawableRes.favorite)
            }
            else -> binding.icon.setVisible(false)
        }

        binding.date.text = item.offer.paymentDescription

        binding.text.linkifyText(context, item.offer.description, isWebUrlSupport = true, isPhoneSupport = true, isEmailSupport = true) { whereOpenUrl?.invoke(it) }

        binding.subtitle.text = item.offer.dateMessage
        // A null dateIcon gives a null drawable, which clears any start drawable left from an
        // earlier bind.
        val drawable = item.offer.dateIcon?.let {
            ContextCompat.getDrawable(context, it)
        }
        binding.subtitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable, null, null, null
        )
    }

    interface SelectedOfferClickListener {
        fun onCancelClick()
        fun onHelpClick()
    }

}
