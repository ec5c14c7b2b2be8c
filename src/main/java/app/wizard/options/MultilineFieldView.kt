/*
 * Shows a tappable multiline field with a title, a hint and a text value, and reports taps to
 * callback. The layout is inflated into this view, and the binding is built on the view itself
 * rather than its first child. Label and placeholder are private, so callers set them together
 * through setLabelAndPlaceholder. Value, label and placeholder refresh the field only when they
 * change, while errorText refreshes it on every assignment.
 */
package app.wizard.options

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.ui.viewbinding.MultilineFieldBinding
import com.zalmefen.utils.inflate2
import resourceids.dimens.LayoutIds

class MultilineFieldView(context: Context) : LinearLayout(context), ErrorTextProvider {
    private val binding by lazy { MultilineFieldBinding.bind(this) }

    private var label: String? = null
        set(value) {
            if (field != value) {
                field = value
                updateLabel()
            }
        }
    private var placeholder: String? = null
        set(value) {
            if (field != value) {
                field = value
                updatePlaceholder()
            }
        }
    var value: String = ""
        set(value) {
            if (field != value) {
                field = value
                updateValue()
            }
        }
    var callback: OnClickCallback? = null
    override var errorText: String? = null
        set(value) {
            field = value
            updateError()
        }

    init {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        inflate2(LayoutIds.multilineField, true)

        binding.multilineField.setOnClickListener { onViewClicked(it) }
    }

    private fun onViewClicked(view: View) {
        callback?.onClick()
    }

    private fun updateError() {
        val hasError = errorText != null
        // Clearing the error only turns hasError off; the field keeps the last error text it was
        // given.
        if (hasError) {
            binding.multilineField.errorText = errorText
        }
        binding.multilineField.hasError = hasError
    }

    private fun updateLabel() {
        // Compares against the title shown now, so nothing is rewritten when it already matches. A
        // null label is compared as null but shown as an empty title.
        if (label != binding.multilineField.getTitleText()) {
            binding.multilineField.setTitleText(label.orEmpty())
        }
    }

    private fun updatePlaceholder() {
        binding.multilineField.setHint(placeholder.orEmpty())
    }

    private fun updateValue() {
        binding.multilineField.updateText(value)
    }

    fun setLabelAndPlaceholder(label: String?, placeholder: String?) {
        this.label = label
        this.placeholder = placeholder
    }

    interface OnClickCallback {
        fun onClick()
    }
}
