/*
 * A stateless semantics block, declared as an object so that one instance serves every caller.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Обработчик семантики подчёркивания
 */
private object TextFieldUnderlineSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Passes the same fixed string to SemanticsPropertiesKt.p0 on every call, independent of
        // any field state.
        SemanticsPropertiesKt.p0(semantics, "phoneField_underline")
    }
}
