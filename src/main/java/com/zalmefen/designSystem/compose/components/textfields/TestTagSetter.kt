/*
 * Semantics block: a non-null tag is passed with the receiver to SemanticsPropertiesKt.p0, the
 * same call ContentDescriptionSetter makes; a null tag sets nothing.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class TestTagSetter(
    private val tag: String?
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        tag?.let { value ->
            SemanticsPropertiesKt.p0(receiver, value)
        }
    }
}
