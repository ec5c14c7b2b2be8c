/*
 * Renders a similar task card from a SimilarTaskItem: category icon, title, price, budget hint,
 * address or recommendation label, and a row of colored tag labels. A tap anywhere on the card
 * reports the bound item's id, so bind must come first. The tag row is rebuilt only when the tags
 * differ from those drawn last.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.TagsCardBinding
import app.features2.DetailsColors
import app.features2.LayoutIds
import app.imageLoading.ImageLoaderHolder
import app.ui.field.RoundedLabelView
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView
import com.zalmefen.utils.setTextSizeFromResource
import com.zalmefen.utils.setVisible

class SimilarTasksViewHolder(
    parent: ViewGroup,
    private val onSimilartTaskClickListener: SimilarTaskListener
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_similar_task) {

    interface SimilarTaskListener {
        fun onSimilarTaskClicked(id: Long)
    }

    private lateinit var currentItem: DetailsView.DetailsItem.SimilarTaskItem
    /**
     * The tag list last drawn into flowLayout; bind compares each new item's tags against it.
     */
    private var similarTasks: List<DetailsView.DetailsItem.TagItem> = emptyList()

    private val binding = TagsCardBinding.bind(itemView)

    init {
        itemView.setOnClickListener {
            currentItem.run {
                onSimilartTaskClickListener.onSimilarTaskClicked(id)
            }
        }
    }

    fun bind(item: DetailsView.DetailsItem.SimilarTaskItem) {
        currentItem = item

        ImageLoaderHolder.loadCategoryIcon(binding.doneIcon, item.taskCategoryId)

        binding.headerText.text = item.title

        binding.tagsTitleText.setVisible(item.isRecommended)
        // A recommended card shows the recommendation label and hides the address; otherwise the
        // address shows only when it is non-empty. The divider shows when either one shows, so a
        // card that is not recommended and has an empty address hides all three.
        binding.priceText.setVisible(!item.isRecommended && item.address.isNotEmpty())
        binding.bottomDivider.setVisible(item.isRecommended || item.address.isNotEmpty())

        binding.hintText.setVisible(item.budgetWithConstraint.isNotEmpty())
        binding.hintText.text = item.budgetWithConstraint

        // The price goes into locationText, and the address goes into priceText further down.
        binding.locationText.text = item.price
        // Price text size follows the string's length: 11+ characters use the small size, 9–10
        // the medium one, shorter the large one. For example, a 10-character price uses medium.
        when {
            item.price.length >= 11 -> {
                binding.locationText.setTextSizeFromResource(DetailsColors.similarPriceSmall)
            }
            item.price.length >= 9 -> {
                binding.locationText.setTextSizeFromResource(DetailsColors.similarPriceMedium)
            }
            else -> {
                binding.locationText.setTextSizeFromResource(DetailsColors.similarPriceLarge)
            }
        }

        binding.topDivider.setVisible(item.isSbr)

        binding.priceText.text = item.address

        // List equality compares the tags element by element with equals, so an equal new list
        // skips the rebuild. removeAllViews clears the old labels first so they never pile up.
        if (similarTasks != item.tags) {
            similarTasks = item.tags

            binding.flowLayout.removeAllViews()

            item.tags.forEach { tag ->
                val labelView = RoundedLabelView(itemView.context)
                labelView.setText(tag.text)
                labelView.setRoundedBackgroundColor(tag.color)

                binding.flowLayout.addView(labelView)
            }
        }

    }


}
