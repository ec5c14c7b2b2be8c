/*
 * Holds a search-history component in a ViewModel so it outlives configuration changes. The
 * component is built on first access from the parent's search-history factory, with a module
 * wrapping a private Job that is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.torteDor.pages.searchHistory.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Job
import searchhistory.SearchHistoryModule
import tellanex.TellaNexComponent

internal class TellaNexSearchHistoryRetainObject(
    private val parentComponent: TellaNexComponent
) : ViewModel() {

    override fun onCleared() {
        job.cancel()
    }

    /**
     * Being private, this Job reaches other code only through the SearchHistoryModule created
     * below.
     */
    private val job = Job()

    val component by lazy {
        parentComponent.searchHistoryComponentFactory().create(SearchHistoryModule(job))
    }

    companion object {
        fun factory(
            parentComponent: TellaNexComponent
        ): ViewModelProvider.Factory =
            ViewModelFactory(parentComponent)

        private class ViewModelFactory(
            private val parentComponent: TellaNexComponent
        ) : ViewModelProvider.Factory {
            // Ignores modelClass and always builds this class, cast to the requested type.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TellaNexSearchHistoryRetainObject(
                    parentComponent = parentComponent
                ) as T
        }
    }
}
