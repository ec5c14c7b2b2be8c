/*
 * Routes input from the country list screen to interactors and refreshes the UI. Typed queries go
 * into a channel that a coroutine started in onViewConnected debounces before filtering the list
 * and calling updateUi. A tap on a country stores it as the selection, then dispatches
 * OnCountrySelected. The clear button sends an empty query down the same path. The initial load
 * runs only on the first connection, shows progress and reports network errors.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation

import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors.InitCountryList
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors.SearchChangedCountryList
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors.SelectCountryInCountryList
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.debounce
import country.YoudoCountry
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CountryListController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    private val initCountryList: InitCountryList,
    private val selectCountryInCountryList: SelectCountryInCountryList,
    private val searchChangedCountryList: SearchChangedCountryList
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * Created with no buffer, so each send suspends until the collector started in onViewConnected
     * takes the value.
     */
    private val searchChannel = Channel<String>()

    fun onClearButtonClicked() {
        // Dispatching the empty query first lets the view reset its field. The query then goes
        // through the same debounced search as a typed one.
        launchTaskAndUpdate(
            block = {
                dispatchViewAction(CountryListAction.OnSearchChanged(query = ""))
                onSearchChanged(query = "")
            }
        )
    }

    fun onCountryClicked(id: Long, name: String) {
        launchTask {
            selectCountryInCountryList.execute(selectedCountry = YoudoCountry(id, name))
            // Runs only after execute returns, so the view hears of the selection once it has been
            // stored.
            dispatchViewAction(CountryListAction.OnCountrySelected)
        }
    }

    fun onSearchChanged(query: String) {
        launchTask {
            // Sent from its own task, so the caller is not blocked while the channel waits for the
            // collector.
            searchChannel.send(query)
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            // Success needs no work here, since the loaded list reaches the view through the
            // reducer observed by the presenter.
            launchTaskWithProgress(
                block = {
                    when (val state = initCountryList.execute()) {
                        InitCountryList.State.Success -> Unit
                        is InitCountryList.State.Error -> {
                            showError(state.networkError)
                        }
                    }
                }
            )
        }
        // Search queries are debounced before the list is filtered
        launch {
            // This launch runs on every connection, not only the first. Each call starts a
            // collector on the same channel, scoped to this coroutine.
            val searchInput = debounce(
                receiver = searchChannel,
                timeoutMs = 300L,
                coroutineScope = this
            )
            searchInput.consumeEach { query ->
                searchChangedCountryList.execute(query = query)
                // Called after each filter run so the view shows the filtered list for that query.
                updateUi()
            }
        }
    }

    companion object
}
