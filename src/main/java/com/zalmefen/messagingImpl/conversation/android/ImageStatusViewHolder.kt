package com.zalmefen.messagingImpl.conversation.android

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import app.imageLoading.ImageLoaderHolder
import app.ui.binding.CardLottieImageBinding
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView.MessageItem
import common.viewholder.BaseViewHolder
import resourceids.mixed.DrawableIds
import resourceids.mixed.ItemViewTypes

class ImageStatusViewHolder(
    parent: ViewGroup,
    onImageClicked: (url: String) -> Unit
) : BaseViewHolder(parent, ItemViewTypes.item_image_with_status) {
    private var message: MessageItem? = null
    private val binding = CardLottieImageBinding.bind(itemView)

    init {
        // The click reports the URL from the latest bind, so it works only after bind.
        binding.iconImage.setOnClickListener { onImageClick(onImageClicked, this) }
    }

    private fun onImageClick(
        onImageClicked: (url: String) -> Unit,
        holder: ImageStatusViewHolder
    ) {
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
        ImageLoaderHolder.getImageLoader().loadWithAnimation(
            binding.iconImage,
            message.imageInfo!!.serverUrl,
            true
        )
        binding.titleText.text = message.time
        // The badge swaps between read and unread icons on every bind, so recycled rows never keep
        // an old state.
        val drawableId = if (message.isRead) DrawableIds.ic_message_read else DrawableIds.ic_message_unread
        binding.badgeImage.setBackgroundResource(drawableId)
    }
}
