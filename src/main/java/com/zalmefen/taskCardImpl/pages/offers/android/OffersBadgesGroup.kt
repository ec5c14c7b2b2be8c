/*
 * Lays out a text view and a badges view on one row inside a FrameLayout: the text sits at the
 * left, the badges are pinned to the right, and each is centred vertically. addView keeps at most
 * two children of only those two kinds. onMeasure and onLayout read index 0 as the text and index
 * 1 as the badges, so the children must be added in that order. Measuring takes three passes, so
 * the text gets all the width the badges can spare and the badges then take what the text left.
 */
package com.zalmefen.taskCardImpl.pages.offers.android

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.zalmefen.designSystem.badges.BadgesView
import com.zalmefen.utils.isVisible
import kotlin.math.max
import kotlin.math.min

class OffersBadgesGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Height a child occupies including its vertical margins, or 0 when it is hidden, so a hidden
     * child never raises the group's height.
     */
    private fun measuredHeightWithMargins(child: View): Int {
        if (!child.isVisible) return 0

        val childParams = child.layoutParams as ViewGroup.MarginLayoutParams
        return childParams.topMargin + child.measuredHeight + childParams.bottomMargin
    }

    /**
     * Throws IllegalStateException on a third child, or on any child that is neither a BadgesView
     * nor a TextView.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)

        if (childCount > 2) {
            throw IllegalStateException("OffersBadgesGroup has more then 2 child")
        }

        when (child) {
            is BadgesView -> {}
            is TextView -> {}
            else -> throw IllegalStateException("OffersBadgesGroup must have only textView and BadgesView")
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val textView = getChildAt(0)
        val textViewParams = textView.layoutParams as ViewGroup.MarginLayoutParams
        val badgesView = getChildAt(1)
        val badgesViewParams = badgesView.layoutParams as ViewGroup.MarginLayoutParams
        // Full height of the group, used to centre each child; for example, a height of 48 and a
        // child of 20 give a top of 14, and the child's top margin is then added to that.
        val availTextHeight = bottom - top

        //place textView
        val textViewLeft = paddingLeft + textViewParams.leftMargin
        val textViewTop = (availTextHeight - textView.measuredHeight) / 2 + textViewParams.topMargin
        textView.layout(textViewLeft, textViewTop, textViewLeft + textView.measuredWidth, textViewTop + textView.measuredHeight)

        //place badgesView
        val badgesViewRight = measuredWidth - paddingRight - badgesViewParams.rightMargin
        val badgesViewLeft = badgesViewRight - badgesView.measuredWidth
        val badgesViewTop = (availTextHeight - badgesView.measuredHeight) / 2 + badgesViewParams.topMargin
        badgesView.layout(badgesViewLeft, badgesViewTop, badgesViewRight, badgesViewTop + badgesView.measuredHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //use default measuring in the layout editor
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val textView = getChildAt(0)
        val textViewParams = textView.layoutParams as ViewGroup.MarginLayoutParams
        val badgesView = getChildAt(1)
        val badgesViewParams = badgesView.layoutParams as ViewGroup.MarginLayoutParams
        // Only AT_MOST and EXACTLY are handled, because every child width below is derived from
        // specWidthSize.
        val specWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val specWidthSize = MeasureSpec.getSize(widthMeasureSpec)

        when (specWidthMode) {
            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> {}
            //ignore unsupported modes
            else -> return
        }

        //measure badgesView with limited width and correct preset height
        badgesView.measure(
            MeasureSpec.makeMeasureSpec(specWidthSize, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(badgesViewParams.height, MeasureSpec.EXACTLY)
        )
        // The first pass only finds the badges' width. The text then reserves the smaller of the
        // badges' minimum width and that width, so it may squeeze the badges down to their
        // minimum. Example: spec 360, paddings 16 and 16, text left margin 8, badge margins 8 and
        // 8, minimum 40, measured 120. The text may then use 360-32-8-16-40 = 264; if it takes
        // 200, the badges get 360-200-32-8-16 = 104, with negatives clamped to 0. The group is as
        // wide as the spec and as tall as the taller child with margins.
        val badgesRealWidth = min(ViewCompat.getMinimumWidth(badgesView), badgesView.measuredWidth)

        //measure textView with AT_MOST the width left beside badgesView and unspecified height
        textView.measure(
                MeasureSpec.makeMeasureSpec(
                    specWidthSize - paddingLeft - paddingRight - textViewParams.leftMargin - badgesViewParams.leftMargin - badgesViewParams.rightMargin - badgesRealWidth,
                    MeasureSpec.AT_MOST
                ),
                MeasureSpec.makeMeasureSpec(textViewParams.height, MeasureSpec.UNSPECIFIED)
        )

        //measure badgesView with remaining AT_MOST width
        badgesView.measure(
                MeasureSpec.makeMeasureSpec(
                    (specWidthSize - textView.measuredWidth - paddingLeft - paddingRight - textViewParams.leftMargin - badgesViewParams.leftMargin - badgesViewParams.rightMargin)
                            .takeIf { it >= 0 } ?: 0,
                    MeasureSpec.AT_MOST
                ),
                MeasureSpec.makeMeasureSpec(badgesViewParams.height, MeasureSpec.EXACTLY)
        )

        //final settings of view size
        setMeasuredDimension(
            specWidthSize,
            max(measuredHeightWithMargins(textView), measuredHeightWithMargins(badgesView))
        )
    }
}
