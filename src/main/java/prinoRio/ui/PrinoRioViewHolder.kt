/*
 * Fills one avatar-and-radio row from an ExecutorItem: avatar, name, review counts, an optional
 * score, the price, and a radio whose tint shows selection and error state. A click on the row
 * reports the id of the most recently bound item to the listener.
 */
package prinoRio.ui

import android.content.res.ColorStateList
import android.view.ViewGroup
import app.binding4.AvatarRadioItemBinding
import app.features2.ColorRes
import app.features2.LayoutIds
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation.CloseTaskPrinoRioView.ExecutorItem
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder

class PrinoRioViewHolder(
    parent: ViewGroup,
    callback: ExecutorClickListener
) : BaseViewHolder(parent, LayoutIds.avatarRadioItem) {

    private val binding: AvatarRadioItemBinding = AvatarRadioItemBinding.bind(itemView)

    /**
     * Holds the item from the latest bind, so the click listener, which is set only once, reports
     * the current row's id.
     */
    private var selectedItem: ExecutorItem? = null

    init {
        // Expects bind to have run before any click; otherwise the !! throws.
        itemView.setOnClickListener { callback.onExecutorSelected(selectedItem!!.id) }
    }

    fun bind(item: ExecutorItem) {
        selectedItem = item
        ImageLoaderHolder.loadImageOrPlaceholder(binding.avatar, item.avatar)
        binding.titleText.text = item.name
        // The subtitle shows the negative review count and the caption shows the positive one.
        binding.subtitleText.text = item.negativeReviews.toString()
        binding.captionText.text = item.positiveReviews.toString()

        val summaryScore = item.summaryScore

        // The arrow and score text appear only for a score above zero; a null or zero score hides
        // them.
        binding.arrowImage.setVisible(summaryScore != null && summaryScore > 0.0F)
        binding.actionText.setVisible(summaryScore != null && summaryScore > 0.0F)

        // The text is set even when hidden; a null score becomes the string "null".
        binding.actionText.text = summaryScore.toString()
        binding.valueText.text = item.price

        binding.selectRadio.isChecked = item.isSelected

        // Index 0 is the unchecked state and index 1 the checked state; the colors below follow
        // the same order.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )

        // An item with an error tints its unchecked radio in the error color; the checked color is
        // the same either way.
        val colors = intArrayOf(
            itemView.resources.getColor(
                if (item.hasError) ColorRes.radioError
                else ColorRes.radioUnchecked
            ),
            itemView.resources.getColor(ColorRes.radioChecked)
        )
        binding.selectRadio.buttonTintList = ColorStateList(states, colors)
    }

    interface ExecutorClickListener {

        fun onExecutorSelected(executorId: Long)
    }
}
