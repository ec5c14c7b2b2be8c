/*
 * Shows one review row: bind copies an item's author, scores, date, visibility action, edit action
 * and up to three photo previews into the binding's views, and routes taps to
 * ReviewActionListener. The photo listeners are set once in init and read the review field when
 * tapped, so bind must run before any photo tap. All other listeners are set again on each bind
 * and capture that item directly.
 */
package reviews.view

import android.view.ViewGroup
import app.binding4.ProfileDetailsBinding
import app.features2.LayoutIds
import app.features2.StringIds
import app.imageLoading.ImageLoaderHolder
import app.imageLoading.loadImage
import model.Badge
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelView
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelView.DetailsItem.ReviewItem.ReviewVisibilityAction
import com.zalmefen.utils.getOrNull
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder

class ReviewViewHolder(
    parent: ViewGroup,
    private val listener: ReviewActionListener
) : BaseViewHolder(parent, LayoutIds.itemReview) {

    /**
     * View binding of the item layout.
     */
    private val binding = ProfileDetailsBinding.bind(itemView)

    /**
     * Current bind review.
     */
    private var review: PelneVelView.DetailsItem.ReviewItem? = null

    /**
     * Callbacks for taps in a review row, given the bound review's id or its author's id.
     */
    interface ReviewActionListener {
        fun onMoreClick()

        fun onUserClick(userId: Long)

        /**
         * index is the photo's 0-based position in item.photos: 0, 1 or 2, one per preview view.
         */
        fun onPhotoClick(reviewId: Long, index: Int)

        fun onReportClick(reviewId: Long)

        /**
         * hideReview is true only when the bound item's action is CAN_BE_HIDDEN.
         */
        fun onVisibilityChange(reviewId: Long, hideReview: Boolean)
    }

    init {
        binding.photoOne.setOnClickListener {
            listener.onPhotoClick(review!!.id, 0)
        }

        binding.photoTwo.setOnClickListener {
            listener.onPhotoClick(review!!.id, 1)
        }

        binding.photoThree.setOnClickListener {
            listener.onPhotoClick(review!!.id, 2)
        }
    }

    /**
     * Bind review to the view holder views.
     * @param item Review.
     */
    fun bind(item: PelneVelView.DetailsItem.ReviewItem) {
        // Stored first so that the photo listeners from init use this item's id.
        this.review = item

        binding.extraIcon.setImageResource(item.titleIcon)
        // A titleIcon of 0 hides the icon view, though setImageResource is still called with it.
        binding.extraIcon.setVisible(item.titleIcon != 0)
        binding.extraText.text = item.title

        ImageLoaderHolder.loadImageOrPlaceholder(binding.avatarView, item.user.avatarUrl)
        binding.reviewFooterText.text = item.user.name
        binding.badgesView.badgeList = item.user.badges.map { Badge(it.url, it.text) }
        binding.extraCard.setOnClickListener { listener.onUserClick(item.user.id) }

        binding.secondaryDateText.text = item.user.positiveReviewCount
        binding.helpActionText.text = item.user.negativeReviewCount

        // insuranceText drives bottomLayout and validationStatusText drives tagsLayout; each needs
        // non-null, non-empty text. contentLayout wraps both and hides only when both are missing.
        val hasHelpBody = !item.user.insuranceText.isNullOrEmpty()
        val hasHelpTitle = !item.user.validationStatusText.isNullOrEmpty()

        binding.contentLayout.setVisible(hasHelpBody || hasHelpTitle)
        binding.bottomTitleText.text = item.user.insuranceText
        binding.bottomLayout.setVisible(hasHelpBody)
        binding.helpTitleText.text = item.user.validationStatusText

        binding.tagsLayout.setVisible(hasHelpTitle)
        binding.helpButton.setOnClickListener { listener.onMoreClick() }

        binding.reviewBodyText.text = item.feedbackText
        // Each of the five score rows shows only for a non-null score; a null score still sets the
        // bar to 0, so a recycled bar never keeps the last item's rating.
        binding.fourthNameText.setVisible(item.qualityScore != null)
        binding.fourthRatingBar.setVisible(item.qualityScore != null)
        binding.fourthRatingBar.rating = item.qualityScore ?: 0

        binding.secondaryNameText.setVisible(item.politenessScore != null)
        binding.secondaryRatingBar.setVisible(item.politenessScore != null)
        binding.secondaryRatingBar.rating = item.politenessScore ?: 0

        binding.reviewTitleText.setVisible(item.costOfServiceScore != null)
        binding.reviewRatingBar.setVisible(item.costOfServiceScore != null)
        binding.reviewRatingBar.rating = item.costOfServiceScore ?: 0

        binding.thirdNameText.setVisible(item.punctualityScore != null)
        binding.thirdRatingBar.setVisible(item.punctualityScore != null)
        binding.thirdRatingBar.rating = item.punctualityScore ?: 0

        binding.nameText.setVisible(item.adequacyScore != null)
        binding.ratingBar.setVisible(item.adequacyScore != null)
        binding.ratingBar.rating = item.adequacyScore ?: 0

        binding.fourthBodyText.text = item.date

        // bottomBodyText shows only for CAN_BE_SHOWN, while priceText shows for any action other
        // than NONE.
        binding.bottomBodyText.setVisible(item.visibilityAction == ReviewVisibilityAction.CAN_BE_SHOWN)
        binding.priceText.text = item.visibilityActionText
        binding.priceText.setVisible(item.visibilityAction != ReviewVisibilityAction.NONE)
        binding.priceText.setOnClickListener {
            // Sends true to ask for hiding when the action is CAN_BE_HIDDEN, and false for any
            // other action.
            listener.onVisibilityChange(item.id, item.visibilityAction == ReviewVisibilityAction.CAN_BE_HIDDEN)
        }

        // Both edit views follow canEditReview; tapping reviewDateText reports the review by id.
        binding.reviewDateText.setVisible(item.canEditReview)
        binding.reviewCountText.setVisible(item.canEditReview)
        binding.reviewCountText.text = item.canEditText
        binding.reviewDateText.setOnClickListener { listener.onReportClick(item.id) }

        binding.actionsLayout.setVisible(item.photos.isNotEmpty())
        // let, not ?.let, so the block runs on a null link too: the slot layout hides and the view
        // loads an empty string.
        item.photos.getOrNull(0).let { linkOne ->
            binding.cardLayout.setVisible(linkOne != null)
            binding.photoOne.loadImage(linkOne.orEmpty())
        }

        item.photos.getOrNull(1).let { linkTwo ->
            binding.headerLayout.setVisible(linkTwo != null)
            binding.photoTwo.loadImage(linkTwo.orEmpty())
        }

        item.photos.getOrNull(2).let { linkThree ->
            binding.footerLayout.setVisible(linkThree != null)
            // Beyond three photos the third slot adds the extraPhoto overlay and a count of size -
            // 2, e.g. 5 photos gives 3; the text is set even when hidden.
            binding.extraPhoto.setVisible(item.photos.size > 3)
            binding.helpBodyText.setVisible(item.photos.size > 3)
            binding.helpBodyText.text = itemView.resources.getString(
                StringIds.morePhotosCount, item.photos.size - 2
            )
            // Over three photos the third image loads through loadWithTransform on the shared
            // loader, otherwise through the plain loadImage extension.
            if (item.photos.size > 3) {
                ImageLoaderHolder.getImageLoader().loadWithTransform(
                    binding.photoThree, linkThree.orEmpty()
                )
            } else {
                binding.photoThree.loadImage(linkThree.orEmpty())
            }
        }
    }
}
