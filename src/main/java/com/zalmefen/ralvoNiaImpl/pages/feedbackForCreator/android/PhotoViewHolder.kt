/*
 * View holder for one photo card in the grid: bind writes the item's text into the card label, and
 * any tap on the card goes to the callback supplied at construction.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.android

import android.view.ViewGroup
import screen.binding.LabelCardBinding
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation.FeedbackForCreatorView
import ralvoNiaResources.EditReviewLayouts
import common.viewholder.BaseViewHolder

class PhotoViewHolder(
    parent: ViewGroup,
    callback: PhotoClickCallback
): BaseViewHolder(parent, EditReviewLayouts.PHOTO_ITEM) {

    private var item: FeedbackForCreatorView.PhotoItem.Info? = null
    private val binding = LabelCardBinding.bind(itemView)

    init {
        // The listener is set once, in init, so rebinding adds no new listeners; onClick passes no
        // item, so every card reports the same event.
        binding.root.setOnClickListener {
            callback.onClick()
        }
    }

    fun bind(item: FeedbackForCreatorView.PhotoItem.Info) {
        this.item = item
        binding.label.text = item.text
    }

    interface PhotoClickCallback {
        fun onClick()
    }
}
