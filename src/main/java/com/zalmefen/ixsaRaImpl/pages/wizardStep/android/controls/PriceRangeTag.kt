/*
 * Sets a semantics test tag built from the range index, so index 2 yields the tag priceRange2.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class PriceRangeTag(private val rangeIndex: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "priceRange$rangeIndex"
    }
}
