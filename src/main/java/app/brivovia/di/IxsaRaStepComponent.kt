/*
 * Exposes the wizard-step view model, and its Factory builds the component from an IxsaRaModule.
 */
package app.brivovia.di

import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepViewModel

interface IxsaRaStepComponent {

    fun getViewModel(): IxsaRaStepViewModel

    interface Factory {

        fun create(module: IxsaRaModule): IxsaRaStepComponent
    }
}
