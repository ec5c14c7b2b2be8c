/*
 * Keeps the select-city subcomponent, built from the parent component with a SupervisorJob and the
 * selected city id, across configuration changes, and cancels that job once cleared.
 */
package com.zalmefen.tariffsImpl.pages.selectCity.android

import androidx.lifecycle.ViewModel
import app.di.tariffs.SelectCityModule
import kotlinx.coroutines.SupervisorJob
import tariffs.di.TariffsComponent

@Suppress("UndocumentedPublicClass")
internal class SelectCityViewModel(
    parentComponent: TariffsComponent,
    selectedCityId: Long?
) : ViewModel() {

    private val job = SupervisorJob()
    val component = parentComponent.selectCityComponent(SelectCityModule(job, selectedCityId))

    override fun onCleared() {
        job.cancel()
    }
}
