/*
 * Shows one executor offer as a custom FrameLayout: it inflates its layout into itself, binds the
 * first child, and exposes setters that each write one value or visibility onto a bound view.
 * Clicks on the help, edit and remove views go to nullable listeners that the owner assigns. The
 * payment feature type kept by setPaymentFeatureIcon is read later by the icon's accessibility
 * delegate, so the reported id always matches the icon that was last set. whereOpenUrl must be
 * assigned before setOfferDescription runs.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.android

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import model.Badge
import app.binding4.UserInfoBinding
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.types.PaymentFeatureType
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.linkifyText
import com.zalmefen.utils.setVisible
import app.imageLoading.ImageLoaderHolder
import app.ui.popup.AnchoredPopup
import taskcard.R

class BottomSheetForExecutorOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lateinit, so calling setOfferDescription before assigning it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var whereOpenUrl: (String) -> Unit
    var onPaymentFeatureHelpClickListener: (() -> Unit)? = null
    var onEditOfferClickListener: (() -> Unit)? = null
    var onRemoveOfferClickListener: (() -> Unit)? = null

    /**
     * Resolved lazily from child 0, so it is only valid after the inflate in init has attached the
     * layout.
     */
    private val binding by lazy { UserInfoBinding.bind(getChildAt(0)) }

    /**
     * Shared between setPaymentFeatureIcon, which writes it, and the accessibility delegate, which
     * reads it.
     */
    private var paymentFeatureType: PaymentFeatureType? = null

    init {
        // Must run before the first binding access below, or getChildAt(0) would have no child to
        // bind.
        inflate2(R.layout.task_card__bottom_sheet_for_executor_offer_view, attachToRoot = true)

        // Each listener is read at click time, so one assigned after init still fires, and a click
        // with no listener does nothing.
        binding.helpButton.setOnClickListener { onPaymentFeatureHelpClickListener?.invoke() }
        binding.subtitleText.setOnClickListener { onEditOfferClickListener?.invoke() }
        binding.label3Text.setOnClickListener { onRemoveOfferClickListener?.invoke() }

        // Tags the payment feature icon for accessibility with the current feature type
        ViewCompat.setAccessibilityDelegate(binding.statusImage, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Read each time the node info is built, so a null or NONE type set before the
                // icon was shown is reported as "none".
                val type = when (paymentFeatureType) {
                    null, PaymentFeatureType.NONE -> "none"
                    PaymentFeatureType.B2B -> "b2bIcon"
                    PaymentFeatureType.SBR -> "sbrIcon"
                }
                info.viewIdResourceName = type
            }
        })
    }

    fun setAvatarUrl(avatarUrl: String?) {
        ImageLoaderHolder.loadImageOrPlaceholder(binding.avatar, avatarUrl)
    }

    fun setBadges(badges: List<Badge>) {
        binding.badges.badgeList = badges
    }

    fun setBonusTitle(title: String?) {
        // Hidden for null, empty or whitespace-only titles, while the text is still assigned.
        binding.nameText.setVisible(!title.isNullOrBlank())
        binding.nameText.text = title
    }

    fun setEditOfferVisibility(isVisible: Boolean) {
        binding.subtitleText.setVisible(isVisible)
    }

    fun setIsOnlineVisibility(isOnline: Boolean) {
        binding.photoImage.setVisible(isOnline)
    }

    fun setNegativeReviewCount(count: Int) {
        binding.ratingText.text = count.toString()
    }

    fun setOfferDate(date: String?) {
        binding.priceText.text = date
    }

    fun setOfferDescription(description: String?) {
        binding.countText.text = description
        val context = context
        // A null description becomes an empty message, so linkifyText never receives null.
        val message = description.orEmpty()
        binding.countText.linkifyText(context, message, true, true, true, whereOpenUrl)
    }

    fun setPaymentFeatureHelpPopup(popup: AnchoredPopup) {
        binding.helpButton.showPopup(popup)
    }

    fun setPaymentFeatureHelpVisibility(isVisible: Boolean) {
        binding.helpButton.setVisible(isVisible)
    }

    /**
     * A null iconId changes nothing: the previous image and the stored type both stay, even if a
     * new type is passed.
     */
    fun setPaymentFeatureIcon(iconId: Int?, paymentFeatureType: PaymentFeatureType?) {
        if (iconId != null) {
            binding.statusImage.setImageResource(iconId)
            this.paymentFeatureType = paymentFeatureType
        }
    }

    fun setPaymentFeatureText(text: String?) {
        binding.timeText.text = text
    }

    /**
     * The icon and its text are always shown or hidden together.
     */
    fun setPaymentFeatureVisibility(isVisible: Boolean) {
        binding.statusImage.setVisible(isVisible)
        binding.timeText.setVisible(isVisible)
    }

    fun setPositiveReviewCount(count: Int) {
        binding.dateText.text = count.toString()
    }

    fun setPrice(price: String?) {
        binding.label2Text.text = price
    }

    fun setRemoveOfferVisibility(isVisible: Boolean) {
        binding.label3Text.setVisible(isVisible)
    }

    fun setUserName(name: String?) {
        binding.actionText.text = name
    }

    fun setValidationGroupVisibility(isVisible: Boolean) {
        binding.footerLayout.setVisible(isVisible)
    }

    fun setValidationStatus(status: String?) {
        binding.footerText.text = status
    }
}
