/*
 * Provides the two cell kinds of the photo list: a plain add-photo cell, and a photo cell that
 * shows either a loaded image or a placeholder. Photo cells report taps as adapter positions
 * rather than items, which leaves the lookup to the adapter. Tapping the overlay reports a
 * removal, and tapping elsewhere on the cell reports a click.
 */
package app.wizard.photos

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.utils.hasAdapterPosition
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder
import resourceids.R

sealed class PhotoViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int) :
    BaseViewHolder(parent, layoutId) {
    class AddPhotoViewHolder(
        parent: ViewGroup
    ) : PhotoViewHolder(parent, R.layout.item_add_photo)

    class PhotoItemViewHolder(
        parent: ViewGroup,
        private val callback: PhotoItemCallback
    ) : PhotoViewHolder(parent, R.layout.item_photo) {

        interface PhotoItemCallback {
            fun onPhotoRemove(position: Int)
            fun onPhotoClick(position: Int)
        }

        /**
         * The views are looked up on first use, but the init block touches overlayView, so that
         * one is resolved at construction.
         */
        private val imageView by lazy { itemView.findViewById<ImageView>(R.id.imageView) }
        private val placeholderView by lazy { itemView.findViewById<View>(R.id.placeholderView) }
        private val overlayView by lazy { itemView.findViewById<View>(R.id.overlayView) }

        init {
            overlayView.setOnClickListener(::onOverlayClick)
            itemView.setOnClickListener(::onItemClick)
        }

        private fun onOverlayClick(view: View) {
            // Skips the tap when hasAdapterPosition is false, so no stale position reaches the
            // callback.
            if (hasAdapterPosition()) {
                callback.onPhotoRemove(adapterPosition)
            }
        }

        private fun onItemClick(view: View) {
            if (hasAdapterPosition()) {
                callback.onPhotoClick(adapterPosition)
            }
        }

        /**
         * The overlay appears only once an image is shown, so removal is offered only for loaded
         * photos.
         */
        fun showImage(imageUrl: String) {
            ImageLoaderHolder.getImageLoader().load(imageView, imageUrl, null)
            placeholderView.setVisible(false)
            overlayView.setVisible(true)
        }

        fun clearImage() {
            // Clears the loader's work on the view and then the drawable, so a recycled cell does
            // not keep showing its previous photo.
            ImageLoaderHolder.getImageLoader().clear(imageView)
            imageView.setImageDrawable(null)
            placeholderView.setVisible(true)
            overlayView.setVisible(false)
        }
    }
}
