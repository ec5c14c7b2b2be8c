/*
 * Builds a vertical list of checkable options, each either a plain row with a label and an
 * optional icon or a row with an editable text field. It reports changes through three listener
 * interfaces and does not keep the selection itself. setOptions rebuilds every row, and the
 * selectedItems map, supplied from outside, pushes checked states onto rows matched by their tag,
 * the option id. After each checked notification, selectedItems is applied again. If the listener
 * does not update the map, the checkboxes therefore return to the states the owner last set.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.views

import resourceids.dimens.ColorRes
import resourceids.dimens.IdRes
import resourceids.dimens.LayoutIds
import app.ui.viewbinding.CheckableFieldBinding
import app.ui.viewbinding.TitledLayoutBinding
import app.ui.viewbinding.CheckableItemBinding
import app.imageLoading.ImageLoaderHolder
import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.view.TextFieldView
import app.ui.field.attachTextWatcher
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView
import com.zalmefen.utils.hideKeyboardFromView
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible
import com.zalmefen.utils.requestFocusAndShowKeyboard

internal class MultiSelectView(context: Context) : android.widget.LinearLayout(context), ErrorTextHolder {

    fun interface OnItemCheckedListener {
        fun onItemChecked(id: Long, isSelected: Boolean, text: String?, icon: String?)
    }

    fun interface OnEditableFocusedListener {
        fun onFocused(view: TextFieldView)
    }

    fun interface OnEditableUpdatedTextListener {
        fun onTextUpdated(id: Long, text: String)
    }

    var onItemCheckedListener: OnItemCheckedListener? = null
    var onEditableFocusedListener: OnEditableFocusedListener? = null
    var onEditableUpdatedTextListener: OnEditableUpdatedTextListener? = null

    /**
     * Binds to this view itself, which holds the layout inflated in init.
     */
    private val binding: TitledLayoutBinding by lazy { TitledLayoutBinding.bind(this) }
    /**
     * Every assignment rebuilds all rows, even when the list is unchanged.
     */
    private var optionsList: List<IxsaRaStepView.Option> = emptyList()
        set(value) {
            field = value
            renderOptions()
        }
    /**
     * Applied only to rows that already exist; rows whose id is not a key are left as they are.
     */
    var selectedItems: Map<Long, Boolean> = emptyMap()
        set(value) {
            field = value
            restoreCheckedStates()
        }
    override var errorText: String? = null
        set(value) {
            field = value
            updateErrorView()
        }

    init {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        inflate2(LayoutIds.checkboxOptions, true)
    }

    private fun updateErrorView() {
        val hasError = errorText != null
        // Clearing the error hides the label but leaves its old text.
        if (hasError) {
            binding.labelText.setText(errorText)
        }
        binding.labelText.setVisible(hasError)
    }

    fun setOptions(options: List<IxsaRaStepView.Option>) {
        optionsList = options
    }

    private fun onOptionRowClicked(option: IxsaRaStepView.Option, binding: CheckableItemBinding, view: View) {
        // Removes focus from any editable field and hides the keyboard before reporting.
        clearAllFocus()
        // Reports the checkbox's current state with no text.
        val checked = binding.checkBox.isChecked
        notifyItemChecked(option, checked)
    }

    private fun onCheckChanged(editField: TextFieldView, button: CompoundButton, isChecked: Boolean) {
        // Only recolors the field; nothing is reported to the listeners.
        editField.applyEnabledColor(isChecked)
    }

    private fun TextFieldView.applyEnabledColor(isEnabled: Boolean) {
        if (isEnabled) {
            textField.setTextColor(ContextCompat.getColor(context, ColorRes.textActive))
        } else {
            textField.setTextColor(ContextCompat.getColor(context, ColorRes.textInactive))
        }
    }

    private fun onEditFieldClicked(
        editField: TextFieldView,
        option: IxsaRaStepView.Option,
        checkBox: AppCompatCheckBox,
        view: View
    ){
        // If the field has text, the tap reports the option with the checkbox state and that text.
        // If it is empty, the field gets focus and the keyboard instead, and nothing is reported.
        val editText = editField.text
        if (!editText.isNullOrEmpty()) {
            notifyItemChecked(option, checkBox.isChecked, editField.text.toString())
        } else {
            editField.requestFocusAndShowKeyboard()
        }
    }

    private fun notifyItemChecked(option: IxsaRaStepView.Option, isItemChecked: Boolean, optionText: String? = null) {
        onItemCheckedListener?.onItemChecked(option.id, isItemChecked ,optionText, option.icon)
        restoreCheckedStates()
    }

    private fun renderOptions() {
        // Old rows and their listeners are dropped before the list is rebuilt.
        binding.container.removeAllViews()
        optionsList.forEach { option ->
            if (!option.isEditable) {
                // Inflated without attaching, then added to the container once it is set up.
                val optionView: View = inflate2(LayoutIds.checkboxOptionItem)
                val binding = CheckableItemBinding.bind(optionView)
                binding.itemText.setTextIfChanged(option.label)
                // The tag is the option id, which restoreCheckedStates uses to match keys in
                // selectedItems.
                optionView.tag = option.id
                optionView.setOnClickListener { onOptionRowClicked(option, binding, it) }
                this.binding.container.addView(optionView)
                // A row without an icon hides the image; otherwise the icon path is resolved to a
                // server URL and loaded.
                if (option.icon == null) {
                    optionView.findViewById<ImageView>(IdRes.icon).visibility = View.GONE
                } else {
                    val iconUrl = ServerUrlResolver.flexFormIconUrl(option.icon)
                    ImageLoaderHolder.getImageLoader().load(optionView.findViewById(IdRes.icon), iconUrl, null)
                }
            } else {
                val optionView: View = inflate2(LayoutIds.checkboxOptionField)
                val binding = CheckableFieldBinding.bind(optionView)
                val editField = binding.checkableTextField
                val checkBox = binding.checkBox
                editField.titleText = option.label
                editField.text = option.text
                editField.hasClearButton = false
                editField.hasUnderline = false
                // While focused, the divider is highlighted and the text uses the active color.
                // Once focus is lost, the text stays active only if the box is checked.
                editField.onFocusChangeListener = { hasFocus ->
                    // The row's own underline is highlighted while the field has focus
                    binding.divider.setBackgroundColor(ContextCompat.getColor(context, if (hasFocus) ColorRes.underlineFocused else ColorRes.underlineDefault))
                    editField.applyEnabledColor(hasFocus || checkBox.isChecked)
                    onEditableFocusedListener?.onFocused(editField)
                }

                // Each text change is forwarded only while checked, and then it may report a
                // checked state based on the text.
                editField.attachTextWatcher { text ->
                    if (checkBox.isChecked) {
                        onEditableUpdatedTextListener?.onTextUpdated(option.id, text)
                    }
                    onOptionCheckChanged(option, text, checkBox.isChecked)
                }
                checkBox.setOnCheckedChangeListener { button, isChecked ->
                    onCheckChanged(editField, button, isChecked)
                }
                optionView.tag = option.id
                // Only taps on the background view go through onEditFieldClicked.
                binding.backgroundView.setOnClickListener { onEditFieldClicked(editField, option, checkBox, it) }
                this.binding.container.addView(optionView)
                if (option.icon == null) {
                    optionView.findViewById<ImageView>(IdRes.icon).visibility = View.GONE
                } else {
                    val iconUrl = ServerUrlResolver.flexFormIconUrl(option.icon)
                    ImageLoaderHolder.getImageLoader().load(optionView.findViewById(IdRes.icon), iconUrl, null)
                }
            }
        }
    }

    private fun restoreCheckedStates() {
        this.binding.container.forEach {
            if (selectedItems.containsKey(it.tag)) {
                // The value is non-null because the key exists and the map's values are
                // non-nullable Booleans.
                it.findViewById<AppCompatCheckBox>(IdRes.checkBox).isChecked = selectedItems[it.tag]!!
            }
        }
    }

    private fun onOptionCheckChanged(option: IxsaRaStepView.Option, text: String, isChecked: Boolean) {
        // Two cases are reported. Typing "a" into an unchecked field reports (id, false, "a"), and
        // clearing a checked field reports (id, true, ""). Non-empty text while checked, or empty
        // text while unchecked, reports nothing.
        if (text.isEmpty() && isChecked) {
            notifyItemChecked(option, isItemChecked = true, optionText = text)
        } else if (text.isNotEmpty() && !isChecked) {
            notifyItemChecked(option, isItemChecked = false, optionText = text)
        }
    }

    fun clearAllFocus() {
        binding.container.forEach {
            // Plain rows have no text field, so the lookup returns null there and is skipped.
            it.findViewById<TextFieldView>(IdRes.checkableTextField)?.clearFocus()
        }
        binding.container.hideKeyboardFromView()
    }

}
