package com.zalmefen.ixsaRaImpl.pages.wizardStep.views

import android.content.Context
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.forEach
import com.zalmefen.designSystem.view.TextFieldView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.Option
import com.zalmefen.utils.getAbsoluteY
import com.zalmefen.utils.inflateLayout
import com.zalmefen.utils.inflateView
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible
import databinding.SingleSelectViewBinding
import resources.Ids
import resources.Layouts

class SingleSelectView(
        context: Context,
) : LinearLayout(context), ErrorTextHolder {

private val binding: SingleSelectViewBinding by lazy { SingleSelectViewBinding.bind(this) }

/**
 * Equal ids are ignored. A new id re-syncs all radio buttons.
 */
var selectedOptionId: Long? = null
    set(value) {
        if (field != value) {
            field = value
            updateCheckedStates()
        }
    }
/**
 * No equality check, so assigning the same text still refreshes the error view.
 */
override var errorText: String? = null
    set(value) {
        field = value
        updateErrorView()
    }
var callback: SingleSelectCallback? = null

/**
 * A null list is ignored and the previous rows stay. An equal list skips the rebuild.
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
    this@SingleSelectView.inflateLayout(Layouts.view_single_select, true)
}

private fun updateErrorView() {
    // Any non-null text shows the view, even an empty string. When null, the view is hidden and
    // its old text kept.
    val preHasError = errorText != null
    if (preHasError) {
        binding.errorView.setText(errorText)
    }
    binding.errorView.setVisible(preHasError)
}

private fun rebuildOptions() {
    binding.optionsContainer.removeAllViews()
    optionsList?.forEach {
        // An id of -1 marks the option with a free-text field
        if (it.id != -1L) {
            this@SingleSelectView.inflateView(Layouts.item_single_select_option)
                    .let { rootView ->
                        rootView.findViewById<TextView>(Ids.option_title).setTextIfChanged(it.label)
                        rootView.tag = it.id
                        rootView.setOnClickListener { view ->
                            selectedOptionId = it.id
                            // The selection is set before the callback runs, so the callback sees
                            // the new id.
                            callback?.onOptionSelected(it.id, icon = it.icon)
                            updateCheckedStates()
                        }
                        binding.optionsContainer.addView(rootView)
                    }
        } else {
            this@SingleSelectView.inflateView(Layouts.item_single_select_custom_option)
                    .let { rootView ->
                        rootView.findViewById<TextFieldView>(Ids.custom_option_text_field).apply {
                            setTitleText(it.label)
                        }
                        rootView.tag = it.id
                        rootView.setOnClickListener { view ->
                            selectedOptionId = it.id
                            // The field's text is read only at tap time. Later edits are not
                            // reported by this view.
                            callback?.onOptionSelected(it.id, rootView.findViewById<TextFieldView>(Ids.custom_option_text_field).text.toString(), icon = it.icon)
                            updateCheckedStates()
                        }
                        binding.optionsContainer.addView(rootView)
                    }
        }
    }
}

private fun updateCheckedStates() {
    binding.optionsContainer.forEach { view ->
        view.findViewById<RadioButton>(Ids.option_radio_button).isChecked = view.tag == selectedOptionId
    }
}

fun setOptions(optionsList: List<Option>) {
    this.optionsList = optionsList
}

fun getErrorYBottomCoordinate(): Int {
    // Uses minHeight while the error view has no height yet. For example, top 400 + height 300 +
    // minHeight 40 = 740.
    return binding.optionsContainer.getAbsoluteY() + binding.optionsContainer.height + (if (binding.errorView.height == 0) binding.errorView.minHeight else binding.errorView.height)
}

fun getErrorYTopCoordinate(): Int {
    return binding.errorView.getAbsoluteY()
}

interface SingleSelectCallback {

    fun onOptionSelected(id: Long, text: String? = null, icon: String? = null)
}
}
