/*
 * Renders one review card: the reviewing user's profile, the feedback text, up to five optional
 * rating rows, a visibility action, edit controls and up to three photo slots. bind stores the
 * Review in currentReview, and each click handler registered once in init reads that field, so
 * every tap reports ids from the review bound now. bind must therefore run before any tap. Taps
 * reach ReviewListener as user opens, photo opens by index, deletions and visibility toggles.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.ExecutorCardBinding
import app.features2.LayoutIds
import app.imageLoading.ImageLoaderHolder
import app.imageLoading.loadImage
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView
import com.zalmefen.utils.getOrNull
import com.zalmefen.utils.setVisible
import app.features2.StringResources
import model.Badge

class ReviewViewHolder(
    parent: ViewGroup,
    private val onReviewClickListener: ReviewListener
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_review) {

    interface ReviewListener {
        fun onUserClicked(id: Long, isExecutor: Boolean)
        fun onPhotoClicked(reviewId: Long, index: Int)
        fun onDeleteClicked(reviewId: Long)
        fun onVisibilityToggled(reviewId: Long, hideReview: Boolean)
    }

    private lateinit var currentReview: DetailsView.DetailsItem.Review

    private val binding = ExecutorCardBinding.bind(itemView)

    init {
        // The reviewing user is reported with isExecutor true, unlike the creator header.
        binding.infoLayout.setOnClickListener {
            currentReview.run {
                onReviewClickListener.onUserClicked(
                    user.id,
                    isExecutor = true
                )
            }
        }

        // hideReview is true only when the bound action is CAN_BE_HIDDEN, so the listener gets
        // false for CAN_BE_SHOWN.
        binding.checkText.setOnClickListener {
            currentReview.run {
                onReviewClickListener.onVisibilityToggled(
                    id,
                    visibilityAction == DetailsView.DetailsItem.Review.ReviewVisibilityAction.CAN_BE_HIDDEN
                )
            }
        }

        binding.deleteIcon.setOnClickListener {
            currentReview.run {
                onReviewClickListener.onDeleteClicked(id)
            }
        }

        // The three photo views send fixed indices 0, 1 and 2, the same positions that bind reads
        // with getOrNull.
        binding.firstImage.setOnClickListener {
            currentReview.run {
                onReviewClickListener.onPhotoClicked(id, 0)
            }
        }

        binding.secondImage.setOnClickListener {
            currentReview.run {
                onReviewClickListener.onPhotoClicked(id, 1)
            }
        }

        binding.thumbImage.setOnClickListener {
            currentReview.run {
                onReviewClickListener.onPhotoClicked(id, 2)
            }
        }
    }

    fun bind(item: DetailsView.DetailsItem.Review) {
        currentReview = item

        binding.checkIcon.setImageResource(item.titleIcon)
        // A titleIcon of 0 hides the icon, so 0 acts as "no icon"; the resource is still set
        // first.
        binding.checkIcon.setVisible(item.titleIcon != 0)

        binding.footerText.text = item.title

        ImageLoaderHolder.loadImageOrPlaceholder(binding.avatar, item.user.avatarUrl)
        binding.contentTitleText.text = item.user.name
        binding.contentSubtitleText.text = item.user.validationStatusText.orEmpty()
        // A null validation status is set as an empty string, and its text shows only when the
        // status has content.
        binding.contentSubtitleText.setVisible(item
            .user
            .validationStatusText.isNullOrEmpty().not())

        // Each badge item is copied into a Badge made of its url and text.
        binding.badges.badgeList = item.user.badges.map { badgeItem ->
            Badge(badgeItem.url, badgeItem.text)
        }

        binding.experienceText.text = item.user.positiveReviewCount

        binding.footerSubtitleText
            .text = item.user.negativeReviewCount
        binding.infoText.text = item.user.description

        binding.infoText.setVisible(!item.user.description.isNullOrEmpty())


        binding.nameText.text = item.feedbackText
        // Each of the five criteria hides both its label and its bar when the score is null. The
        // bar still gets 0, so a recycled view never keeps an earlier review's rating.
        binding.fourthCriterionRatingText.setVisible(item.qualityScore != null)
        binding.fourthCriterionRatingBar.setVisible(item.qualityScore != null)
        binding.fourthCriterionRatingBar.rating = item.qualityScore ?: 0

        binding.firstCriterionRatingText.setVisible(item.politenessScore != null)
        binding.firstCriterionRatingBar.setVisible(item.politenessScore != null)
        binding.firstCriterionRatingBar.rating = item.politenessScore ?: 0

        binding.secondCriterionRatingText.setVisible(item.costOfServiceScore != null)
        binding.secondCriterionRatingBar.setVisible(item.costOfServiceScore != null)
        binding.secondCriterionRatingBar.rating = item.costOfServiceScore ?: 0

        binding.thirdCriterionRatingText.setVisible(item.punctualityScore != null)
        binding.thirdCriterionRatingBar.setVisible(item.punctualityScore != null)
        binding.thirdCriterionRatingBar.rating = item.punctualityScore ?: 0

        binding.ratingText.setVisible(item.adequacyScore != null)
        binding.ratingBar.setVisible(item.adequacyScore != null)
        binding.ratingBar.rating = item.adequacyScore ?: 0

        binding.locationIcon.setVisible(item.visibilityAction == DetailsView.DetailsItem.Review.ReviewVisibilityAction.CAN_BE_SHOWN)
        binding.locationText.setVisible(item.visibilityAction == DetailsView.DetailsItem.Review.ReviewVisibilityAction.CAN_BE_SHOWN)
        binding.checkText.text = item.visibilityActionText

        // The action text is hidden only for NONE, so both CAN_BE_HIDDEN and CAN_BE_SHOWN display
        // visibilityActionText.
        binding.checkText
            .setVisible(item.visibilityAction != DetailsView.DetailsItem.Review.ReviewVisibilityAction.NONE)

        binding.addressText.text = item.date

        // The delete icon and flowText appear together, driven only by canEditReview.
        binding.deleteIcon.setVisible(item.canEditReview)
        binding.flowText.setVisible(item.canEditReview)
        binding.flowText.text = item.canEditText

        // The photo area shows when there is at least one photo. Each slot below is then shown or
        // hidden by whether that index exists.
        binding.extraLayout.setVisible(item.photos.isNotEmpty())

        val firstPicture = item.photos.getOrNull(0)

        binding.headerLayout.setVisible(firstPicture != null)

        binding.firstImage.loadImage(url = firstPicture.orEmpty())

        val secondPicture = item.photos.getOrNull(1)
        binding.contentLayout.setVisible(secondPicture != null)

        binding.secondImage.loadImage(url = secondPicture.orEmpty())

        val thirdPicture = item.photos.getOrNull(2)
        binding.footerLayout.setVisible(thirdPicture != null)

        // With more than three photos the third thumbnail carries the count of the remaining ones
        binding.zoneImage.setVisible(item.photos.size > 3)
        binding.valueText.setVisible(item.photos.size > 3)
        // The count is photos.size - 2 and is formatted even while valueText is hidden; with 5
        // photos it formats 3.
        binding.valueText.text =
            itemView.resources.getString(StringResources.morePhotosCount, item.photos.size - 2)
        // Only more than three photos sends the third one through loadWithTransform. With exactly
        // three, the third loads with loadImage and the count stays hidden.
        if (item.photos.size > 3) {
            ImageLoaderHolder.getImageLoader()
                .loadWithTransform(binding.thumbImage, thirdPicture.orEmpty())
        } else {
            binding.thumbImage.loadImage(url = thirdPicture.orEmpty())
        }
    }

}
