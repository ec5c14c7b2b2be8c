/*
 * Row that shows an Info item's text; a tap anywhere on the row calls onClick without passing the
 * item.
 */
package app.feedback.view

import android.view.ViewGroup
import app.binding5.TextOnlyBinding
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation.FeedbackView.PhotoItem
import common.viewholder.BaseViewHolder
import finishtask.LayoutIds

internal class FeedbackTextViewHolder(parent: ViewGroup, callback: TextClickListener) : BaseViewHolder(parent, LayoutIds.feedbackTextItem) {

    private val binding = TextOnlyBinding.bind(itemView)
    private var item: PhotoItem.Info? = null

    init {
        binding.root.setOnClickListener {
            callback.onClick()
        }
    }

    fun bind(item: PhotoItem.Info) {
        this.item = item
        binding.textLabel.text = item.text
    }

    interface TextClickListener {
        fun onClick()
    }
}
