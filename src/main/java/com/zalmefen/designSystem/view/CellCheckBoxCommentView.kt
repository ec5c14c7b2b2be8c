/*
 * A fixed-height list cell with a title, an optional comment, an optional icon and a checkbox that
 * toggles when the whole cell is tapped. Setting icon or comment shows or hides the matching
 * child. Margins are rewritten only when that child's visibility actually flips. The checked state
 * lives in the checkbox, mirrored by a private flag that setChecked compares against. Only a tap
 * calls onCheckedChangedListener. init must inflate the layout before readAttributes touches the
 * lazy binding.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import binding.CheckBoxRowBinding
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.getPixelSize
import com.zalmefen.utils.isVisible
import com.zalmefen.utils.setVisible
import res.ColorRes
import res.DimenRes
import res.DrawableRes
import res.LayoutRes
import res.StyleableRes

class CellCheckBoxCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val defaultTextColor = ContextCompat.getColor(context, ColorRes.cellTitleText)
    /**
     * All margins are in pixels. The WithComment and WithIcon values apply while the comment or
     * icon is visible.
     */
    private val titleBottomMarginWithComment = context.dpToPixels(34)
    private val titleBottomMargin = context.dpToPixels(23)
    private val fixedHeight = context.getPixelSize(DimenRes.cellHeight)
    private val contentLeftMarginWithIcon = context.dpToPixels(56)
    private val contentLeftMargin = context.dpToPixels(16)
    /**
     * While a comment is shown, the icon's top margin takes this value, 0 pixels, instead of 2dp.
     */
    private var iconTopMarginWithComment = 0
    private val iconTopMargin = context.dpToPixels(2)

    private var suppressListener = true
    private val binding by lazy { bindView() }

    var icon: Drawable? = null
        set(value) {
            field = value
            // The old visibility is compared with the new one, so margins change only on a switch.
            // For example, replacing one drawable with another leaves the margins as they are.
            val oldVisibility = binding.icon.isVisible
            val newVisibility = value != null
            binding.icon.setImageDrawable(field)
            if (newVisibility != oldVisibility) {
                binding.icon.setVisible(newVisibility)
                val titleParams = binding.titleText.layoutParams as ViewGroup.MarginLayoutParams
                // Title and comment share one left margin: 56dp with an icon and 16dp without, so
                // both text lines stay aligned.
                titleParams.leftMargin = if (newVisibility) contentLeftMarginWithIcon else contentLeftMargin
                binding.titleText.layoutParams = titleParams
                val commentParams = binding.subtitleText.layoutParams as ViewGroup.MarginLayoutParams
                commentParams.leftMargin = if (newVisibility) contentLeftMarginWithIcon else contentLeftMargin
                binding.subtitleText.layoutParams = commentParams
            }
        }

    private var checked: Boolean = false
    var comment: CharSequence = ""
        set(value) {
            field = value
            val oldVisibility = binding.subtitleText.isVisible
            // An empty comment hides the subtitle, and a non-empty one shows it.
            val newVisibility = value.isNotEmpty()
            binding.subtitleText.text = field
            if (newVisibility != oldVisibility) {
                binding.subtitleText.setVisible(newVisibility)
                val titleParams = binding.titleText.layoutParams as ViewGroup.MarginLayoutParams
                // When a comment appears, the title's bottom margin grows from 23dp to 34dp to
                // leave room for the subtitle below it.
                titleParams.bottomMargin = if (newVisibility) titleBottomMarginWithComment else titleBottomMargin
                binding.titleText.layoutParams = titleParams
                val iconParams = binding.icon.layoutParams as ViewGroup.MarginLayoutParams
                iconParams.topMargin = if (newVisibility) iconTopMarginWithComment else iconTopMargin
                binding.icon.layoutParams = iconParams
            }
        }

    var title: String = ""
        set(value) {
            if (value != field) {
                field = value
                binding.titleText.text = value
            }
        }

    var onCheckedChangedListener: (Boolean) -> Unit = ::defaultCheckedChanged

    init {
        LayoutInflater.from(context).inflate(LayoutRes.viewCellCheckBoxComment, this, true)
        readAttributes(context, attrs, defStyleAttr)
        setupClickListeners()
    }

    private fun bindView() = CheckBoxRowBinding.bind(this)

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Reads through the theme with defStyleAttr, so a style attribute can supply defaults that
        // XML attributes override.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            StyleableRes.CellCheckBoxCommentView,
            defStyleAttr,
            0
        )
        try {
            // These assignments go through the property setters. A missing comment attribute
            // therefore becomes empty, and its setter hides the subtitle if the layout had it
            // visible.
            title = a.getString(StyleableRes.CellCheckBoxCommentView_title).orEmpty()
            comment = a.getString(StyleableRes.CellCheckBoxCommentView_comment).orEmpty()
            // Without a titleColor attribute, the title uses the cellTitleText colour.
            binding.titleText.setTextColor(
                a.getColorStateList(StyleableRes.CellCheckBoxCommentView_titleColor)
                    ?: ColorStateList.valueOf(defaultTextColor)
            )
            setChecked(a.getBoolean(StyleableRes.CellCheckBoxCommentView_checked, false))
            // The divider is shown unless dividerVisible is explicitly false.
            binding.divider.setVisible(a.getBoolean(StyleableRes.CellCheckBoxCommentView_dividerVisible, true))
        } finally {
            a.recycle()
        }
    }

    private fun setupClickListeners() {
        isClickable = true
        binding.checkBox.isClickable = false // отжимаем фокус на сам чекбокс
        binding.checkBox.background = null
        setBackgroundResource(DrawableRes.bgSelectableCell)
        setOnClickListener { onRootClick() }
    }

    private fun onRootClick() {
        // Flips the state and then reports the new value. This is the only path in the view that
        // calls onCheckedChangedListener.
        setChecked(!isChecked())
        onCheckedChangedListener(isChecked())
    }

    private fun defaultCheckedChanged(checked: Boolean) {}

    fun isChecked() = binding.checkBox.isChecked

    fun setCheckedWithoutNotify(value: Boolean) {
        // Returns early when the checkbox already shows the requested state. setChecked itself
        // calls no listener either.
        if (isChecked() == value) return
        suppressListener = false
        setChecked(value)
        suppressListener = true
    }

    /**
     * Height is always forced to the cellHeight dimension, whatever the parent offers. Width is
     * measured normally.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY)
        )
    }

    fun setChecked(value: Boolean) {
        // Compares against the private flag rather than the checkbox, so the two stay in step only
        // if the checkbox is changed solely through this method.
        if (checked != value) {
            checked = value
            binding.checkBox.isChecked = checked
        }
    }
}
