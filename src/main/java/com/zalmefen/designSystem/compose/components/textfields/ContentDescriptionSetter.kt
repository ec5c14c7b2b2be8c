/*
 * Semantics block: a non-null description is passed with the receiver to SemanticsPropertiesKt.p0,
 * and null leaves the receiver untouched. TestTagSetter has the same body.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class ContentDescriptionSetter(
    private val description: String?
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        description?.let { desc ->
             SemanticsPropertiesKt.p0(receiver, desc)
        }
    }
}
