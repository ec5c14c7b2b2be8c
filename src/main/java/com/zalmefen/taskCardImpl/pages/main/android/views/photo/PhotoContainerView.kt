/*
 * Shows a list of photo URLs as full-size pages in a ViewPager2 and lays a full-size frame over
 * them. setPhotos hands the list to a private adapter that rebuilds all pages.
 * setOnPhotoClickListener stores the callback that the adapter's image views call with the tapped
 * page's position.
 */
package com.zalmefen.taskCardImpl.pages.main.android.views.photo

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.imageLoading.ImageLoaderHolder

/**
 * The task's photos under the card's toolbar: a pager of the photos and the scrim above it that
 * keeps the toolbar readable. A tap on a photo reports its index.
 */
class PhotoContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before photoViewPager because property initializers run in order and the pager's
     * setup reads it.
     */
    private val adapter = PhotosPagerAdapter()

    val photoViewPager: ViewPager2 = ViewPager2(context).also {
        it.adapter = adapter
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Added after the pager, so it is drawn above the photos.
     */
    val photoScrimGradientView: FrameLayout = FrameLayout(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setPhotos(photoUrls: List<String>) {
        adapter.photoUrls = photoUrls
    }

    fun setOnPhotoClickListener(listener: (index: Int) -> Unit) {
        adapter.onPhotoClick = listener
    }

    private class PhotosPagerAdapter : RecyclerView.Adapter<PhotosPagerAdapter.PhotoHolder>() {

        /**
         * Each new list redraws all pages; an empty list leaves the pager with no pages.
         */
        var photoUrls: List<String> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var onPhotoClick: (Int) -> Unit = {}

        class PhotoHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
            val imageView = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return PhotoHolder(imageView).also { holder ->
                imageView.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) onPhotoClick(position)
                }
            }
        }

        override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
            ImageLoaderHolder.loadImageOrPlaceholder(holder.imageView, photoUrls[position])
        }

        override fun getItemCount(): Int = photoUrls.size
    }
}
