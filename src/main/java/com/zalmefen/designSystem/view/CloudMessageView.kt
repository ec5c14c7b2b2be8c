/*
 * A styled text bubble that fades in, holds for a delay, fades out and then hides itself. Two
 * value animators drive alpha and are chained in one sequential animator set. The fade-out's end
 * listener is what hides the view. Construction reads an optional message attribute and then
 * applies fixed colors, background, padding and text style.
 */
package com.zalmefen.designSystem.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.applyTextStyle
import com.zalmefen.utils.setBottomPadding
import com.zalmefen.utils.setLeftPadding
import com.zalmefen.utils.setRightPadding
import com.zalmefen.utils.setTopPadding
import com.zalmefen.utils.setVisible
import resources.Colors
import resources.Drawables
import resources.Styleables
import resources.TextAppearanceRes

class CloudMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    companion object

    private val fadeInAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener { setAlpha(it.animatedValue as Float) }
    }
    private val fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        addUpdateListener { setAlpha(it.animatedValue as Float) }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // This runs on normal completion and on end(), so both showWithDelay and
                // stopAnimation leave the view hidden.
                setVisible(false)
            }
        })
    }
    private val animatorSet = AnimatorSet().apply {
        playSequentially(fadeInAnimator, fadeOutAnimator)
    }
    init {
        readAttributes(attrs, defStyleAttr)
        applyDefaultStyle()
    }
    private fun applyDefaultStyle() {
        setTextColor(ResourceUtils.getColor(context, Colors.cloudMessageText))
        // This resting alpha is replaced by the animators' values once a show runs.
        alpha = 0.9f
        setBackgroundResource(Drawables.cloudMessageBackground)
        setLeftPadding(ResourceUtils.dpToPixels(this, 24))
        setRightPadding(ResourceUtils.dpToPixels(this, 24))
        setTopPadding(ResourceUtils.dpToPixels(this, 18))
        setBottomPadding(ResourceUtils.dpToPixels(this, 18))
        applyTextStyle(TextAppearanceRes.cloudMessage)
    }
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Without attributes the text is left as it is, and a missing message attribute becomes an
        // empty string.
        if (attrs == null) return
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            Styleables.CloudMessageView,
            defStyleAttr,
            0
        )
        try {
            val message = styledAttributes.getString(Styleables.CloudMessageView_message)
            setMessage(message.orEmpty())
        } finally {
            styledAttributes.recycle()
        }
    }

    fun showWithDelay(delay: Long, duration: Long) {
        // Ending an earlier run fires its hide listener first, so the view is reset before it is
        // shown again at alpha 0.
        animatorSet.end()
        alpha = 0f
        setVisible(true)
        fadeInAnimator.setDuration(duration)
        fadeOutAnimator.duration = duration
        // The delay belongs to the fade-out, so the bubble holds at full opacity for that long.
        // With show(), that is 300 ms in, 3000 ms held and 300 ms out, about 3.6 s in all.
        fadeOutAnimator.startDelay = delay
        animatorSet.start()
    }
    fun show() {
        showWithDelay(3000, 300)
    }
    fun stopAnimation() {
        // end() jumps to the final values, so a running show finishes hidden rather than frozen.
        animatorSet.end()
    }
    fun setMessage(message: String) {
        text = message
    }
    fun setMessage(@StringRes messageId: Int) {
        setText(messageId)
    }
}
