/*
 * Draws a help icon that turns into a cross while an anchored popup is open. The private alpha
 * value, from 0 to 255, drives onDraw: at 0 only the help icon is drawn, at 255 only the cross,
 * and in between the canvas is rotated and the two icons are crossfaded. animateToPopupState runs
 * a ValueAnimator from the current alpha toward 255 or 0 and redraws on each frame. onMeasure
 * sizes the view from the help icon plus padding, and onSizeChanged places both icons at the
 * padding origin.
 */
package com.zalmefen.designSystem.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.popup.AnchoredPopup
import res.DrawableRes

class HelpButton(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {
    /**
     * Mutated so that setting this drawable's alpha in onDraw does not change other drawables
     * loaded from the same resource.
     */
    internal val crossDrawable: Drawable by lazy {
        ContextCompat.getDrawable(context, DrawableRes.crossIcon)!!.mutate()
    }
    internal val helpDrawable: Drawable by lazy {
        ContextCompat.getDrawable(context, DrawableRes.helpIcon)!!.mutate()
    }
    private val popupCallback = HelpButtonDismissListener(this)
    private val animatorListener = HelpButtonAnimatorListener(this)
    internal var animator: ValueAnimator? = null
    private var alpha: Int = 0
    private var popupOpen = false

    /**
     * Shows the popup anchored to this view first, then starts the animation toward the cross.
     */
    fun showPopup(popup: AnchoredPopup) {
        popup.show(this, popupCallback)
        animateToPopupState(true)
    }

    internal fun animateToPopupState(isPopupOpen: Boolean) {
        // Calls that repeat the current state are ignored, so an animation already running toward
        // that state is not restarted.
        if (isPopupOpen != this.popupOpen) {
            this.popupOpen = isPopupOpen
            // Cancels any running animator so that two animators never write alpha at once.
            animator?.cancel()
            val newAnimator = if (isPopupOpen) {
                // Starts from the current alpha, so reversing halfway continues from there; for
                // example, at alpha 128 closing animates 128 to 0 instead of jumping.
                ValueAnimator.ofInt(alpha, 255)
            } else {
                ValueAnimator.ofInt(alpha, 0)
            }
            animator = newAnimator
            // Every frame stores the value and invalidates the view, which triggers onDraw with
            // the new alpha.
            newAnimator.addUpdateListener { animator -> alpha = animator.animatedValue as Int; invalidate() }
            newAnimator.addListener(animatorListener)
            newAnimator.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops updates so the animator no longer invalidates a view that has left the window.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        if (this.alpha == 0) {
            helpDrawable.draw(canvas)
        } else if (this.alpha == 255) {
            crossDrawable.draw(canvas)
        } else {
            // Having different alphas on icons for in-between states
            canvas.rotate(
                /* degrees = */ alpha * 90f / 255,
                /* px = */ paddingLeft.toFloat() + helpDrawable.intrinsicWidth / 2,
                /* py = */ paddingTop.toFloat() + helpDrawable.intrinsicHeight / 2
            )
            // For example, alpha 102 gives the cross 102, the help icon 153 and a rotation of 102
            // * 90 / 255 = 36 degrees about the help icon's center.
            crossDrawable.alpha = this.alpha
            helpDrawable.alpha = 255 - this.alpha
            crossDrawable.draw(canvas)
            helpDrawable.draw(canvas)
        }
    }

    /**
     * Ignores the measure specs and always requests the help icon's intrinsic size plus padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            helpDrawable.intrinsicWidth + paddingLeft + paddingRight,
            helpDrawable.intrinsicHeight + paddingTop + paddingBottom
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        helpDrawable.setBounds(
            paddingLeft,
            paddingTop,
            paddingLeft + helpDrawable.intrinsicWidth,
            paddingTop + helpDrawable.intrinsicHeight
        )
        crossDrawable.setBounds(
            paddingLeft,
            paddingTop,
            paddingLeft + crossDrawable.intrinsicWidth,
            paddingTop + crossDrawable.intrinsicHeight
        )
    }

    companion object {
        const val SPACING = 8
    }
}
