/*
 * Builds a ValueAnimator running from 0 to 1 that blends two colours in HSV space and passes each
 * frame's colour to a callback. The update listener and ColorAnimatorListener share the start and
 * end HSV arrays. The start listener fills those arrays when the animation starts, and every later
 * frame reads them. Each component moves linearly, so a hue going from 350 to 10 sweeps down
 * through 180 instead of crossing 0.
 */
package com.zalmefen.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color

object ColorAnimator {
    fun createColorAnimator(
        colorFrom: Int,
        colorTo: Int,
        colorCallback: (color: Int) -> Unit
    ): ValueAnimator {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        val startHsv = FloatArray(3)
        val endHsv = FloatArray(3)
        // A scratch array that every frame overwrites before converting it to a colour.
        val hsv = FloatArray(3)
        animator.addUpdateListener { updatedAnimation: ValueAnimator ->
            updateColor(hsv, startHsv, endHsv, colorCallback, updatedAnimation)
        }
        animator.addListener(ColorAnimatorListener(colorFrom, startHsv, colorTo, endHsv))
        return animator
    }

    private fun updateColor(
        hsv: FloatArray,
        startHsv: FloatArray,
        endHsv: FloatArray,
        colorCallback: (Int) -> Unit,
        updatedAnimation: ValueAnimator
    ) {
        // For example, at fraction 0.25 a hue going from 0 to 120 becomes 30.
        hsv[0] = startHsv[0] + (endHsv[0] - startHsv[0]) * updatedAnimation.animatedFraction
        hsv[1] = startHsv[1] + (endHsv[1] - startHsv[1]) * updatedAnimation.animatedFraction
        hsv[2] = startHsv[2] + (endHsv[2] - startHsv[2]) * updatedAnimation.animatedFraction
        colorCallback(Color.HSVToColor(hsv))
    }

    private class ColorAnimatorListener(
        private val colorFrom: Int,
        private val startHsv: FloatArray,
        private val colorTo: Int,
        private val endHsv: FloatArray
    ) : AnimatorListenerAdapter() {
        /**
         * The colours are converted when the animation starts, so the arrays hold zeros until the
         * first start.
         */
        override fun onAnimationStart(animation: Animator) {
            Color.colorToHSV(colorFrom, startHsv)
            Color.colorToHSV(colorTo, endHsv)
        }
    }
}
