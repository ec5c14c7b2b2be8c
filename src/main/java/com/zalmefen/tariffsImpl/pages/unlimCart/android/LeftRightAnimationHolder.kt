/*
 * Switches between two adjacent views by sliding both horizontally together, starting with the
 * left one shown. The slide distance is the width of the visible view once layout has run. State
 * records a running slide so that repeated calls in the same direction are ignored. Each slide's
 * listener makes the incoming view visible and hides the outgoing one when the slide ends or is
 * cancelled.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.android

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import com.zalmefen.utils.isVisible
import com.zalmefen.utils.setVisible

internal class LeftRightAnimationHolder(
    private val leftView: View,
    private val rightView: View,
    private val duration: Long = 300L,
    private val interpolator: Interpolator = DecelerateInterpolator()
) {

    /**
     * Slide distance in pixels. It stays 0 until initPositions runs, so an animated call before
     * then moves nothing.
     */
    private var offset = 0f
    private var state = AnimationState.IDLE
    private var animator: ValueAnimator = ValueAnimator()

    init {
        leftView.setVisible(true)
        rightView.setVisible(false)
        // Posted so that both views are laid out and have a width before it is read.
        leftView.post {
            initPositions()
        }
    }

    private fun initPositions() {
        if (leftView.isVisible) {
            offset = leftView.width.toFloat()
            rightView.translationX = offset
        }

        if (rightView.isVisible) {
            offset = rightView.width.toFloat()
            leftView.translationX = -offset
        }
    }

    fun show(animate: Boolean) {
        // Skipped while already sliding to the left view, or when idle with the left view already
        // visible.
        if (state == AnimationState.SHOW || (state == AnimationState.IDLE && leftView.isVisible)) return

        if (!animate) {
            animator.cancel()
            rightView.setVisible(false)
            leftView.setVisible(true)
            // Parks the right view one width to the right, for example at 1080 for a view 1080
            // pixels wide.
            rightView.translationX = offset
            leftView.translationX = 0f
            return
        }

        // The cancel comes before state is set, because the cancelled animator's listener resets
        // state to IDLE.
        animator.cancel()
        state = AnimationState.SHOW
        // Starts from the right view's current position, so a reversed slide continues from where
        // the cancelled one stopped. For example, with the right view at 400 and an offset of
        // 1080, it slides from 400 to 1080 while the left view moves from -680 to 0.
        animator = ValueAnimator.ofFloat(rightView.translationX, offset).apply {
            this.duration = this@LeftRightAnimationHolder.duration
            this.addListener(rightEndListener)
            this.interpolator = this@LeftRightAnimationHolder.interpolator
            this.addUpdateListener { animator -> applyShowOffset(animator) }
            start()
        }
    }

    fun hide(animate: Boolean) {
        if (state == AnimationState.HIDE || (state == AnimationState.IDLE && rightView.isVisible)) return

        if (!animate) {
            animator.cancel()
            rightView.setVisible(true)
            leftView.setVisible(false)
            rightView.translationX = 0f
            leftView.translationX = -offset
            return
        }

        animator.cancel()
        state = AnimationState.HIDE
        animator = ValueAnimator.ofFloat(rightView.translationX, 0f).apply {
            this.duration = this@LeftRightAnimationHolder.duration
            this.addListener(leftEndListener)
            this.interpolator = this@LeftRightAnimationHolder.interpolator
            this.addUpdateListener { animator -> applyHideOffset(animator) }
            start()
        }
    }

    private fun applyShowOffset(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        // The left view stays exactly offset behind the right one, keeping their edges touching.
        leftView.translationX = value - offset
        rightView.translationX = value
    }

    private fun applyHideOffset(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        leftView.translationX = value - offset
        rightView.translationX = value
    }

    /**
     * Used by hide: the right view appears when the slide starts, and the left view is hidden when
     * it ends or is cancelled.
     */
    private val leftEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            leftView.setVisible(false)
            state = AnimationState.IDLE
        }

        override fun onAnimationCancel(animation: Animator) {
            leftView.setVisible(false)
            state = AnimationState.IDLE
        }

        override fun onAnimationStart(animation: Animator) {
            rightView.setVisible(true)
        }
    }

    /**
     * Used by show, mirroring leftEndListener: the left view appears when the slide starts, and
     * the right view is hidden at the end.
     */
    private val rightEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            rightView.setVisible(false)
            state = AnimationState.IDLE
        }

        override fun onAnimationCancel(animation: Animator) {
            rightView.setVisible(false)
            state = AnimationState.IDLE
        }

        override fun onAnimationStart(animation: Animator) {
            leftView.setVisible(true)
        }
    }

    private enum class AnimationState {
        HIDE, SHOW, IDLE
    }
}
