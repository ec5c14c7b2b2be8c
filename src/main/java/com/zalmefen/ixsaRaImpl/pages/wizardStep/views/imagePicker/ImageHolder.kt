package com.zalmefen.ixsaRaImpl.pages.wizardStep.views.imagePicker

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zalmefen.utils.isClickEnabled
import com.zalmefen.utils.visible
import imageloader.ImageLoading
import recycler.BaseViewHolder
import resources.Ids
import resources.LayoutRes

/**
 * The private constructor limits subclasses to the nested holders below.
 */
abstract class ImageHolder private constructor(
    parent: ViewGroup,
    layoutResId: Int
) : BaseViewHolder(parent, layoutResId) {

    class AddImageHolder(parent: ViewGroup) : ImageHolder(parent, LayoutRes.addImage)

    class ImageItem(
        parent: ViewGroup,
        private val callback: ImageItemCallback
    ) : ImageHolder(parent, LayoutRes.imageItem) {

        interface ImageItemCallback {
            fun onImageClicked(position: Int)
            fun onDeleteClicked(position: Int)
        }

        private val imageView: ImageView by lazy { itemView.findViewById<ImageView>(Ids.image) }
        private val topProgressView: View by lazy { itemView.findViewById<View>(Ids.topProgress) }
        private val deleteView: View by lazy { itemView.findViewById<View>(Ids.delete) }

        /**
         * Reading deleteView here resolves the lazy lookup when the holder is created. Clicks go
         * through only while isClickEnabled() allows them. adapterPosition is
         * RecyclerView.NO_POSITION (-1) when the holder is not bound.
         */
        init {
            deleteView.setOnClickListener {
                if (isClickEnabled()) {
                    callback.onImageClicked(adapterPosition)
                }
            }
            itemView.setOnClickListener {
                if (isClickEnabled()) {
                    callback.onDeleteClicked(adapterPosition)
                }
            }
        }

        fun bindImage(imageUrl: String) {
            ImageLoading.loader().load(imageView, imageUrl)

            topProgressView.visible = false
            deleteView.visible = true
        }

        /**
         * Cancels any pending load and drops the drawable, so a reused holder cannot show the
         * previous image.
         */
        fun clearImage() {
            ImageLoading.loader().clear(imageView)
            imageView.setImageDrawable(null)

            topProgressView.visible = false
            deleteView.visible = false
        }
    }
}
