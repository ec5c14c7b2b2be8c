/*
 * Builds an IxsaRaStepPresenter from a fragment and context supplied at call time rather than
 * injected.
 */
package app.wizard.di

import android.content.Context
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.android.IxsaRaStepFragment
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepPresenter

interface PresenterFactory {
    fun createPresenter(
        fragment: IxsaRaStepFragment,
        context: Context
    ): IxsaRaStepPresenter
}
