/*
 * Renders a CompactRecommendedExecutor as an avatar row and turns a tap on its action row into an
 * invite request. bind stores the item in a field that the click handler, set once in init, reads
 * at tap time, so a recycled holder reports the item it last showed.
 */
package app.offercard

import android.view.ViewGroup
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersView.OffersItem
import com.zalmefen.utils.setVisible
import app.binding4.AvatarProfileBinding
import app.imageLoading.ImageLoaderHolder
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

class InviteViewHolder(parent: ViewGroup, private val listener: InviteListener) :
    BaseViewHolder(parent, LayoutIds.invite) {

    private val binding = AvatarProfileBinding.bind(itemView)

    /**
     * Null until the first bind.
     */
    private var item: OffersItem.CompactRecommendedExecutor? = null

    interface InviteListener {
        fun onInviteClick(
            userId: Long,
            availableToInviteRecommendedExecutors: Int,
            jobOffered: Boolean
        )
    }

    init {
        with(binding) {
            actionRow.setOnClickListener {
                // Returns early when nothing is bound yet, so an early tap does nothing.
                val nonNullItem = item ?: return@setOnClickListener
                // Executors without an id cannot be invited
                val userId = nonNullItem.id ?: return@setOnClickListener
                listener.onInviteClick(
                    userId,
                    nonNullItem.availableToInviteRecommendedExecutors,
                    nonNullItem.jobOffered
                )
            }
        }
    }

    fun bind(item: OffersItem.CompactRecommendedExecutor) {
        this.item = item

        ImageLoaderHolder.loadImageOrPlaceholder(binding.avatar, item.avatarUrl)
        binding.nameText.text = item.authorName
        binding.footerIcon.setVisible(item.isVerified)
        binding.statusIcon.setVisible(item.hasInsurance)
        binding.infoRow.setVisible(item.showRating)
        binding.infoText.text = item.averageReviewScore
        // Reviews text is hidden when it is null, empty or whitespace; for example "  " hides it,
        // and it is still assigned either way.
        binding.actionText.setVisible(item.reviewsText.isNullOrBlank().not())
        binding.actionText.text = item.reviewsText
        // Shown only for executors already offered the job, the same flag passed to onInviteClick.
        binding.subtitleText.setVisible(item.jobOffered)
    }
}
