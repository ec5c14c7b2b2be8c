/*
 * Applies an optional tag string to a semantics receiver through SemanticsPropertiesKt.p0, for use
 * as a semantics block.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Обработчик семантики
 */
private class TextFieldTestTagSemantics(
    private val testTag: String?,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // A null testTag skips the call entirely and leaves the receiver unchanged.
        testTag?.let { SemanticsPropertiesKt.p0(semantics, it) }
    }
}
