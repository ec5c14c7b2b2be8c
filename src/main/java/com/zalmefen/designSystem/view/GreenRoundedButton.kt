/*
 * Inflates the constraintProgress layout into this FrameLayout and drives it through a binding on
 * the first child, created on first use. It exposes the button text, the click handling and the
 * progress visibility.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setVisible
import binding.ConstraintProgressBinding
import res.LayoutRes

class GreenRoundedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy { binding() }

    init {
        inflate2(LayoutRes.constraintProgress, true)
    }

    private fun binding() = ConstraintProgressBinding.bind(getChildAt(0))

    fun setButtonText(text: String) {
        binding.text.text = text
    }

    /**
     * The listener goes to the inner text view, not to this frame, so only taps on that view
     * trigger it.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.text.setOnClickListener(l)
    }

    fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.setVisible(isVisible)
    }

}
