/*
 * Binds one recommended-executor row of an offers list to its views and forwards taps to a
 * Listener. Click handlers are wired once in init and read the item stored by the latest bind, so
 * bind must run before any tap. bind shows or hides each optional field by whether its text is
 * null or empty and colours the job-offer button by canSendJobOffer. It also reports each bind to
 * the listener. The status text gets a drawable that paints a rounded fill with a tail icon below
 * it.
 */
package app.offercard

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding4.ProfileHeaderBinding2
import app.features2.ColorRes
import app.features2.DrawableRes
import app.features2.LayoutIds
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersView
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder

class OfferCreatorViewHolder(
    parent: ViewGroup,
    private val listener: Listener,
) : BaseViewHolder(parent, LayoutIds.item_recommended_executor) {

    /**
     * Replaced on each bind; a tap before the first bind throws because the lateinit is still
     * unset.
     */
    private lateinit var item: OffersView.OffersItem.RecommendedExecutor

    private val binding: ProfileHeaderBinding2 = ProfileHeaderBinding2.bind(itemView)
    private fun handleExecutorClick(view: View) {
        listener.onExecutorClicked(item.id)
    }

    private fun handleUserClick(view: View) {
        listener.onUserClicked(item.id)
    }

    private fun handleMoreClick(view: View) {
        listener.onMoreClicked()
    }

    init {
        // The name text carries the job-offer button text set in bind, and its tap reports the
        // item id as an executor.
        binding.nameText.setOnClickListener(::handleExecutorClick)
        binding.footerContainer.setOnClickListener(::handleUserClick)
        // A tap on the badges view reports onMoreClicked with no id.
        binding.badges.setOnClickListener(::handleMoreClick)
        // One drawable per holder; it sizes itself from the status text bounds through
        // onBoundsChange.
        val background = CornerIconBackground()
        binding.statusText.setBackground(background)
    }

    fun bind(item: OffersView.OffersItem.RecommendedExecutor) {
        this.item = item
        ImageLoaderHolder.loadImageOrPlaceholder(binding.avatar, item.avatarUrl)
        binding.dividerView.setVisible(item.isOnline)
        binding.countText.text = item.name
        binding.badges.badgeList = item.badges
        // The counts block shows if either text is present; a null score with reviews "12" shows
        // it with only the reviews text.
        val isInfoVisible = !item.averageReviewScore.isNullOrEmpty() ||
                !item.totalReviews.isNullOrEmpty()
        binding.countsLayout.setVisible(isInfoVisible)
        binding.statusIcon.setVisible(!item.averageReviewScore.isNullOrEmpty())
        binding.countLabelText.setVisible(!item.averageReviewScore.isNullOrEmpty())
        // Texts are assigned even when their view is hidden, so a recycled row never keeps the
        // previous item's value.
        binding.countLabelText.text = item.averageReviewScore
        binding.reviewsText.setVisible(!item.totalReviews.isNullOrEmpty())
        binding.reviewsText.text = item.totalReviews
        binding.valueLayout.setVisible(!item.validationTitle.isNullOrEmpty())
        binding.valueText.text = item.validationTitle
        binding.captionText.setVisible(!item.ratingPositionTitle.isNullOrEmpty())
        binding.captionText.text = item.ratingPositionTitle
        binding.nameText.text = item.jobOfferButtonText
        // Each branch sets both colour and background, since a recycled holder may carry the other
        // state.
        if (item.canSendJobOffer) {
            binding.nameText.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    ColorRes.job_offer_text_active
                )
            )
            binding.nameText.setBackgroundResource(DrawableRes.bg_job_offer_active)
        } else {
            binding.nameText.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    ColorRes.job_offer_text_inactive
                )
            )
            binding.nameText.setBackgroundResource(DrawableRes.bg_job_offer_inactive)
        }
        binding.statusText.setVisible(!item.sendJobMessage.isNullOrEmpty())
        binding.statusText.text = item.sendJobMessage
        // Called on every bind, so a row bound again reports the same id again.
        listener.onOfferBound(item.id)
    }

    // Rounded background with a small icon attached below its bottom edge
    private inner class CornerIconBackground : Drawable() {

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(itemView.context, ColorRes.status_background)
            style = Paint.Style.FILL
        }

        /**
         * Corner radius of 16dp in pixels, used for both x and y.
         */
        private val radius = ResourceUtils.dpToPixelsFloat(itemView.context, 16)

        private val bounds: RectF = RectF()
        /**
         * May be null; draw and onBoundsChange then skip the icon.
         */
        private val icon = ContextCompat.getDrawable(itemView.context, DrawableRes.ic_status_tail)
        private val iconWidth = ResourceUtils.dpToPixels(itemView.context, 20)
        /**
         * 4dp is both the strip cut from the bottom of the fill and the icon's height.
         */
        private val iconInset = ResourceUtils.dpToPixels(itemView.context, 4)


        override fun draw(canvas: Canvas) {
            canvas.drawRoundRect(bounds, radius, radius, paint)
            icon?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            // Alpha and the colour filter reach only the fill paint, not the icon.
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT

        /**
         * The fill is the bounds minus iconInset at the bottom, and the icon fills that strip,
         * iconWidth wide, ending 48dp left of the right edge. For bounds 0,0,300,100 at density 1:
         * fill bottom 96, icon x 232 to 252, y 96 to 100.
         */
        override fun onBoundsChange(bounds: Rect) {
            this.bounds.set(bounds)
            this.bounds.bottom -= iconInset
            val right = (this.bounds.right - ResourceUtils.dpToPixels(itemView.context, 48)).toInt()
            val left = right - iconWidth
            val top = this.bounds.bottom.toInt()
            val bottom = top + iconInset
            icon?.setBounds(left, top, right, bottom)
        }

    }

    /**
     * Receives row events; every id passed is the bound item's id.
     */
    interface Listener {

        fun onUserClicked(userId: Long)

        fun onOfferBound(userId: Long)


        fun onExecutorClicked(executorId: Long)

        fun onMoreClicked()

    }

}
