/*
 * Shows a chat image that is still uploading, with its card sized to the picture's proportions,
 * and turns taps on the retry frame into a callback carrying the message id. bind must run before
 * any tap, since the click handler reads the message that bind stores.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.binding.CardLottieBinding
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView.MessageItem
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder
import resourceids.mixed.ItemViewTypes

class ImageUploadRetryViewHolder(
    parent: ViewGroup,
    onImageUploadRetryClick: (messageItemId: String) -> Unit
) : BaseViewHolder(parent, ItemViewTypes.item_image_uploading) {
    /**
     * Written by bind and read by the retry click handler.
     */
    private var message: MessageItem? = null
    private val binding = CardLottieBinding.bind(itemView)

    init {
        binding.frameLayout.setOnClickListener { onRetryClick(onImageUploadRetryClick, this) }
    }

    private fun onRetryClick(
        onImageUploadRetryClick: (messageItemId: String) -> Unit,
        holder: ImageUploadRetryViewHolder
    ) {
        onImageUploadRetryClick(holder.message!!.id)
    }

    fun bind(message: MessageItem) {
        // bind requires imageUploadInfo to be non-null.
        this.message = message
        // Width over height of the picture being sent.
        val imageCardRatio: Float =
            message.imageUploadInfo!!.imageWidth.toFloat() / message.imageUploadInfo.imageHeight
        // Copies the current constraints, changes only the card's dimension ratio and applies them
        // back; e.g. a 600×900 image gives about 0.6667:1, a tall card.
        ConstraintSet().run {
            clone(binding.contentLayout)
            setDimensionRatio(binding.cardView.id, "$imageCardRatio:1")
            applyTo(binding.contentLayout)
        }

        // Shows the upload error text when there is one, otherwise the message time.
        binding.titleText.text =
            message.imageUploadInfo.errorText ?: message.time
        // The retry frame shows only after a failed upload.
        binding.frameLayout.setVisible(message.imageUploadInfo.hasError)
    }
}
