/*
 * Renders a single-choice list as radio rows and reports the chosen id, any entered text and the
 * icon through OptionSelectListener. An option with id -1 becomes a row with a text field. The
 * view keeps selectedOptionId itself: clicks set it, and each radio button is checked exactly when
 * its row tag equals that id. setOptions rebuilds only for a new non-null list, and the two
 * coordinate getters give the vertical span from the error label to the bottom of the options.
 */
package app.wizard.options

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.forEach
import app.ui.viewbinding.HeaderLayoutBinding
import com.zalmefen.designSystem.view.TextFieldView
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.Option
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.getScreenY
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible
import resourceids.dimens.IdRes
import resourceids.dimens.LayoutIds

class RadioOptionsView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context), ErrorTextProvider {

    /**
     * Lazy so the bind runs after setup has inflated the layout.
     */
    private val binding by lazy { HeaderLayoutBinding.bind(this) }

    /**
     * setOptions never stores null; the initial empty list produces no rows.
     */
    private var optionsList: List<Option>? = listOf()

    var callback: OptionSelectListener? = null

    /**
     * Setting the same id again skips the refresh; null unchecks every row because no tag is null.
     */
    var selectedOptionId: Long? = null
        set(value) {
            if (field != value) {
                field = value

                refreshCheckedState()
            }
        }

    override var errorText: String? = null
        set(value) {
            field = value

            updateErrorView()
        }

    init {
        setup()
    }

    private fun setup() {
        orientation = VERTICAL

        inflate2(LayoutIds.radioOptions, true)
    }

    private fun updateErrorView() {
        val isVisible = errorText != null

        if (isVisible) {
            binding.labelText.text = errorText
        }

        binding.labelText.setVisible(isVisible)
    }

    private fun rebuildOptions() {
        val parent = binding.container

        parent.removeAllViews()

        optionsList?.forEach { data ->
            // An option with id -1 takes free text input
            if (data.id == -1L) {
                val holder = inflate2(LayoutIds.radioOptionField)

                val editText = holder.findViewById<TextFieldView>(IdRes.textField)

                editText.titleText = data.label
                holder.tag = data.id
                // The field's text is read only when the row is clicked, so later edits are not
                // reported until the next click.
                holder.setOnClickListener { onTextOptionClick(data, editText, it) }

                parent.addView(holder)

                return@forEach
            }

            val holder = inflate2(LayoutIds.radioOptionItem)
            val textId = IdRes.label

            holder.findViewById<TextView>(textId).setTextIfChanged(data.label)

            holder.tag = data.id

            holder.setOnClickListener { onOptionClick(data, it) }

            parent.addView(holder)
        }
    }

    private fun onOptionClick(data: Option, view: View) {
        selectedOptionId = data.id

        callback?.onOptionSelected(data.id, null, data.icon)

        // Repeated here because the setter skips refreshing when the already-selected option is
        // clicked again.
        refreshCheckedState()
    }

    private fun onTextOptionClick(data: Option, editText: TextFieldView, view: View) {
        selectedOptionId = data.id

        val editableText = editText.text

        callback?.onOptionSelected(data.id, editableText.toString(), data.icon)

        refreshCheckedState()
    }

    /**
     * Compares the tag to the Long? id with equals, so boxed ids match by value.
     */
    private fun refreshCheckedState() {
        binding.container.forEach { option ->
            option.findViewById<RadioButton>(IdRes.radioButton).isChecked = option.tag == selectedOptionId
        }
    }

    fun setOptions(options: List<Option>?) {
        // An equal list is ignored, so no rows are rebuilt. After a rebuild the refresh reapplies
        // the current selection to the new rows.
        if (optionsList != options && options != null) {
            optionsList = options

            rebuildOptions()

            refreshCheckedState()
        }
    }

    fun getErrorYTopCoordinate() = binding.labelText.getScreenY()

    /**
     * Falls back to minHeight when the label's height is zero. For example, a container at screen
     * y 400 with height 300 and a label minHeight of 48 gives 748.
     */
    fun getErrorYBottomCoordinate(): Int {
        val titleTextHeight = if (binding.labelText.height != 0) {
            binding.labelText.height
        } else {
            binding.labelText.minHeight
        }

        return binding.container.getScreenY() + binding.container.height + titleTextHeight
    }

    interface OptionSelectListener {
        /**
         * text defaults to null, so plain-option callers may omit it; icon has no default and must
         * be passed.
         */
        fun onOptionSelected(id: Long, text: String? = null, icon: String?)
    }
}
