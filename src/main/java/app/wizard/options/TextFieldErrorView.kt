/*
 * Wraps the number field layout and shows or clears an error on it. Each errorText assignment
 * updates the field; any non-null text, empty included, sets hasError.
 */
package app.wizard.options

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.viewbinding.NumberFieldBinding
import com.zalmefen.utils.inflate2
import resourceids.dimens.LayoutIds

class TextFieldErrorView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ErrorTextProvider {
    val binding by lazy { NumberFieldBinding.bind(getChildAt(0)) }

    override var errorText: String? = null
        set(value) {
            field = value
            updateError()
        }

    init {
        inflate2(LayoutIds.numberField, true)
    }

    private fun updateError() {
        binding.numberField.errorText = errorText
        binding.numberField.hasError = errorText != null
    }
}
