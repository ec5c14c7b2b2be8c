/*
 * Renders the creator's profile header from a CreatorInfoItem and reports taps on the frame as a
 * user click. bind stores the item so that the click handler set up in init reads the current
 * creator's id. A tap before the first bind would hit the uninitialized lateinit property.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.ProfileHeaderBinding
import app.features2.LayoutIds
import app.imageLoading.ImageLoaderHolder
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView
import com.zalmefen.utils.setVisible

class CreatorViewHolder(
    parent: ViewGroup,
    private val onCreatorClickListener: CreatorListener
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_creator) {

    interface CreatorListener {
        fun onUserClicked(id: Long, isExecutor: Boolean)
    }

    private lateinit var currentCreator: DetailsView.DetailsItem.CreatorInfoItem
    private val binding = ProfileHeaderBinding.bind(itemView)

    init {
        binding.frameContainer.setOnClickListener {
            currentCreator.run {
                // This handler always reports the creator with isExecutor false, while
                // ReviewViewHolder reports its users with true.
                onCreatorClickListener.onUserClicked(id, isExecutor = false)
            }
        }
    }

    fun bind(item: DetailsView.DetailsItem.CreatorInfoItem) {
        currentCreator = item

        ImageLoaderHolder.loadImageOrPlaceholder(binding.avatarView, item.avatarUrl)
        binding.divider.setVisible(item.isOnline)
        binding.bodyText.text = item.name
        binding.countText.text = item.description
        // The description and last-activity texts are hidden when their strings are empty, so
        // blank values are not shown.
        binding.countText.setVisible(item.description.isNotEmpty())
        binding.dateText.text = item.positiveReviewCount
        binding.subtitleText.text = item.negativeReviewCount
        binding.titleText.text = item.lastActivityText
        binding.titleText.setVisible(item.lastActivityText.isNotEmpty())
    }

}
