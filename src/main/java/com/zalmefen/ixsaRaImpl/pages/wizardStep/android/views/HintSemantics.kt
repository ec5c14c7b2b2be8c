/*
 * Supplies the semantics block that sets hint as the test tag. A null hint leaves the semantics
 * unchanged.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class HintSemantics(
    private val hint: String?
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        hint?.let {
            semantics.testTag = it
        }
    }

}
