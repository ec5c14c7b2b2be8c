/*
 * Places a toolbar and a photo container over each other at the top, with the description block
 * below the taller of the two. It moves them as the parent AppBarLayout scrolls. The photo
 * container gets a screen-derived height only when hasPhotos is true, and zero otherwise. While
 * the view is attached, an offset listener keeps the toolbar and photo scrim pinned, moves the
 * photo pager with parallax, and gives the toolbar a solid background once it covers the photo
 * area.
 */
package com.zalmefen.taskCardImpl.pages.main.android.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.zalmefen.taskCardImpl.pages.main.android.views.photo.PhotoContainerView
import com.zalmefen.utils.inflate2

import app.binding4.DescriptionPhotoBinding

import kotlin.math.max

import taskcardres.R

class MainToolbarCollapsingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: DescriptionPhotoBinding by lazy { DescriptionPhotoBinding.bind(this) }

    private val descriptionContainer: DescriptionView
        get() = binding.descriptionView
    private val photoContainer: PhotoContainerView
        get() = binding.photoContainerView

    private val photoScrimGradient: FrameLayout
        get() = binding.photoContainerView.photoScrimGradientView
    private val photoViewPager: ViewPager2
        get() = binding.photoContainerView.photoViewPager

    // A third of the larger screen side, rounded up to a multiple of 8 px unless its dp size is already a multiple of 8
    private fun computePhotoHeight(): Int {
        val maxSize = max(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        // Example: maxSize 2000 px at density 2.625 gives maxDp 761, and 761 / 3 = 253 is not a
        // multiple of 8, so 2000 / 3 = 666 is rounded up to 672. At density 2 with maxSize 1920,
        // 960 / 3 = 320 is a multiple of 8, so 640 is returned as is.
        val maxDp = (maxSize / resources.displayMetrics.density).toInt()
        return if (maxDp / 3 % 8 == 0) {
            maxSize / 3
        } else {
            val thirdMax = maxSize / 3
            (thirdMax + 7) / 8 * 8
        }
    }

    val descriptionView: DescriptionView
        get() = binding.descriptionView
    val photoContainerView: PhotoContainerView
        get() = binding.photoContainerView
    val toolbar: Toolbar
        get() = binding.toolbar
    var hasPhotos: Boolean = false
        set(value) {
            field = value
            requestLayout()
        }

    init {
        inflate2(R.layout.description_photo_layout, true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The toolbar gets exactly its layout height and the photo container exactly the computed
        // height. The description gets the incoming specs unchanged, and the total height is
        // max(photo, toolbar) plus the description.
        val toolbarHeightSpec = MeasureSpec.makeMeasureSpec(toolbar.layoutParams.height, MeasureSpec.EXACTLY)
        toolbar.measure(widthMeasureSpec, toolbarHeightSpec)
        val imageHeight = if (hasPhotos) {
            computePhotoHeight()
        } else {
            0
        }
        photoContainer.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(imageHeight, MeasureSpec.EXACTLY))
        descriptionContainer.measure(widthMeasureSpec, heightMeasureSpec)

        val height = max(
            photoContainer.measuredHeight + descriptionContainer.measuredHeight,
            toolbar.measuredHeight + descriptionContainer.measuredHeight
        )
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        toolbar.layout(0, 0, toolbar.measuredWidth, toolbar.measuredHeight)
        photoContainer.layout(0, 0, photoContainer.measuredWidth, photoContainer.measuredHeight)
        val top = max(photoContainer.measuredHeight, toolbar.measuredHeight)
        descriptionContainer.layout(0, top, descriptionContainer.measuredWidth, top + descriptionContainer.measuredHeight)
        minimumHeight = toolbar.measuredHeight
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Assumes the state is the Bundle built in onSaveInstanceState. Restoring hasPhotos
        // requests a new layout through its setter.
        val bundle = state as Bundle
        super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER_SAVED_STATE))
        hasPhotos = bundle.getBoolean(KEY_HAS_PHOTOS)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return Bundle().apply {
            putParcelable(KEY_SUPER_SAVED_STATE, superState)
            putBoolean(KEY_HAS_PHOTOS, hasPhotos)
        }
    }

    private inner class AppBarOffsetListener : AppBarLayout.OnOffsetChangedListener {
        private fun applyFollowScroll(verticalOffset: Int, view: View) {
            // verticalOffset is 0 when the bar is fully expanded and negative as it scrolls up.
            // Setting top to its negation shifts the view down by the scrolled amount, so it stays
            // in place on screen. The height is cached first because moving top alone would change
            // it.
            val cachedHeight = view.height
            view.top = -verticalOffset
            view.bottom = view.top + cachedHeight
        }

        private fun applyParallax(verticalOffset: Int, view: View) {
            val cachedHeight = view.height
            // Example: an offset of -120 gives top 24, so the pager moves up 96 px on screen,
            // which is 80% of the scroll.
            val parallaxVerticalOffset = -(verticalOffset * PARALLAX_MULTIPLIER).toInt()
            view.top = parallaxVerticalOffset
            view.bottom = parallaxVerticalOffset + cachedHeight
        }

        private fun updateToolbarBackground() {
            // The photo container is never moved, so its bottom is its measured height. Without
            // photos that height is 0, and the toolbar always gets the colour.
            if (toolbar.bottom >= photoContainer.bottom) {
                toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.toolbar_background))
            } else {
                toolbar.background = null
            }
        }

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            applyFollowScroll(verticalOffset, toolbar)
            applyFollowScroll(verticalOffset, photoScrimGradient)
            applyParallax(verticalOffset, photoViewPager)

            updateToolbarBackground()
        }
    }

    private val offsetListener = AppBarOffsetListener()
    /**
     * Must be a direct child of an AppBarLayout, or the cast fails. The listener is removed on
     * detach, so it is registered only while the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as AppBarLayout).addOnOffsetChangedListener(offsetListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (parent as AppBarLayout).removeOnOffsetChangedListener(offsetListener)
    }

    companion object {
        private const val KEY_SUPER_SAVED_STATE: String = "KEY_SUPER_SAVED_STATE"
        private const val KEY_HAS_PHOTOS: String = "KEY_HAS_PHOTOS"
        private const val PARALLAX_MULTIPLIER: Double = 0.2
    }
}
