package com.zalmefen.designSystem.view

import android.animation.Animator

internal class HelpButtonAnimatorListener(private val button: HelpButton) : Animator.AnimatorListener {

    /**
     * Both end and cancel restore full opacity (255) on both drawables and drop the button's
     * animator. An interrupted animation therefore leaves no half-faded icon.
     */
    override fun onAnimationEnd(animation: Animator) = with(button) {
        // Ensure that the drawables are on the proper alpha values.
        crossDrawable.alpha = 255
        helpDrawable.alpha = 255
        invalidate()
        this.animator = null
    }

    override fun onAnimationCancel(animation: Animator) = with(button) {
        // Ensure that the drawables are on the proper alpha values.
        crossDrawable.alpha = 255
        helpDrawable.alpha = 255
        invalidate()
        this.animator = null
    }

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
