/*
 * Lists gallery photos, loading each image from its url or a placeholder and handing the tapped
 * photo's url to the click callback. Submitted lists are diffed by url, and each holder rebinds
 * both image and listener whenever it is reused.
 */
package com.zalmefen.myProfileImpl.android

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.profile.PhotoItemBinding
import com.zalmefen.myProfileImpl.presentation.MyProfileView.GalleryItemData
import common.viewholder.BaseViewHolder
import app.imageLoading.ImageLoaderHolder
import profileres.Layouts

internal class PhotoAdapter(
    private val onPhotoClick: (String) -> Unit
) : ListAdapter<GalleryItemData, PhotoAdapter.PhotoViewHolder>(PhotoAdapter.PhotoDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(parent)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) holder.bind(item)
    }

    /**
     * Url equality marks the same photo; a photo whose url changes is treated as removed and
     * re-added, and equals decides whether a kept photo needs rebinding.
     */
    private class PhotoDiffCallback : DiffUtil.ItemCallback<GalleryItemData>() {
        override fun areItemsTheSame(oldItem: GalleryItemData, newItem: GalleryItemData): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: GalleryItemData, newItem: GalleryItemData): Boolean {
            return oldItem == newItem
        }
    }

    inner class PhotoViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder(
        parent = parent,
        layoutId = Layouts.item_photo
    ) {
        private val binding = PhotoItemBinding.bind(itemView)

        fun bind(item: GalleryItemData) {
            ImageLoaderHolder.loadImageOrPlaceholder(binding.image, item.url)

            // Replaced on each bind, so the listener always captures the item currently shown by
            // this recycled holder.
            itemView.setOnClickListener {
                onPhotoClick(item.url)
            }
        }
    }
}
