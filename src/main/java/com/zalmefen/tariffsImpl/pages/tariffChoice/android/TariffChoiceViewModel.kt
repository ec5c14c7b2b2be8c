package com.zalmefen.tariffsImpl.pages.tariffChoice.android

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import app.di.tariffs2.TariffChoiceModule
import tariffs.di.TariffsComponent

internal class TariffChoiceViewModel(parentComponent: TariffsComponent) : ViewModel() {

    // Scope of the feature component; cancelled when the ViewModel is cleared.
    private val job = Job()

    /**
     * The component is built once per ViewModel with this job, so work in its scope ends with
     * onCleared.
     */
    val component = parentComponent.tariffChoiceComponent(TariffChoiceModule(job))

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
