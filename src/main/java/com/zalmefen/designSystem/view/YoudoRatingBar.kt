/*
 * Shows a horizontal row of five star images filled up to the current rating, and lets taps set
 * the rating when selectable is true. Assigning rating redraws the stars and calls the change
 * listener, which learns through the fromUser flag whether a tap caused the change. Star
 * drawables, selectability and an optional star size come from XML attributes.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.LinearLayout
import com.zalmefen.designSystem.R

class YoudoRatingBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * starNumber is the zero-based star index, so tapping the third star sets rating to 3;
         * taps are ignored while selectable is false.
         */
        private fun onStarClicked(ratingBar: YoudoRatingBar, starNumber: Int, view: View) {
            if (ratingBar.selectable) {
                ratingBar.fromUser = true
                ratingBar.rating = starNumber + 1
            }
        }
    }

    /**
     * Set only for the duration of a tap-driven assignment; the rating setter resets it after
     * notifying, so programmatic assignments report false.
     */
    private var fromUser = false

    var rating: Int = 0
        set(value) {
            // The listener runs on every assignment, even when the value is unchanged.
            field = value
            updateStars()
            ratingChangeListener?.invoke(rating, fromUser)
            fromUser = false
        }

    private var ratingChangeListener: ((Int, Boolean) -> Unit)? = null

    private val stars = Array<ImageView>(5) { ImageView(context) }
    private val filledDrawable: Drawable?
    private val emptyDrawable: Drawable?

    var selectable: Boolean = false

    init {
        orientation = HORIZONTAL

        // Add the stars to the view.
        stars.forEachIndexed { index, star ->
            addView(star)
            star.setOnClickListener {
                onStarClicked(this, index, it)
            }
        }

        // Retrieve the styled attributes from XML.
        val attributes = context.theme.obtainStyledAttributes(
                attrs, R.styleable.YoudoRatingBar, defStyleAttr, 0
        )
        filledDrawable = attributes.getDrawable(R.styleable.YoudoRatingBar_starFilled)
        emptyDrawable = attributes.getDrawable(R.styleable.YoudoRatingBar_starEmpty)
        selectable = attributes.getBoolean(R.styleable.YoudoRatingBar_selectable, false)
        val size = attributes.getDimensionPixelSize(R.styleable.YoudoRatingBar_starSize, 0)
        attributes.recycle()
        updateStars()

        // Check if we need to override the size of the images.
        if (size > 0) {
            stars.forEach {
                val params = it.layoutParams
                params.width = size
                params.height = size
                it.layoutParams = params
                it.scaleType = ImageView.ScaleType.CENTER
            }
        }
    }

    /**
     * Example: rating 3 fills stars 0 to 2 and leaves 3 and 4 empty; values above 5 fill all stars
     * and 0 or less fill none.
     */
    private fun updateStars() {
        stars.forEachIndexed { index, imageView ->
            if (rating > index) imageView.setImageDrawable(filledDrawable)
            else imageView.setImageDrawable(emptyDrawable)
        }
    }

    var onRatingBarChangeListener: ((value: Int, fromUser: Boolean) -> Unit)?
        get() = ratingChangeListener
        set(value) {
            ratingChangeListener = value
        }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        info?.className = this.javaClass.simpleName
        info?.text = "$rating/5"
    }
}
