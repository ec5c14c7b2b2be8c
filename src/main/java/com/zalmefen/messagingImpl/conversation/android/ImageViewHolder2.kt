/*
 * Shows an image message card whose width-to-height ratio follows the image's own size. bind
 * stores the message, applies that ratio to the card through a ConstraintSet, loads the image from
 * its server URL with animation, and shows the message time as the title in a fixed color. The
 * click listener set in init reads the stored message when the click happens, so a recycled holder
 * reports the URL of the row it was last bound to.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.binding.CardLottieImageBinding
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView.MessageItem
import app.imageLoading.ImageLoaderHolder
import resourceids.mixed.ConversationColors
import resourceids.ConversationLayouts
import common.viewholder.BaseViewHolder

internal class ImageViewHolder2(
    parent: ViewGroup, onImageClicked: (String) -> Unit
) : BaseViewHolder(parent, ConversationLayouts.IMAGE_REJECTED) {

    private val binding = CardLottieImageBinding.bind(itemView)
    private var item: MessageItem? = null

    init {
        binding.iconImage.setOnClickListener {
            // The URL is read from the item stored by the latest bind at click time, not captured
            // when the listener is attached.
            onImageClicked(item!!.imageInfo!!.serverUrl)
        }
    }

    fun bind(message: MessageItem) {
        item = message
        // Width over height as a float: 800×400 gives 2.0 and the string "2.0:1". A height of 0
        // gives Infinity, not an exception.
        val ratio =
            message.imageInfo!!.imageWidth.toFloat() / message.imageInfo.imageHeight.toFloat()
        ConstraintSet().run {
            // clone copies the layout's current constraints first, so only the card's ratio
            // changes when applyTo writes the set back.
            clone(binding.contentLayout)
            setDimensionRatio(binding.cardView.id, "$ratio:1")
            applyTo(binding.contentLayout)
        }
        ImageLoaderHolder.getImageLoader().loadWithAnimation(binding.iconImage, message.imageInfo!!.serverUrl, true)
        binding.titleText.setTextColor(
            binding.root.context.getColor(ConversationColors.TITLE_TEXT)
        )
        // Title color is set on every bind, so a recycled view never keeps a color from some other
        // use of the layout.
        binding.titleText.text = message.time
    }
}
