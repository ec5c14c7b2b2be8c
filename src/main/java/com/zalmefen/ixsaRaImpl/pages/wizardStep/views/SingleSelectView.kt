/*
 * Builds single-choice radio rows from a list of options and reports the chosen id through a
 * callback, with a header label that shows an error. setOptions rebuilds the rows. The selection
 * lives in selectedOptionId and is shown by matching each row's tag against it. The option with
 * the special id gets a row holding a text field, and the field's text is sent along when that row
 * is picked. The two coordinate getters give the screen span of the options and the error label.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.views

import android.content.Context
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.forEach
import com.zalmefen.designSystem.view.TextFieldView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.Option
import com.zalmefen.utils.getScreenY
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible
import app.ui.viewbinding.HeaderLayoutBinding
import resourceids.dimens.IdRes
import resourceids.dimens.LayoutIds

internal class SingleSelectView(
        context: Context,
) : LinearLayout(context), ErrorTextHolder {

private val binding: HeaderLayoutBinding by lazy { HeaderLayoutBinding.bind(this) }

/**
 * Rows are tagged with their non-null Long id, so a null selection leaves every row unchecked.
 */
var selectedOptionId: Long? = null
    set(value) {
        if (field != value) {
            field = value
            updateCheckedStates()
        }
    }
override var errorText: String? = null
    set(value) {
        field = value
        updateErrorView()
    }
var callback: SingleSelectCallback? = null

/**
 * A null list is ignored and does not clear the rows. An equal list skips the rebuild.
 */
private var optionsList: List<Option>? = emptyList()
    set(value) {
        if (field != value && value != null) {
            field = value
            rebuildOptions()
        }
    }

init {
    initView()
}

private fun initView() {
    orientation = VERTICAL
    this@SingleSelectView.inflate2(LayoutIds.radioOptions, true)
}

private fun updateErrorView() {
    // When there is no error the label is only hidden, and its old text stays until the next
    // error.
    val preHasError = errorText != null
    if (preHasError) {
        binding.labelText.setText(errorText)
    }
    binding.labelText.setVisible(preHasError)
}

private fun rebuildOptions() {
    binding.container.removeAllViews()
    optionsList?.forEach {
        // An id of -1 marks the option with a free-text field
        if (it.id != -1L) {
            this@SingleSelectView.inflate2(LayoutIds.radioOptionItem)
                    .let { rootView ->
                        rootView.findViewById<TextView>(IdRes.label).setTextIfChanged(it.label)
                        rootView.tag = it.id
                        rootView.setOnClickListener { view ->
                            selectedOptionId = it.id
                            callback?.onOptionSelected(it.id, icon = it.icon)
                            updateCheckedStates()
                        }
                        binding.container.addView(rootView)
                    }
        } else {
            this@SingleSelectView.inflate2(LayoutIds.radioOptionField)
                    .let { rootView ->
                        rootView.findViewById<TextFieldView>(IdRes.textField).apply {
                            titleText = it.label
                        }
                        rootView.tag = it.id
                        rootView.setOnClickListener { view ->
                            selectedOptionId = it.id
                            // The field's text is read at tap time, so the callback gets whatever
                            // the user has typed so far.
                            callback?.onOptionSelected(it.id, rootView.findViewById<TextFieldView>(IdRes.textField).text.toString(), icon = it.icon)
                            updateCheckedStates()
                        }
                        binding.container.addView(rootView)
                    }
        }
    }
}

private fun updateCheckedStates() {
    binding.container.forEach { view ->
        view.findViewById<RadioButton>(IdRes.radioButton).isChecked = view.tag == selectedOptionId
    }
}

fun setOptions(optionsList: List<Option>) {
    this.optionsList = optionsList
}

val errorYBottomCoordinate: Int get() {
    // Example: the container's top is at 400 px with height 300, and the label has not been laid
    // out (height 0) with minHeight 48, which gives 748. minHeight is used whenever the label has
    // no height yet.
    return binding.container.getScreenY() + binding.container.height + (if (binding.labelText.height == 0) binding.labelText.minHeight else binding.labelText.height)
}

val errorYTopCoordinate: Int get() {
    return binding.labelText.getScreenY()
}

interface SingleSelectCallback {

    fun onOptionSelected(id: Long, text: String? = null, icon: String? = null)
}
}
