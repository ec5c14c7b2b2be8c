/*
 * Supplies the semantics block that sets placeholder as the test tag. A null placeholder leaves
 * the semantics unchanged.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class PlaceholderSemantics(
    private val placeholder: String?,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        placeholder?.let { semantics.testTag = it }
    }
}
