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

    var selectedOfferClickListener: SelectedOfferClickListener? = null
    var whereOpenUrl: ((String) -> Unit)? = null

    /**
     * Reads child 0, so the layout must be inflated before first access. The inflate2 call in init
     * comes before any binding use.
     */
    private val binding: UserCardBinding by lazy { UserCardBinding.bind(getChildAt(0)) }

    init {
        inflate2(LayoutIds.selectedOffer, true)

        // The listener is looked up at click time, so it can be assigned after construction, and
        // clicks are ignored while it is null.
        binding.progressContainer.setOnClickListener {
            selectedOfferClickListener?.onCancelClick()
        }

        binding.statusRow.setOnClickListener {
            selectedOfferClickListener?.onHelpClick()
        }
    }

    fun bindItem(item: OffersForExecutorView.SelectedOfferItem) {
        ImageLoaderHolder.loadImageOrPlaceholder(
            view = binding.avatar,
            path = item.offer.card().avatarUrl()
        )
        binding.completedText.text = item.offer.card().title()
        binding.badges.setBadgeList(item.offer.card().badges())

        // The row shows if either experience or tag is non-empty. Its children then hide one by
        // one, so a row with only a tag shows the tag without the icon.
        binding.tagsRow.setVisible(
            item.offer.card().experience().isNullOrEmpty().not() ||
                item.offer.card().tag().isNullOrEmpty().not()
        )

        binding.favoriteIcon.setVisible(
            item.offer.card().experience().isNullOrEmpty().not()
        )
        binding.experienceText.text = item.offer.card().experience()
        binding.experienceText.setVisible(
            item.offer.card().experience().isNullOrEmpty().not()
        )
        binding.tagText.setVisible(item.offer.card().tag().isNullOrEmpty().not())
        binding.tagText.text = item.offer.card().tag()
        binding.footerRow.setVisible(
            item.offer.card().action().isNullOrEmpty().not()
        )
        binding.actionText.text = item.offer.card().action()
        binding.locationText.setVisible(
            item.offer.card().location().isNullOrEmpty().not()
        )
        binding.locationText.text = item.offer.card().location()

        // Only a null rating hides the row. An empty string leaves it visible and clickable.
        binding.statusRow.setVisible(item.offer.rating() != null)
        binding.ratingText.text = item.offer.rating()

        binding.priceText.text = item.offer.price()

        binding.name.setVisible(item.offer.name().isNullOrEmpty().not())
        binding.name.text = item.offer.name()


        // Verified wins over favorite. An offer that is both shows only the verified icon.
        when {
            item.offer.isVerified() -> {
                binding.verifiedIcon.setVisible(true)
                binding.verifiedIcon.setImageResource(DrawableRes.verified)
            }
            item.offer.isFavorite() -> {
                binding.verifiedIcon.setVisible(true)
                binding.verifiedIcon.setImageResource(DrawableRes.favorite)
            }
            else -> binding.verifiedIcon.setVisible(false)
        }

        binding.dateText.text = item.offer.count()

        binding.reviewCountText.linkifyText(
            context = context,
            input = item.offer.description(),
            enableUrl = true,
            enableEmail = true,
            enablePhone = true,
            whereOpenUrl = whereOpenUrl
        )

        binding.subtitle.text = item.offer.subtitle()
        // A null iconRes clears the start drawable, so a previous icon is never left behind on
        // rebind.
        val drawable = item.offer.iconRes()?.let {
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
