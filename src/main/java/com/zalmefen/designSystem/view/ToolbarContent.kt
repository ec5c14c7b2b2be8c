/*
 * Lays out a toolbar's title and subtitle inside a FrameLayout placed directly in a Toolbar.
 * onMeasure lets both texts size themselves up to the given space. onLayout then finds the widest
 * band, centred on the toolbar, that stays inside this view. If both texts fit in that band, they
 * are centred on the toolbar's middle; otherwise each is centred within this view, with the
 * subtitle stacked under the title. The setters change text, colour or style, and text changes
 * request a new layout.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zalmefen.utils.applyTextAppearance
import com.zalmefen.utils.dp
import com.zalmefen.utils.isVisible
import com.zalmefen.utils.setVisible
import databinding.ToolbarContentBinding
import designsystem.R

/**
 * The view for text content, such as [Toolbar.setTitle] and [Toolbar.setSubtitle].
 *
 * It must only be nested directly within a [Toolbar], since its layout measures against the
 * parent; anywhere else, the cast of its parent fails.
 */
internal class ToolbarContent(context: Context) : FrameLayout(context) {

    /**
     * Title top offset used when the subtitle is hidden; with a subtitle the smaller offset below
     * leaves room for both lines.
     */
    private val onlyTitleTopMargin by lazy { dp(context, 14) }

    private val titleWithSubtitleTopMargin by lazy { dp(context, 2) }

    private val binding by lazy { ToolbarContentBinding.bind(this) }

    /**
     * Read on every layout pass, so this view must still be attached to a Toolbar when onLayout
     * runs.
     */
    val toolbar: Toolbar
        get() = parent as Toolbar

    init {
        inflateLayout()
    }

    private fun TextView.fitsCentred(maxCentredSize: Int): Boolean =
        measuredWidth <= maxCentredSize

    /**
     * Left edge that centres the view within this view, e.g. width 280 and view 100 gives 140 - 50
     * = 90.
     */
    private fun centredLeftOf(view: View): Int =
        measuredWidth / 2 - view.measuredWidth / 2

    /**
     * Left edge, in this view's coordinates, that puts the view's centre at the toolbar's centre.
     * For example, a toolbar of 400, a content left of 72 and a view of 100 give 200 - 72 - 50 =
     * 78, so the view spans 150..250 in the toolbar.
     */
    private fun leftOffsetBeside(view: View, contentLeftCoordinateInToolbar: Int): Int =
        toolbar.measuredWidth / 2 - contentLeftCoordinateInToolbar - view.measuredWidth / 2

    /**
     * Width of the band centred on the toolbar that stays inside this view: twice the shorter
     * distance from the toolbar's middle to either edge. For example, a toolbar of 400 and content
     * from 72 to 352 give distances 128 and 152, so the band is 256.
     */
    private fun symmetricMargin(contentLeft: Int, contentRight: Int): Int {
        val toolbarHalfWidth = toolbar.measuredWidth / 2
        val leftDistance = toolbarHalfWidth - contentLeft
        val rightDistance = contentRight - toolbarHalfWidth
        return if (leftDistance < rightDistance) leftDistance * 2 else rightDistance * 2
    }

    private fun inflateLayout() {
        LayoutInflater.from(context)
            .inflate(R.layout.toolbar_content, this, true)
    }

    fun setSubtitle(subtitle: CharSequence?) {
        // Null, empty or blank text hides the subtitle, and onLayout then switches the title to
        // the larger top offset.
        setVisible(binding.subtitle, subtitle?.isNotBlank() == true)
        binding.subtitle.text = subtitle
        binding.subtitle.requestLayout()
    }

    fun setSubtitleColor(color: Int) {
        binding.subtitle.setTextColor(color)
    }

    fun setTitle(title: CharSequence?) {
        binding.title.text = title
        binding.title.requestLayout()
    }

    fun setTitleStyle(style: Int) {
        binding.title.applyTextAppearance(style)
    }

    fun setTitleColor(color: Int) {
        binding.title.setTextColor(color)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // left and right are this view's bounds in the Toolbar, which is the frame symmetricMargin
        // and leftOffsetBeside measure against.
        val symmetricMargin = symmetricMargin(left, right)
        val bothFitInOneLine = binding.title.fitsCentred(symmetricMargin) &&
            binding.subtitle.fitsCentred(symmetricMargin)
        // If both texts fit within the symmetric margin, they are centred relative to the
        // toolbar; otherwise each one is centred within this view.
        val titleLeftMargin = when {
            bothFitInOneLine -> leftOffsetBeside(binding.title, left)
            else -> centredLeftOf(binding.title)
        }

        // The visibility test is read here on each layout, so the title offset follows the latest
        // setSubtitle call.
        val titleTopMargin =
            if (binding.subtitle.isVisible()) titleWithSubtitleTopMargin else onlyTitleTopMargin
        val titleRight = titleLeftMargin + binding.title.measuredWidth
        val titleBottom = titleTopMargin + binding.title.measuredHeight
        binding.title.layout(titleLeftMargin, titleTopMargin, titleRight, titleBottom)
        // The subtitle goes right below the title
        val subtitleLeftMargin =
            if (bothFitInOneLine) leftOffsetBeside(binding.subtitle, left) else centredLeftOf(
                binding.subtitle
            )

        val subtitleTopMargin = titleBottom
        val subtitleRight = subtitleLeftMargin + binding.subtitle.measuredWidth
        val subtitleBottom = subtitleTopMargin + binding.subtitle.measuredHeight
        binding.subtitle.layout(subtitleLeftMargin, subtitleTopMargin, subtitleRight, subtitleBottom)
    }

    /**
     * Measures the title and the subtitle at most at the given size and takes the whole given
     * size for itself.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // AT_MOST lets each text report its natural width rather than the full width, which is
        // what fitsCentred compares against the symmetric band.
        val widthAtMost = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
        val heightAtMost = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        binding.title.measure(widthAtMost, heightAtMost)
        binding.subtitle.measure(widthAtMost, heightAtMost)
        setMeasuredDimension(width, height)
    }
}
