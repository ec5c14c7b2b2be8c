/*
 * Keeps the country list's dependency component across fragment recreation and ties its coroutines
 * to the view model's lifetime. The component comes from the parent's stateStore with a
 * SupervisorJob as its coroutine context, and onCleared cancels that job.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di6.ScreenComponent
import com.zalmefen.utils.lazyNone
import citizenship.countrylist.di.CountryListComponent
import kotlinx.coroutines.SupervisorJob

internal class CountryListViewModel(
    private val parentComponent: ScreenComponent
) : ViewModel() {

    private val scope = SupervisorJob()

    private val countryListComponent: CountryListComponent by lazyNone {
        parentComponent.stateStore.create(
            CountryListComponent.Dependencies(
                coroutineContext = scope
            )
        )
    }

    fun getComponent(): CountryListComponent = countryListComponent

    override fun onCleared() {
        // Cancelling the shared job stops any coroutines started under it once the view model is
        // discarded.
        scope.cancel()
    }

    companion object {
        fun createFactory(parentComponent: ScreenComponent): ViewModelProvider.Factory =
            ViewModelFactory(parentComponent)

        private class ViewModelFactory(
            private val parentComponent: ScreenComponent
        ) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always builds a CountryListViewModel, so it
                // fits only that class.
                @Suppress("UNCHECKED_CAST")
                return CountryListViewModel(parentComponent) as T
            }
        }
    }
}
