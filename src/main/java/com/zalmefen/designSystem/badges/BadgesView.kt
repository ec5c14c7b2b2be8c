/*
 * Draws a horizontal row of badge icons with optional text on a single custom View, without child
 * views. Setting badgeList rebuilds one BadgeItem per badge, and each item starts its own image
 * load on creation. When a load finishes, the item stores the drawable and posts a redraw.
 * onMeasure fits as many whole badge slots as the width spec allows. onDraw then walks the slots
 * left to right, translating the canvas by one slot width per badge.
 */
package com.zalmefen.designSystem.badges

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zalmefen.utils.TextAppearanceApplier
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.dpToPixelsFloat
import com.zalmefen.utils.getColor
import com.zalmefen.utils.lazyNone
import app.imageLoading.ImageLoaderHolder
import app.imageLoading.toDrawableCallback
import kotlin.math.roundToInt
import model.Badge
import resources.ColorRes
import resources.DrawableRes
import resources.TextAppearanceRes

class BadgesView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Assigning an equal list does nothing. A different list updates the minimum width and
     * replaces every item, which restarts all image loads.
     */
    var badgeList: List<Badge> = emptyList()
        set(value) {
            if(field != value && value != null) {
                field = value
                setMinWidth(value)
                fillItems(value)
            }
        }

    private val spaceBetween: Float by lazyNone { defaultSpaceBetween() }
    private val badgeWidth: Float by lazyNone { defaultBadgeWidth() }
    private val badgeHeight: Int by lazyNone { defaultBadgeHeight() }
    private val textPaint: TextPaint = TextPaint()
    private val textStyle = TextAppearanceRes.badge
    private val textColor: Int by lazyNone { defaultTextColor() }
    /**
     * Holds the drawable state for each badge, kept in the same order as badgeList.
     */
    private val items: MutableList<BadgeItem> = mutableListOf()

    init {
        TextAppearanceApplier.applyTextAppearance(context, textPaint, textStyle)
        textPaint.isAntiAlias = true
        textPaint.color = textColor
    }

    private fun fillItems(dataList: List<Badge>) {
        items.clear()
        dataList.forEach { data ->
            items.add(BadgeItem(data))
        }
    }

    /**
     * Each slot is badge width plus the gap. For example, at density 2 a slot is 56 + 8 = 64px, so
     * 3 badges give 192px.
     */
    private fun widthForCount(count: Int): Int {
        return (count * (badgeWidth + spaceBetween)).roundToInt()
    }

    /**
     * The minimum width never exceeds two slots, however many badges there are.
     */
    private fun setMinWidth(dataList: List<Badge>) {
        val newMinWidth = when {
            dataList.size > 1 -> (badgeWidth + spaceBetween).roundToInt() * 2
            dataList.size == 1 -> (badgeWidth + spaceBetween).roundToInt()
            else -> 0
        }

        setMinimumWidth(newMinWidth)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (items.isEmpty()) return
        canvas.save()
        // Rounding counts a slot that is more than half visible. For example, 150px / 64px = 2.34
        // gives 2 slots, while 160px gives 3. getOrNull skips slots beyond the item list.
        val visibleCount = (width / (badgeWidth + spaceBetween)).roundToInt()
        for (i in 0 until visibleCount) {
            items.getOrNull(i)?.draw(canvas)
            canvas.translate(badgeWidth + spaceBetween, 0f)
        }
        canvas.restore()
    }

    /**
     * A bounded spec subtracts horizontal margins and truncates to whole slots, capped at the list
     * size. An unspecified spec asks for every badge. Measured width ignores padding, while height
     * adds the vertical padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        badgeList?.let {
            if (it.isNotEmpty()) {
                val visibleCount = when (MeasureSpec.getMode(widthMeasureSpec)) {
                    MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> {
                        val availableWidth = MeasureSpec.getSize(widthMeasureSpec)
                        val visibleWidth = layoutParams.let { params ->
                            when (params) {
                                is ViewGroup.MarginLayoutParams -> availableWidth - params.leftMargin - params.rightMargin
                                else -> availableWidth
                            }
                        }

                        val visibleCount = (visibleWidth / (badgeWidth + spaceBetween)).toInt()
                        minOf(it.size, visibleCount)
                    }
                    else -> {
                        it.size
                    }
                }
                setMeasuredDimension(widthForCount(visibleCount), badgeHeight + paddingTop + paddingBottom)
            } else {
                setMeasuredDimension(0, 0)
            }
        } ?: run {
            setMeasuredDimension(0, 0)
        }
    }

    private inner class BadgeItem(val data: Badge) {
        private val callback = toDrawableCallback { onDrawableLoaded(this@BadgesView, this@BadgeItem, it) }
        private var drawable: Drawable? = null

        init {
            ImageLoaderHolder.getImageLoader().loadDrawable(context, data.imageUrl, callback, DrawableRes.placeholder)
        }

        /**
         * postInvalidateDelayed can be called from any thread, so the redraw request does not
         * depend on where the loader delivers its callback.
         */
        private fun onDrawableLoaded(view: BadgesView, item: BadgeItem, drawable: Drawable?) {
            drawable?.setBounds(0, 0, view.badgeWidth.toInt(), view.badgeHeight)
            item.drawable = drawable
            view.postInvalidateDelayed(10L)
        }

        private fun drawText(text: String?, canvas: Canvas) {
            if (text == null) return

            val paint = textPaint
            val textWidth = paint.measureText(text)
            val textHeight = paint.textSize

            // Text is centred horizontally within the badge. Vertically it is centred against the
            // whole view height, with the baseline raised by 1.5dp.
            canvas.drawText(
                text,
                badgeWidth / 2 - textWidth / 2,
                height / 2 + textHeight / 2 - context.resources.displayMetrics.density * 1.5f,
                paint
            )
        }

        fun draw(canvas: Canvas) {
            canvas.save()
            // Shifting by half the gap splits each slot's spacing evenly on both sides of the
            // badge.
            canvas.translate(spaceBetween / 2, 0f)
            drawable?.draw(canvas)
            drawText(data.text, canvas)
            canvas.restore()
        }
    }

    companion object {
        private fun BadgesView.defaultSpaceBetween(): Float = context.dpToPixelsFloat(4)
        private fun BadgesView.defaultBadgeWidth(): Float = context.dpToPixelsFloat(28)
        private fun BadgesView.defaultBadgeHeight(): Int = context.dpToPixels(28)
        private fun BadgesView.defaultTextColor(): Int = context.getColor(ColorRes.textColor)
    }

}
