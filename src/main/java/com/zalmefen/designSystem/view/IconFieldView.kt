/*
 * Builds a field from an inflated layout that has two images, two texts and a divider, and applies
 * its XML attributes at construction. The second text shows either the title in the title color or
 * an error message in the error color, and the divider is marked selected while an error is shown.
 * The view binding is created lazily from the first child, so the layout must be inflated before
 * anything touches the binding. init therefore inflates before applyAttributes runs. setTitle and
 * the errorMessage setter both go through refreshTexts, which decides which text and color to
 * show.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import binding.ConstraintImagesBinding
import com.zalmefen.utils.setVisible
import res.ColorRes
import res.LayoutRes
import res.StyleableRes

open class IconFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * getChildAt(0) is the root added by the inflate call in init, so any access before that
     * inflate has no child to bind.
     */
    private val binding: ConstraintImagesBinding by lazy { ConstraintImagesBinding.bind(getChildAt(0)) }

    val subtitleView: TextView get() = binding.firstText

    val titleView: TextView get() = binding.secondText

    private val errorColor = ContextCompat.getColor(context, ColorRes.iconFieldError)
    /**
     * Stored separately from the TextView so that refreshTexts can restore the title once the
     * error message is null again.
     */
    private var title: String = ""
    /**
     * Stays 0 until applyAttributes reads the color attribute or its themed default.
     */
    private var titleColor: Int = 0
    private var errorMessage: String? = null
        set(value) {
            field = value
            refreshTexts()
        }

    init {
        LayoutInflater.from(context).inflate(LayoutRes.iconField, this, true)
        applyAttributes(context, attrs, defStyleAttr)
    }

    /**
     * A resource id of 0 means no icon: the image is hidden and its drawable is cleared.
     */
    fun setIconResId(iconResId: Int) {
        if (iconResId == 0) {
            binding.secondImage.setVisible(false)
            binding.secondImage.setImageDrawable(null)
        } else {
            binding.secondImage.setVisible(true)
            binding.secondImage.setImageResource(iconResId)
        }
    }

    /**
     * Sets the first text directly, so the subtitle is not affected by an error message.
     */
    fun setSubtitle(subtitle: String) {
        subtitleView.text = subtitle
    }

    /**
     * If an error message is set, the new title is only stored and appears after the error becomes
     * null.
     */
    fun setTitle(title: String) {
        this.title = title
        refreshTexts()
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Passes the constructor's style attribute as the default style attribute and 0 as the
        // default style resource.
        val attrsArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableRes.iconFieldView,
            defStyle,
            0
        )
        // Declared outside the try so that they can be assigned inside it and still be used after
        // the array is recycled.
        val showFirstImage: Boolean
        val showLine: Boolean
        val subtitle: String
        val drawableSecondImage: Drawable?
        val maxLines: Int
        try {
            showFirstImage = attrsArray.getBoolean(StyleableRes.iconFieldViewShowFirstImage, true)
            showLine = attrsArray.getBoolean(StyleableRes.iconFieldViewShowLine, true)
            drawableSecondImage = attrsArray.getDrawable(StyleableRes.iconFieldViewIcon)
            title = attrsArray.getString(StyleableRes.iconFieldViewTitle).orEmpty()
            subtitle = attrsArray.getString(StyleableRes.iconFieldViewSubtitle).orEmpty()
            // Falls back to MAX_LINES, which is 10, when the attribute is absent.
            maxLines = attrsArray.getInt(StyleableRes.iconFieldViewMaxLines, MAX_LINES)
            titleColor = attrsArray.getColor(
                StyleableRes.iconFieldViewTitleColor,
                ContextCompat.getColor(context, ColorRes.iconFieldTitle)
            )
        } finally {
            // Recycled in finally, so the array is released even if reading an attribute throws.
            attrsArray.recycle()
        }

        binding.firstImage.setVisible(showFirstImage)
        binding.divider.setVisible(showLine)
        binding.secondImage.setImageDrawable(drawableSecondImage)
        // The icon is visible only when the attribute supplied a drawable.
        binding.secondImage.setVisible(drawableSecondImage != null)
        // Written directly instead of through refreshTexts; the result is the same because no
        // error message exists during construction.
        binding.secondText.text = title
        binding.secondText.setTextColor(titleColor)
        binding.firstText.text = subtitle
        binding.firstText.maxLines = maxLines
    }

    private fun refreshTexts() {
        // A non-null message takes priority over the title; null falls through to run and restores
        // the title, its color and the unselected divider.
        errorMessage?.let { message ->
            binding.secondText.text = message
            binding.secondText.setTextColor(errorColor)
            binding.divider.isSelected = true
        } ?: run {
            binding.secondText.text = title
            binding.secondText.setTextColor(titleColor)
            binding.divider.isSelected = false
        }
    }

    companion object {
        private const val MAX_LINES = 10
    }
}
