/*
 * Implements Animation.AnimationListener with empty callbacks, for places that need a listener but
 * no reaction.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android

import android.view.animation.Animation

class NoOpAnimationListener internal constructor() : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) = Unit
    override fun onAnimationRepeat(animation: Animation?) = Unit
    override fun onAnimationEnd(animation: Animation?) = Unit
}
