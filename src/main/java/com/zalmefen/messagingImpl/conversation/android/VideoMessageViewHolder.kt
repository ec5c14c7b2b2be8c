/*
 * Shows a video message as a thumbnail with a duration label and sizes the preview card to the
 * video's aspect ratio. The holder remembers the last bound message. That lets the one click
 * listener set in init pass the current message's video URL to onVideoClicked. bind must therefore
 * run, with a message that has videoInfo, before the preview can be clicked.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import app.imageLoading.ImageLoaderHolder
import app.ui.binding.VideoMessageBinding
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView
import common.viewholder.BaseViewHolder
import resourceids.mixed.ItemViewTypes

class VideoMessageViewHolder(
    parent: ViewGroup,
    onVideoClicked: (String) -> Unit,
) : BaseViewHolder(parent, ItemViewTypes.videoMessage) {
    /**
     * Null until the first bind, then replaced on each bind of a reused holder.
     */
    private var message: ConversationView.MessageItem? = null
    private val binding: VideoMessageBinding = VideoMessageBinding.bind(itemView)

    private fun onVideoClick(
        onVideoClicked: (String) -> Unit,
        holder: VideoMessageViewHolder,
        view: View,
    ) {
        val currentItem = holder.message
        // Reads the message at click time, so a reused holder opens the video of its latest bind.
        onVideoClicked(currentItem!!.videoInfo!!.videoUrl)
    }

    init {
        binding.previewImage.setOnClickListener { view ->
            onVideoClick(
                onVideoClicked,
                holder = this,
                view = view
            )
        }
    }

    fun bind(message: ConversationView.MessageItem): Unit = with(binding) {
        this@VideoMessageViewHolder.message = message
        // bind requires videoInfo to be present, or this throws.
        durationText.text = formatDuration(message.videoInfo!!.durationSeconds)
        // Width over height as floats: a 1920 by 1080 video gives 1.7777778.
        val ratio =
            message.videoInfo.videoSize.width.toFloat() / message.videoInfo.videoSize.height.toFloat()
        previewCard.clipToOutline = true
        with(ConstraintSet()) {
            // Cloning the layout's current constraints means only the card's ratio changes when
            // the set is applied.
            clone(contentLayout)
            // With that example, the ratio string is "1.7777778:1".
            setDimensionRatio(previewCard.id, "$ratio:1")
            applyTo(contentLayout)
        }
        ImageLoaderHolder.getImageLoader().loadWithAnimation(previewImage, message.videoInfo.thumbnailUrl, true)
    }

    /**
     * Splits seconds into minutes and two-digit seconds: 125 gives "2:05" and 3725 gives "62:05",
     * since hours are not split out.
     */
    fun formatDuration(duration: Long): String {
        val minutes = duration / 60
        val seconds = duration % 60
        return "%d:%02d".format(minutes, seconds)
    }
}
