package com.zalmefen.ixsaRaImpl.pages.wizardStep.views

import res.Layouts
import databinding.InputTextViewBinding
import com.zalmefen.utils.inflate

/**
 * A wrapper view that inflates the input-text layout into itself and shows an error on its inner
 * input whenever errorText is non-null. Assigning null clears the error flag.
 */
class InputTextView @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.widget.LinearLayout(context, attrs, defStyleAttr), ErrorTextHolder {

    /**
     * Reads the first child, so it is valid only after the inflate in init.
     */
    val binding: InputTextViewBinding by lazy { InputTextViewBinding.bind(getChildAt(0)) }

    override var errorText: String? = null
        set(value) {
            field = value
            updateErrorView()
        }

    init {
        inflate(Layouts.inputTextView, true)
    }

    private fun updateErrorView() {
        binding.input.setErrorText(errorText)
        binding.input.setHasError(errorText != null)
    }
}
