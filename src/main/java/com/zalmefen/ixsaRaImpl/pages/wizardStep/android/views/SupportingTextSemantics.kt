/*
 * Supplies the semantics block that sets supportingText as the test tag. A null supportingText
 * leaves the semantics unchanged.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class SupportingTextSemantics(
    private val supportingText: String?,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        supportingText?.let { semantics.testTag = it }
    }
}
