/*
 * Provides the two kinds of holder for the image picker grid, an add tile and a photo tile. The
 * photo tile finds its views lazily and reports image and delete taps by adapter position through
 * ImageItemCallback. It also switches its placeholder and delete overlay as an image is bound or
 * cleared.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.views.imagePicker

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.utils.hasAdapterPosition
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder
import resourceids.R

/**
 * The private constructor lets only the nested holder classes extend this type.
 */
abstract class ImageHolder private constructor(
    parent: ViewGroup,
    layoutResId: Int
) : BaseViewHolder(parent, layoutResId) {

    class AddImageHolder(parent: ViewGroup) : ImageHolder(parent, R.layout.item_add_photo)

    class ImageItem(
        parent: ViewGroup,
        private val callback: ImageItemCallback
    ) : ImageHolder(parent, R.layout.item_photo) {

        interface ImageItemCallback {
            fun onImageClicked(position: Int)
            fun onDeleteClicked(position: Int)
        }

        private val imageView: ImageView by lazy { itemView.findViewById<ImageView>(R.id.imageView) }
        private val topProgressView: View by lazy { itemView.findViewById<View>(R.id.placeholderView) }
        private val deleteView: View by lazy { itemView.findViewById<View>(R.id.overlayView) }

        /**
         * Reading deleteView here resolves the lazy lookup when the holder is created. Clicks go
         * through only while the holder has an adapter position. adapterPosition is
         * RecyclerView.NO_POSITION (-1) when the holder is not bound.
         */
        init {
            deleteView.setOnClickListener {
                if (hasAdapterPosition()) {
                    callback.onDeleteClicked(adapterPosition)
                }
            }
            itemView.setOnClickListener {
                if (hasAdapterPosition()) {
                    callback.onImageClicked(adapterPosition)
                }
            }
        }

        /**
         * Once the URL is handed to the loader, the placeholder is hidden and the delete overlay
         * is shown.
         */
        fun bindImage(imageUrl: String) {
            ImageLoaderHolder.getImageLoader().load(imageView, imageUrl, null)

            topProgressView.setVisible(false)
            deleteView.setVisible(true)
        }

        /**
         * Asks the loader to clear the view and drops any drawable left from an earlier bind. Both
         * overlays end hidden, so an empty tile offers no delete.
         */
        fun clearImage() {
            ImageLoaderHolder.getImageLoader().clear(imageView)
            imageView.setImageDrawable(null)

            topProgressView.setVisible(false)
            deleteView.setVisible(false)
        }
    }
}
