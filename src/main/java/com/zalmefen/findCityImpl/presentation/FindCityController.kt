package com.zalmefen.findCityImpl.presentation

import com.zalmefen.findCity.api.FindCityResult
import com.zalmefen.findCityImpl.interactors.InitFindCity
import com.zalmefen.findCityImpl.interactors.LoadCities
import com.zalmefen.findCityImpl.interactors.UpdateFindCity
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class FindCityController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initFindCity: InitFindCity,
    private val loadCities: LoadCities,
    private val updateFindCity: UpdateFindCity,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {
    fun selectCity(cityId: Long, cityName: String) = finishActivityWithSuccess(
        FindCityResult(
            id = cityId,
            name = cityName,
        )
    )

    fun onSearchChanged(searchQuery: String) = launchTaskAndUpdate {
        updateFindCity.setQuery(searchQuery)
    }

    override fun notifyConnected(isFirstConnection: Boolean) = launchTaskAndUpdate {
        // Only the first connection initialises and loads; reconnects return early so the list is
        // not reset or reloaded.
        if (isFirstConnection.not()) return@launchTaskAndUpdate
        initFindCity.execute()
        // Progress is shown before the load so the presenter can hide the empty state while cities
        // are still coming.
        // Only a failed load dispatches anything from here; a successful load ends this job
        // without a dispatch.
        when (val result = withProgress { loadCities.execute() }) {
            is LoadCities.Result2.Error -> handleNetworkError(result.networkError)
            is LoadCities.Result2.Success -> Unit
        }
    }
}
