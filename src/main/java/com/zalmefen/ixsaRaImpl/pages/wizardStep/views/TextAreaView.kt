/*
 * Wraps a text field that has a title, a hint, a value and an error state, and pushes each
 * property into the field when it changes. setLabelAndPlaceholder sets the label and the
 * placeholder together. The only event sent out is a click on the field.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.views

import android.content.Context
import android.widget.LinearLayout
import com.zalmefen.utils.inflateLayout
import databinding.TextAreaViewBinding
import resources.Layouts

class TextAreaView(
        context: Context,
) : LinearLayout(context), ErrorTextHolder {

private val binding: TextAreaViewBinding by lazy { TextAreaViewBinding.bind(this) }

var value: String = ""
    set(value) {
        if (field != value) {
            field = value
            updateValueView()
        }
    }
/**
 * There is no equality check, so assigning the same error again still applies it to the field once
 * more.
 */
override var errorText: String? = null
    set(value) {
        field = value
        updateErrorState()
    }
var callback: TextAreaCallback? = null
private var label: String? = null
    set(value) {
        if (field != value) {
            field = value
            updateTitle()
        }
    }
private var placeholder: String? = null
    set(value) {
        if (field != value) {
            field = value
            updateHint()
        }
    }

init {
    initView()
}

private fun initView() {
    orientation = VERTICAL
    this@TextAreaView.inflateLayout(Layouts.view_text_area, true)
    binding.textField.setOnClickListener {
        callback?.onClicked()
    }
}

private fun updateErrorState() {
    val error = errorText
    val preHasError = error != null
    // A null error only clears the error flag and leaves the field's error text as it was.
    if (error != null) {
        binding.textField.setErrorText(error)
    }
    binding.textField.setHasError(preHasError)
}

private fun updateTitle() {
    if (label != binding.textField.getTitleText()) {
        // A null label is shown as an empty title.
        binding.textField.setTitleText(label ?: "")
    }
}

private fun updateHint() {
    binding.textField.setHint(placeholder ?: "")
}

private fun updateValueView() {
    binding.textField.updateText(value)
}

fun setLabelAndPlaceholder(label: String?, placeholder: String?) {
    this.label = label
    this.placeholder = placeholder
}

interface TextAreaCallback {

    fun onClicked()
}
}
