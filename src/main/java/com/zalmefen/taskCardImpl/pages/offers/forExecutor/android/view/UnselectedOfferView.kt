/*
 * Shows one offer in the list that is not the selected one. bindItem stores the item, fills the
 * inflated card and decides which action buttons appear, while seven click targets forward to
 * unselectedOfferClickListener. The action buttons form a chain in which each button's visibility
 * is read back from the one set before it, so their order in bindItem matters. The more-menu
 * button reads the stored item on click, and links in the description are routed to whereOpenUrl
 * at tap time.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding4.ProfileCardBinding
import app.features2.DrawableRes
import app.features2.LayoutIds
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.designSystem.view.HelpButton
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorView
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.isVisible
import com.zalmefen.utils.linkifyText
import com.zalmefen.utils.setVisible

class UnselectedOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var unselectedOfferClickListener: UnselectedOfferClickListener? = null
    var whereOpenUrl: ((String) -> Unit)? = null

    /**
     * Set by bindItem and read by the statusImage click handler. bindItem must run before that
     * button can be tapped, or the lateinit access throws.
     */
    private lateinit var currentItem: OffersForExecutorView.UnselectedOfferItem

    private val binding: ProfileCardBinding by lazy { ProfileCardBinding.bind(getChildAt(0)) }

    init {
        inflate2(LayoutIds.unselectedOffer, true)

        binding.helpButton.setOnClickListener {
            unselectedOfferClickListener?.onInfoClick(binding.helpButton)
        }

        binding.overlayLayout.setOnClickListener {
            unselectedOfferClickListener?.onCancelClick()
        }

        // The anchor is the tapped view itself, and the edit and delete flags come from the most
        // recently bound item.
        binding.statusImage.setOnClickListener {
            unselectedOfferClickListener?.onMoreClick(
                anchor = it,
                hasEdit = currentItem.offer.canEdit,
                hasDelete = currentItem.offer.canDelete
            )
        }

        binding.menuButton.setOnClickListener {
            unselectedOfferClickListener?.onSelectClick()
        }

        binding.ratingText.setOnClickListener {
            unselectedOfferClickListener?.onUnselectClick()
        }

        binding.titleText.setOnClickListener {
            unselectedOfferClickListener?.onEditClick()
        }

        binding.statsLayout.setOnClickListener {
            unselectedOfferClickListener?.onRemoveClick()
        }
    }

    fun bindItem(item: OffersForExecutorView.UnselectedOfferItem) {
        currentItem = item

        binding.label2Text.text = item.offerPositionText

        ImageLoaderHolder.loadImageOrPlaceholder(
            imageView = binding.avatar,
            url = item.offer.user.avatarUrl
        )
        binding.overlayText.text = item.offer.user.userName
        binding.badges.badgeList = item.offer.user.badges

        // Shown if either review field has text. The badge, label and footerText below each follow
        // their own field.
        binding.footerLayout.setVisible(
            item.offer.user.totalReviews.isNullOrEmpty().not() ||
                item.offer.user.reviewsCount.isNullOrEmpty().not()
        )


        binding.footerBadge.setVisible(
            item.offer.user.totalReviews.isNullOrEmpty().not()
        )
        binding.footerLabel.text = item.offer.user.totalReviews
        binding.footerLabel.setVisible(
            item.offer.user.totalReviews.isNullOrEmpty().not()
        )
        binding.footerText.setVisible(item.offer.user.reviewsCount.isNullOrEmpty().not())
        binding.footerText.text = item.offer.user.reviewsCount
        binding.bottomLayout.setVisible(
            item.offer.user.ratingText.isNullOrEmpty().not()
        )
        binding.bottomText.text = item.offer.user.ratingText
        binding.priceText.setVisible(
            item.offer.user.validationTitle.isNullOrEmpty().not()
        )
        binding.priceText.text = item.offer.user.validationTitle

        // statsLayout is also the onRemoveClick target. It is shown whenever insuranceDuration is
        // non-null, even if it is empty.
        binding.statsLayout.setVisible(item.offer.insuranceDuration != null)
        binding.timeText.text = item.offer.insuranceDuration

        binding.valueText.text = item.offer.offerPrice

        binding.nameText.setVisible(item.offer.bonusTitle.isNullOrEmpty().not())
        binding.nameText.text = item.offer.bonusTitle


        // isSbr wins over isB2b when both are set.
        when {
            item.offer.isSbr -> {
                binding.footerIcon.setVisible(true)
                binding.footerIcon.setImageResource(DrawableRes.verified)
            }
            item.offer.isB2b -> {
                binding.footerIcon.setVisible(true)
                binding.footerIcon.setImageResource(DrawableRes.favorite)
            }
            else -> binding.footerIcon.setVisible(false)
        }

        binding.countText.text = item.offer.paymentDescription
        binding.label1Text.linkifyText(context, item.offer.description, isWebUrlSupport = true, isPhoneSupport = true, isEmailSupport = true) { whereOpenUrl?.invoke(it) }

        binding.separator.setVisible(
            item.offer.actualityText.isNullOrEmpty().not()
        )
        binding.dateText.setVisible(
            item.offer.actualityText.isNullOrEmpty().not()
        )
        binding.dateText.text = item.offer.actualityText
        // A null colour leaves dateText with whatever colour it already had, including one set by
        // an earlier bind of this view.
        item.offer.actualityColor?.let { color ->
            binding.dateText.setTextColor(color)
        }

        // Start of the chain: if either contact flag is true, titleText shows and ratingText
        // hides. If both are false, ratingText shows instead.
        binding.titleText.setVisible(
            item.offer.isCanSendContactForCustomer || item.offer.isCanContactWithCustomer
        )
        binding.titleText.text = item.offer.contactWithCreatorText

        // ratingText stays visible but disabled when canEdit is false.
        binding.ratingText.setVisible(!binding.titleText.isVisible)
        binding.ratingText.isEnabled = item.offer.canEdit

        // Because ratingText is visible exactly when titleText is hidden, statusImage appears only
        // when titleText shows and canEdit is true. For example, a contact flag, canEdit and
        // canDelete all true give titleText and statusImage but no menuButton.
        binding.statusImage.setVisible(
            !binding.ratingText.isVisible && item.offer.canEdit
        )

        binding.statusImage.setImageResource(
            if (item.isMoreMenuShowing) {
                DrawableRes.close
            } else {
                DrawableRes.more
            }
        )

        // menuButton needs statusImage hidden plus canDelete. With both contact flags false and
        // canDelete true, it shows beside ratingText.
        binding.menuButton.setVisible(
            !binding.statusImage.isVisible && item.offer.canDelete
        )

        binding.subtitleText.text = item.offer.dateMessage

        // A null dateIcon clears the start drawable instead of keeping the one from an earlier
        // bind.
        val drawable = item.offer.dateIcon?.let {
            ContextCompat.getDrawable(context, it)
        }
        binding.subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable, null, null, null
        )
    }

    interface UnselectedOfferClickListener {
        fun onInfoClick(helpButton: HelpButton)
        fun onCancelClick()
        fun onMoreClick(anchor: View, hasEdit: Boolean, hasDelete: Boolean)

        fun onSelectClick()
        fun onUnselectClick()
        fun onEditClick()
        fun onRemoveClick()
    }
}
