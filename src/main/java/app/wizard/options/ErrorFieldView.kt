/*
 * Wraps the text field layout and shows or clears an error on it. Each errorText assignment, even
 * an unchanged one, updates the field.
 */
package app.wizard.options

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.viewbinding.TextFieldBinding
import com.zalmefen.utils.inflate2
import resourceids.dimens.LayoutIds

class ErrorFieldView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ErrorTextProvider {
    val binding by lazy { TextFieldBinding.bind(getChildAt(0)) }

    override var errorText: String? = null
        set(value) {
            field = value
            updateError()
        }

    init {
        inflate2(LayoutIds.textField, true)
    }

    private fun updateError() {
        binding.textField.errorText = errorText
        // Any non-null text, including an empty string, marks the field as having an error.
        binding.textField.hasError = errorText != null
    }
}
