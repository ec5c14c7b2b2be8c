/*
 * Supplies the semantics block that sets testTag as the element's test tag. A null testTag leaves
 * the semantics unchanged.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class TestTagSemantics(
    private val testTag: String?
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        testTag?.let {
            semantics.testTag = it
        }
    }

}
