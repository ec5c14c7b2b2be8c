/*
 * A checkable row with a caption, a check mark, an optional icon, a divider and a timed background
 * flash. Construction inflates the layout and then reads the title and icon attributes through a
 * lazily bound binding. The check mark's visibility holds the checked state and selects the
 * caption style. startFlash and stopFlash share one animator field, and each new flash cancels the
 * previous one.
 */
package com.zalmefen.designSystem.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import binding.ConstraintMediaBinding
import com.zalmefen.utils.ColorAnimator
import com.zalmefen.utils.applyTextStyle
import com.zalmefen.utils.isVisible
import com.zalmefen.utils.setVisible
import resources.Colors
import resources.Layouts
import resources.Styleables
import resources.TextAppearanceRes

class CheckFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var colorAnimator: ValueAnimator? = null
    /**
     * Bound on first use to child 0, which exists only after the inflate in init, so
     * readAttributes has to run after that inflate.
     */
    private val binding: ConstraintMediaBinding by lazy { bindView() }
    init {
        LayoutInflater.from(context).inflate(
            Layouts.checkFieldView,
            this, true
        )

        readAttributes(context, attrs, defStyleAttr)
    }
    // The checked state is read back from the check mark's visibility
    var checked: Boolean = false
        get() = binding.firstImage.isVisible
        set(value) {
            // The getter ignores this field, so reads always come from the check mark's
            // visibility.
            field = value
            binding.firstImage.setVisible(value)
            if (value) {
                binding.caption.applyTextStyle(
                    TextAppearanceRes.checkedTitle
                )
            } else {
                binding.caption.applyTextStyle(
                    TextAppearanceRes.uncheckedTitle
                )
            }
        }
    /**
     * A property initializer does not run the setter, so the divider keeps its layout visibility
     * until this is assigned.
     */
    var hasUnderline: Boolean = true
        set(value) {
            field = value
            binding.divider.setVisible(value)
        }
    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs, Styleables.CheckFieldView,
            defStyleAttr,
            0
        )
        try {
            // A missing title gives an empty caption, and a missing icon hides the second image.
            val title = styledAttributes.getString(Styleables.CheckFieldView_title) ?: ""
            val icon = styledAttributes.getDrawable(Styleables.CheckFieldView_icon)
            binding.caption.text = title
            binding.secondImage.setVisible(icon != null)
            binding.secondImage.setImageDrawable(icon)
        } finally {
            styledAttributes.recycle()
        }
    }

    private fun bindView(): ConstraintMediaBinding = ConstraintMediaBinding.bind(getChildAt(0))

    private fun createColorAnimator(): ValueAnimator {
        val startColor = ContextCompat.getColor(context, Colors.flashBackground)
        val endColor = ContextCompat.getColor(context, Colors.defaultBackground)
        // The flash color shows at once, then waits 1700 ms and fades over 300 ms, so the
        // background is back to default about 2 s after the call.
        setBackgroundColor(startColor)
        return ColorAnimator.createColorAnimator(startColor, endColor) { color ->
            setBackgroundColor(color)
        }.apply {
            duration = 300
            startDelay = 1700
            // Both end and cancel restore the default background, so an interrupted fade never
            // leaves a blended color.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    applyDefaultBackground()
                }

                override fun onAnimationCancel(animation: Animator) {
                    applyDefaultBackground()
                }
            })
        }
    }

    private fun applyDefaultBackground() {
        setBackgroundColor(ContextCompat.getColor(context, Colors.defaultBackground))
    }
    fun startFlash() {
        // Cancelling the old run resets the background through its listener, and
        // createColorAnimator then sets the flash color again.
        colorAnimator?.cancel()
        colorAnimator = createColorAnimator()
        if (colorAnimator?.isRunning == false) {
            colorAnimator?.start()
        }
    }

    fun stopFlash() {
        colorAnimator?.cancel()
        applyDefaultBackground()
    }
    fun updateChecked(newValue: Boolean) {
        // The comparison uses the check mark's visibility, so the caption style is reapplied only
        // on a real change.
        if (checked != newValue) {
            checked = newValue
        }
    }

    fun setIconResId(iconResId: Int) {
        // Zero means no icon, so the image is hidden and no resource is loaded.
        if (iconResId == 0) {
            binding.secondImage.setVisible(false)
        } else {
            binding.secondImage.setVisible(true)
            binding.secondImage.setImageResource(iconResId)
        }
    }
    fun setTitle(title: String) {
        binding.caption.text = title
        invalidate()
    }
}
