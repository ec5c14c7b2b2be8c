/*
 * Applies an optional string to a semantics receiver through SemanticsPropertiesKt.p0, for use as
 * a semantics block.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Обработчик семантики
 */
private class TextFieldContentDescriptionSemantics(
    private val contentDescription: String?,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // When contentDescription is null nothing is called, so the receiver is left unchanged.
        contentDescription?.let { SemanticsPropertiesKt.p0(semantics, it) }
    }
}
