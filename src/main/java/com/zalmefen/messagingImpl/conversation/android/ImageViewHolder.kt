/*
 * Shows a sent chat image in a card whose proportions follow the picture, loads the picture from
 * its server URL, and shows the message time. Tapping the image passes that server URL to the
 * caller's callback.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import app.imageLoading.ImageLoaderHolder
import app.ui.binding.CardItemBinding
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView.MessageItem
import common.viewholder.BaseViewHolder
import resourceids.mixed.ItemViewTypes

class ImageViewHolder(
    parent: ViewGroup,
    onImageClicked: (url: String) -> Unit
) : BaseViewHolder(parent, ItemViewTypes.item_image) {
    /**
     * Written by bind and read by the click handler, so a tap expects bind to have run with a
     * message that has imageInfo.
     */
    private var message: MessageItem? = null
    private val binding = CardItemBinding.bind(itemView)

    init {
        binding.iconImage.setOnClickListener { onImageClick(onImageClicked, this) }
    }

    private fun onImageClick(
        onImageClicked: (url: String) -> Unit,
        holder: ImageViewHolder
    ) {
        // Hands the clicked image's server URL to the caller.
        onImageClicked(holder.message!!.imageInfo!!.serverUrl)
    }

    fun bind(message: MessageItem) {
        this.message = message
        // For example, an 800×400 image gives 2.0, so the ratio string is "2.0:1".
        val imageCardRatio: Float = message.imageInfo!!.imageWidth.toFloat() / message.imageInfo.imageHeight
        ConstraintSet().run {
            clone(binding.contentLayout)
            setDimensionRatio(binding.cardView.id, "$imageCardRatio:1")
            applyTo(binding.contentLayout)
        }
        // Loads from the same server URL that a click later reports, into the view that listens
        // for clicks.
        ImageLoaderHolder.getImageLoader().loadWithAnimation(
            binding.iconImage,
            message.imageInfo!!.serverUrl,
            true
        )
        binding.titleText.text = message.time
    }
}
