/*
 * Shows album photos in a RecyclerView through ListAdapter, which diffs each submitted list with
 * Diff off the main thread. Each Holder loads the photo URL and forwards taps on the photo and on
 * its check box to Callbacks. It asks AdapterItemCountCheck whether the check box shows.
 */
package com.zalmefen.torbeNoImpl.album.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.torbeNoImpl.R
import com.zalmefen.torbeNoImpl.album.presentation.AlbumView
import com.zalmefen.utils.setVisible

/**
 * The album's photos: a tap opens a photo, its check mark selects it (shown only while the album
 * holds several photos, as [AdapterItemCountCheck] decides).
 */
class AlbumAdapter(
    private val callbacks: Callbacks,
    private val itemCountCheck: AdapterItemCountCheck,
) : ListAdapter<AlbumView.Image, AlbumAdapter.Holder>(Diff) {

    interface Callbacks {
        fun onImageSelect(item: AlbumView.Image)
        fun onImageClick(item: AlbumView.Image)
    }

    interface AdapterItemCountCheck {
        fun hasMultipleItems(itemCount: Int): Boolean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_album_image, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(getItem(position))

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.findViewById(R.id.image)
        private val check: CheckBox = view.findViewById(R.id.checkbox)

        fun bind(item: AlbumView.Image) {
            ImageLoaderHolder.loadImageOrPlaceholder(image, item.url)
            image.setOnClickListener { callbacks.onImageClick(item) }
            // itemCount is the adapter's total at the moment this row binds, so every row asks
            // about the whole list, not about itself.
            check.setVisible(itemCountCheck.hasMultipleItems(itemCount))
            check.isChecked = item.isSelected
            // The check box flips on screen when tapped; the next bind resets it from
            // item.isSelected, so the submitted list decides the state.
            check.setOnClickListener { callbacks.onImageSelect(item) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<AlbumView.Image>() {
        /**
         * Rows match by image id. areContentsTheSame uses data-class equality, so a row is rebound
         * when its url or isSelected changes.
         */
        override fun areItemsTheSame(old: AlbumView.Image, new: AlbumView.Image) = old.id == new.id
        override fun areContentsTheSame(old: AlbumView.Image, new: AlbumView.Image) = old == new
    }
}
