package com.zalmefen.designSystem.view

import com.zalmefen.utils.addDebouncedTextWatcher

/**
 * Calls [onChanged] with the field's text once typing pauses, not on every keystroke.
 */
fun TextFieldView.setDebouncedTextListener(onChanged: (String) -> Unit) {
    textField.addDebouncedTextWatcher(onDebouncedChange = onChanged)
}
