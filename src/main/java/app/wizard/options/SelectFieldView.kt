/*
 * Shows a tappable disclosure row whose text is the label of the option matching selectedOptionId,
 * and reports taps to callback. The option list is set separately, and setOptions does not refresh
 * the row. It therefore has to be called before selectedOptionId is set for that selection to
 * show.
 */
package app.wizard.options

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.viewbinding.DisclosureBinding
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView
import com.zalmefen.utils.inflate2
import resourceids.dimens.LayoutIds

class SelectFieldView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ErrorTextProvider {
    private val binding by lazy { DisclosureBinding.bind(getChildAt(0)) }

    private var options: List<IxsaRaStepView.Option> = emptyList()

    // Starts as an empty string, so setting null counts as a change: the title becomes empty and
    // the content description becomes null.
    var label: String? = ""
        set(value) {
            if (field != value) {
                field = value
                updateTitle()
                binding.disclosure.contentDescription = value
            }
        }
    var selectedOptionId: Long? = null
        set(value) {
            // Reassigning the same id after setOptions is skipped here, so the row is not
            // refreshed.
            if (field != value) {
                field = value
                updateSelection()
            }
        }
    var callback: OnClickCallback? = null
    override var errorText: String? = null
        set(value) {
            field = value
            updateError()
        }

    init {
        inflate2(LayoutIds.disclosure, true)

        binding.disclosure.setOnClickListener { onViewClicked(it) }
    }

    private fun onViewClicked(view: View?) {
        callback?.onClick()
    }

    private fun updateError() {
        val hasError = errorText != null
        if (hasError) {
            binding.disclosure.errorText = errorText!!
        }
        binding.disclosure.hasError = hasError
    }

    private fun updateTitle() {
        binding.disclosure.titleText = label.orEmpty()
    }

    private fun updateSelection() {
        // With options [(1, "A"), (2, "B")], id 2 shows "B". An unknown id such as 3, a null id or
        // an empty list leaves the current text unchanged.
        if (options.isNotEmpty() && selectedOptionId != null) {
            val option = options.firstOrNull { it.id == selectedOptionId } ?: return
            binding.disclosure.updateText(option.label)
        }
    }

    fun setOptions(optionsList: List<IxsaRaStepView.Option>) {
        this.options = optionsList
    }

    interface OnClickCallback {
        fun onClick()
    }
}
