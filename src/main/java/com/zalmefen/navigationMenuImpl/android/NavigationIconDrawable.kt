/*
 * Draws the standard drawer/arrow toggle icon and, when the checked flag is on, a filled badge
 * circle near its top-right corner. The badge colour comes from R.color.badge, and its size and
 * position are derived from dp values once, at construction.
 */
package com.zalmefen.navigationMenuImpl.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.content.ContextCompat
import com.zalmefen.navigationMenuImpl.R
import com.zalmefen.utils.ResourceUtils

internal class NavigationIconDrawable(context: Context): DrawerArrowDrawable(context) {

    /**
     * Used as the badge radius. If 6dp converts to 12px, the radius is 12px, halfSize is 6px and
     * circleY is 12 - 2 = 10px.
     */
    private val arrowSize = ResourceUtils.dpToPixels(context, 6).toFloat()
    private val halfSize = arrowSize / 2f
    private val circleY = arrowSize - ResourceUtils.dpToPixels(context, 1).toFloat()
    private val paint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.badge)
        isAntiAlias = true
    }

    private var isChecked = false
    private var drawable: Drawable? = null

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        when {
            // The centre sits halfSize in from the right edge, so part of the circle extends past
            // the bounds.
            isChecked -> canvas.drawCircle(bounds.width() - halfSize, circleY, arrowSize, paint)
            else -> drawable?.draw(canvas)
        }
    }

    fun setChecked(value: Boolean) {
        // Redraws only on a real change, so repeated calls with the same value cost nothing.
        if (isChecked != value) {
            isChecked = value
            invalidateSelf()
        }
    }
    fun isChecked() = isChecked
}
