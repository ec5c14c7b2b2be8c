/*
 * Renders a vertical list of multi-select options and reports user actions through three listener
 * interfaces. Each option is either a plain checkable row or a row with an editable text field and
 * its own checkbox. setOptions rebuilds every row and tags it with its option id, and
 * selectedItems is matched against those tags to set the checkboxes, so the caller keeps the
 * selection and this view only displays it. Clicks and text edits are forwarded to the
 * item-checked listener with the checkbox state as it stands, and the checks are then re-read from
 * selectedItems.
 */
package app.wizard.options

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import app.imageLoading.ImageLoaderHolder
import app.ui.field.attachTextWatcher
import app.ui.viewbinding.CheckableFieldBinding
import app.ui.viewbinding.CheckableItemBinding
import app.ui.viewbinding.TitledLayoutBinding
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.view.TextFieldView
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.Option
import com.zalmefen.utils.hideKeyboardFromView
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.requestFocusAndShowKeyboard
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible
import resourceids.dimens.ColorRes
import resourceids.dimens.IdRes
import resourceids.dimens.LayoutIds

class CheckboxOptionsView @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context), ErrorTextProvider {

    /**
     * Bound lazily so the lookup happens on first use, after setup has inflated the layout into
     * this view; an eager bind here would run before the init block.
     */
    private val binding by lazy { TitledLayoutBinding.bind(this) }

    /**
     * Option id to checked state, owned by the caller. Ids missing from the map leave their
     * checkbox untouched. rebuildOptions does not reapply it, so new rows stay unchecked until the
     * map is assigned again or a click runs refreshCheckedStates.
     */
    var selectedItems = mapOf<Long, Boolean>()
        set(value) {
            field = value

            refreshCheckedStates()
        }

    /**
     * Changed only through setOptions, and every assignment, even of an equal list, rebuilds all
     * rows.
     */
    private var optionsList = listOf<Option>()
        set(value) {
            field = value

            rebuildOptions()
        }

    var onEditableFocusedListener: EditableFocusListener? = null
    var onItemCheckedListener: ItemCheckedListener? = null
    var onEditableUpdatedTextListener: EditableTextListener? = null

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

        inflate2(LayoutIds.checkboxOptions, true)
    }

    /**
     * Reports the option, then reapplies selectedItems, so the map the listener leaves behind
     * decides what each checkbox shows, not the click itself.
     */
    private fun notifyItemChecked(option: Option, isChecked: Boolean, customValue: String?) {
        onItemCheckedListener?.onItemChecked(
            id = option.id,
            isSelected = isChecked,
            text = customValue,
            icon = option.icon
        )

        refreshCheckedStates()
    }

    /**
     * Only two transitions are reported: clearing the text of a checked field sends (id, true,
     * ""), and typing "a" into an unchecked field sends (id, false, "a"). Non-empty text on a
     * checked box and empty text on an unchecked one send nothing.
     */
    private fun onTextChanged(data: Option, text: String, isChecked: Boolean) {
        if (text.isEmpty() && isChecked) {
            notifyItemChecked(data, true, text)
        } else if (text.isNotEmpty() && !isChecked) {
            notifyItemChecked(data, false, text)
        }
    }

    /**
     * A null value hides the label but leaves its previous text in place.
     */
    private fun updateErrorView() {
        val isVisible = errorText != null

        if (isVisible) {
            binding.labelText.text = errorText
        }

        binding.labelText.setVisible(isVisible)
    }

    private fun rebuildOptions() {
        binding.container.removeAllViews()

        optionsList.forEach { data ->
            if (!data.isEditable) {
                // Plain row: the whole row is the click target, and the option id goes into the
                // tag so refreshCheckedStates can find it.
                val holder = inflate2(LayoutIds.checkboxOptionItem)
                val itemBinding = CheckableItemBinding.bind(holder)

                itemBinding.itemText.setTextIfChanged(data.label)

                holder.tag = data.id
                holder.setOnClickListener { onOptionClick(data, itemBinding, it) }

                binding.container.addView(holder)

                val icon = data.icon

                if (icon != null) {
                    // The icon name is turned into a server URL and loaded with no placeholder;
                    // rows without an icon hide the image view instead.
                    val iconUrl = ServerUrlResolver.flexFormIconUrl(icon)

                    ImageLoaderHolder.getImageLoader().load(
                        imageView = holder.findViewById(IdRes.icon),
                        url = iconUrl,
                        placeHolder = null
                    )
                } else {
                    holder.findViewById<ImageView>(IdRes.icon).visibility = View.GONE
                }

                // Skips the editable-row setup below.
                return@forEach
            }

            // Editable row: a text field with its own checkbox, where the click target is
            // backgroundView rather than the whole row.
            val holder = inflate2(LayoutIds.checkboxOptionField)
            val itemBinding = CheckableFieldBinding.bind(holder)
            val editText = itemBinding.checkableTextField
            val checkBox = itemBinding.checkBox

            editText.titleText = data.label
            editText.text = data.text
            editText.hasClearButton = false
            editText.hasUnderline = false

            editText.onFocusChangeListener = { hasFocus ->
                onFocusChanged(
                    textBinding = itemBinding,
                    editText = editText,
                    checkBox = checkBox,
                    hasFocus = hasFocus
                )
            }

            editText.attachTextWatcher { text ->
                onTextEdited(checkBox, data, text)
            }

            // Also fires when refreshCheckedStates sets isChecked in code, which keeps the text
            // colour in step with the selection.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckChanged(editText, buttonView, isChecked)
            }

            holder.tag = data.id

            itemBinding.backgroundView.setOnClickListener { onTextClick(editText, data, checkBox, it) }

            binding.container.addView(holder)

            val icon = data.icon

            if (icon != null) {
                val iconUrl = ServerUrlResolver.flexFormIconUrl(icon)

                ImageLoaderHolder.getImageLoader().load(
                    imageView = holder.findViewById(IdRes.icon),
                    url = iconUrl,
                    placeHolder = null
                )
            } else {
                holder.findViewById<ImageView>(IdRes.icon).visibility = View.GONE
            }
        }
    }

    /**
     * Clears focus from every text field and hides the keyboard, then reports the checkbox state
     * as read at click time; this method does not toggle it.
     */
    private fun onOptionClick(data: Option, itemBinding: CheckableItemBinding, view: View) {
        clearOptionFocus()

        val isChecked = itemBinding.checkBox.isChecked
        notifyItemChecked(data, isChecked, null)
    }

    /**
     * Runs on both gaining and losing focus, and the focus listener is notified either way. Text
     * keeps the active colour while the field is focused or checked, so a checked field that loses
     * focus stays active.
     */
    private fun onFocusChanged(
        textBinding: CheckableFieldBinding,
        editText: TextFieldView,
        checkBox: AppCompatCheckBox,
        hasFocus: Boolean,
    ) {
        val colorRes = if (hasFocus) ColorRes.underlineFocused else ColorRes.underlineDefault
        val color = ContextCompat.getColor(context, colorRes)

        textBinding.divider.setBackgroundColor(color)

        val isActive = hasFocus || checkBox.isChecked

        updateTextColor(editText, isActive)

        onEditableFocusedListener?.onFocused(editText)
    }

    /**
     * While the box is checked, every edit is pushed as a text update before onTextChanged looks
     * for check transitions.
     */
    private fun onTextEdited(checkBox: AppCompatCheckBox, data: Option, text: String) {
        if (checkBox.isChecked) {
            onEditableUpdatedTextListener?.onTextUpdated(data.id, text)
        }

        onTextChanged(data, text, checkBox.isChecked)
    }

    private fun onCheckChanged(editText: TextFieldView, buttonView: CompoundButton?, isChecked: Boolean) {
        updateTextColor(editText, isChecked)
    }

    /**
     * With text present, the click reports the current check state plus the text. An empty field
     * is focused and the keyboard opened instead, and nothing is reported.
     */
    private fun onTextClick(editText: TextFieldView, data: Option, checkBox: AppCompatCheckBox, view: View) {
        val text = editText.text

        if (!text.isNullOrEmpty()) {
            val isChecked = checkBox.isChecked
            notifyItemChecked(data, isChecked, editText.text.toString())
        } else {
            editText.requestFocusAndShowKeyboard()
        }
    }

    private fun updateTextColor(editText: TextFieldView, isActive: Boolean) {
        val colorRes = if (isActive) ColorRes.textActive else ColorRes.textInactive
        val color = ContextCompat.getColor(editText.context, colorRes)

        editText.textField.setTextColor(color)
    }

    private fun refreshCheckedStates() {
        val checkBoxIdRes = IdRes.checkBox

        // Only rows whose tag is a Long are considered; both row kinds store the option id there.
        binding.container.forEach { view ->
            val optionId = view.tag as? Long

            if (optionId != null && selectedItems.containsKey(optionId)) {
                view.findViewById<AppCompatCheckBox>(checkBoxIdRes).isChecked =
                    selectedItems.getValue(optionId)
            }
        }
    }

    /**
     * Plain rows have no text field, so findViewById returns null for them and they are skipped.
     */
    fun clearOptionFocus() {
        binding.container.forEach { option ->
            val optionIdRes = IdRes.checkableTextField
            val editText = option.findViewById<TextFieldView?>(optionIdRes)

            editText?.clearFocus()
        }

        binding.container.hideKeyboardFromView()
    }

    fun setOptions(options: List<Option>) {
        optionsList = options
    }

    fun interface EditableFocusListener {
        fun onFocused(view: TextFieldView)
    }

    fun interface EditableTextListener {
        fun onTextUpdated(id: Long, text: String)
    }

    fun interface ItemCheckedListener {
        fun onItemChecked(id: Long, isSelected: Boolean, text: String?, icon: String?)
    }
}
