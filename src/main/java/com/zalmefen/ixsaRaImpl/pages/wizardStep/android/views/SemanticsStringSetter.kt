/*
 * Sets a semantics test tag from the given text; when the text is null, the receiver's test tag is
 * left untouched.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsStringSetter(
    private val text: String?
) {

    fun applySemantics(receiver: SemanticsPropertyReceiver) {
        if (text != null) {
            receiver.testTag = text
        }
    }
}
