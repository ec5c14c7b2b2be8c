/*
 * Sets a semantics property: when invoked with a SemanticsPropertyReceiver, it stores the held
 * f0_2 value as that receiver's designInfoProvider.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.f0_2
import kotlin.jvm.functions.Function1

/**
 * Семантика ConstraintLayout
 *
 * Передаёт измеритель как источник информации о разметке
 */
internal class WeldeDorSemantics(
    private val layoutReference: f0_2
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Nothing else on the receiver is touched.
        receiver.designInfoProvider = layoutReference
    }
}
