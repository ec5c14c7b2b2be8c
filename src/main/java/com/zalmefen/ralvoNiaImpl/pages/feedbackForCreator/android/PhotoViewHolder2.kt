/*
 * Binds one Image photo item to a media card. It loads the picture, shows the error title and
 * icons only when the item has an error, and swaps the thumbnail for the badge while loading.
 * Clicks are wired once in init and read the item stored by the last bind, so a reused holder
 * reports the id of whatever item it currently shows. Before any bind, clicks do nothing; each
 * click is forwarded to PhotoCallback as an id.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.android

import android.view.View
import android.view.ViewGroup
import app.imageLoading.ImageLoaderHolder
import ralvoNiaResources.EditReviewLayouts
import ralvoNiaResources.Strings
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation.FeedbackForCreatorView
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder
import screen.binding.MediaCardBinding

class PhotoViewHolder2(
    parent: ViewGroup,
    private val callback: PhotoCallback,
) : BaseViewHolder(parent, EditReviewLayouts.item_photo) {

    private val binding = MediaCardBinding.bind(itemView)
    private var item: FeedbackForCreatorView.PhotoItem.Image? = null

    init {
        binding.thumbnail.setOnClickListener { onPrimaryClick(this, it) }
        binding.icon.setOnClickListener { onToggleClick(this, it) }
        binding.badge.setOnClickListener { onSecondaryClick(this, it) }
    }

    fun bind(item: FeedbackForCreatorView.PhotoItem.Image) {
        this.item = item
        // Очищаем изображение перед загрузкой нового
        binding.avatar.setImageDrawable(null)

        if (item.hasError) {
            ImageLoaderHolder.loadImageOrPlaceholder(binding.avatar, item.url)
        } else {
            ImageLoaderHolder.getImageLoader().loadWithFallback(binding.avatar, item.url, item.localUri)
        }
        // The text is set even when the title is hidden. imageToBig picks the too-big message over
        // the generic upload error, and the title is visible only when hasError is true.
        binding.title.text = if (item.imageToBig) {
            binding.title.context.getString(Strings.photo_too_big)
        } else {
            binding.title.context.getString(Strings.photo_upload_error)
        }
        binding.title.setVisible(item.hasError)
        binding.photo.setVisible(item.hasError)
        binding.thumbnail.setVisible(!item.hasLoading)
        binding.badge.setVisible(item.hasLoading)
        binding.icon.setVisible(item.hasError)
    }

    interface PhotoCallback {
        fun onPrimaryAction(id: String)
        fun onRemove(id: String)
        fun onDismiss(id: String)
        fun onRestore(id: String)
    }

    private companion object {
        fun onPrimaryClick(holder: PhotoViewHolder2, view: View) {
            val item = holder.item ?: return
            holder.callback.onPrimaryAction(item.id)
        }

        fun onToggleClick(holder: PhotoViewHolder2, view: View) {
            val item = holder.item ?: return
            // The same icon means different actions per item: it restores an item flagged
            // imageToBig and dismisses any other.
            if (item.imageToBig) {
                holder.callback.onRestore(item.id)
            } else {
                holder.callback.onDismiss(item.id)
            }
        }

        fun onSecondaryClick(holder: PhotoViewHolder2, view: View) {
            val item = holder.item ?: return
            holder.callback.onRemove(item.id)
        }
    }
}
