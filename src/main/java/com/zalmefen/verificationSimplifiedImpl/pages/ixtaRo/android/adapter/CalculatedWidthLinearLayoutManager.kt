/*
 * Sizes every child of a horizontal RecyclerView so that its width, minus mainPadding and a peek
 * strip for the next item, holds a whole number of items. Each layout-params generator passes its
 * result through applyWidth. checkLayoutParams rejects params whose width no longer matches the
 * current calculation, so the width follows changes in the parent's size and in the adapter's item
 * count.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.android.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rounding.NumberRounder
import java.math.BigDecimal

class CalculatedWidthLinearLayoutManager(
    context: Context,
    private val parentRecyclerView: RecyclerView,
    private val mainPadding: Int,
    private val nextItemPeekSize: Int,
    private val defaultWidth: Int,
) : LinearLayoutManager(context, HORIZONTAL, false) {

    // Stretches or shrinks defaultWidth so that the available width holds a whole number of items
    private fun calculateWidth(includeNextItemPeekSize: Boolean): Int {
        // The if-expression is subtracted as a whole. For example, width 1000, mainPadding 40 and
        // peek 60 give 900.
        val availableWidth = width - if (includeNextItemPeekSize) mainPadding + nextItemPeekSize else mainPadding
        val deltaDouble = BigDecimal(availableWidth / defaultWidth.toDouble())
        val delta = deltaDouble.toBigInteger()
        val remainder = deltaDouble.minus(delta.toBigDecimal()).toDouble()
        // The first branch covers items that fit less than half a time; a positive delta is then
        // the only divisor. For example, 900/200 = 4.5 gives delta 4 and remainder 0.5, so
        // 200*0.5/4 = 25 and the width becomes 225. A remainder above 0.5 shrinks the width so
        // that delta+1 items fit.
        val deltaInPx = if (delta.signum() <= 0 && remainder <= 0.5) {
            0
        } else if (remainder <= 0.5) {
            (defaultWidth * remainder / deltaDouble.toBigInteger().toInt()).toInt()
        } else {
            -1 * (defaultWidth * (1 - remainder) / (deltaDouble.toBigInteger().toInt() + 1)).toInt()
        }
        val calculatedWidth = defaultWidth + deltaInPx
        val itemCount = NumberRounder.round(availableWidth / calculatedWidth.toDouble())
        // When the peek width already fits at least every adapter item, no next item is left to
        // peek, so the width is recomputed without the peek. A null adapter counts as 0, which
        // also triggers this. The second call passes false, so it cannot recurse again.
        if (includeNextItemPeekSize && itemCount >= parentRecyclerView.adapter?.itemCount ?: 0) {
            return calculateWidth(false)
        }
        return calculatedWidth
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        super.generateDefaultLayoutParams().apply(::applyWidth)


    override fun generateLayoutParams(context: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams =
        super.generateLayoutParams(context, attrs).apply(::applyWidth)

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams =
        super.generateLayoutParams(lp).apply(::applyWidth)

    private fun applyWidth(layoutParams: RecyclerView.LayoutParams) {
        layoutParams.width = calculateWidth(true)
    }

    /**
     * Params whose width is out of date fail this check, so they are regenerated through
     * applyWidth.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean =
        super.checkLayoutParams(lp) && lp?.width == calculateWidth(true)

    companion object
}
