/*
 * Wraps an inflated no-internet message layout and shows or hides it with 300 ms alpha fades on
 * the view's own animator, plus an immediate hide that cancels any running fade.
 */
package com.zalmefen.designSystem.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.isVisible
import designsystem.R

class NoInternetCloudMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate2(R.layout.no_internet_cloud_message_view, true)
    }

    fun hideImmediately() {
        animate().cancel()
        isVisible = false
    }

    /**
     * Starts from transparent only when hidden, so a call during a fade-out continues from the
     * current alpha, and clearing the listener stops the fade-out from hiding the view at the end.
     */
    fun fadeIn() {
        if (!isVisible) {
            alpha = 0F
            isVisible = true
        }
        animate().setDuration(300).alpha(1F).setListener(null).start()
    }

    fun fadeOut() {
        animate().setDuration(300).alpha(0F).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isVisible = false
            }

            override fun onAnimationEnd(
                animation: Animator,
                isReverse: Boolean
            ) {
                isVisible = false
            }
        }).start()
    }
}
