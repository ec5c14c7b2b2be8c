/*
 * A wrapper view that inflates the input-double layout into itself and forwards an error message
 * to the inner input field. The message text and its error flag are kept in step, so a null
 * message clears the error state.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.views

import res.Layouts
import databinding.InputDoubleViewBinding
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zalmefen.utils.inflate

class InputDoubleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ErrorTextHolder {

    /**
     * Bound lazily to the first child, which exists only after the init block has inflated the
     * layout.
     */
    val binding: InputDoubleViewBinding by lazy { InputDoubleViewBinding.bind(getChildAt(0)) }

    override var errorText: String? = null
        set(value) {
            field = value
            updateErrorView()
        }

    init {
        inflate(Layouts.inputDoubleView, true)
    }

    private fun updateErrorView() {
        binding.input.setErrorText(errorText)
        binding.input.setHasError(errorText != null)
    }
}
