/*
 * Keeps the search-history DI component across configuration changes. The factory hands the parent
 * component to a new SearchHistoryViewModel, and the child component is built lazily on first
 * access from a module given this ViewModel's SupervisorJob. Clearing the ViewModel cancels that
 * job.
 */
package com.zalmefen.torteDor.pages.searchHistory.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.tellanex.di.TellaNexComponent
import kotlinx.coroutines.SupervisorJob
import torteDor.searchHistory.di.TellaNexSearchHistoryComponent
import torteDor.searchHistory.di.TellaNexSearchHistoryModule

internal class SearchHistoryViewModel(
    private val parentComponent: TellaNexComponent,
) : ViewModel() {

    companion object {
        fun createFactory(parentComponent: TellaNexComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, so every request returns a SearchHistoryViewModel
                    // cast to T.
                    @Suppress("UNCHECKED_CAST")
                    return SearchHistoryViewModel(parentComponent) as T
                }
            }
        }
    }

    /**
     * With a SupervisorJob, one failing child does not cancel its siblings; cancelling the job
     * itself cancels them all.
     */
    private val scope = SupervisorJob()

    private val viewModelComponent: TellaNexSearchHistoryComponent by lazy {
        parentComponent.sortFactory.create(TellaNexSearchHistoryModule(scope))
    }

    val component: TellaNexSearchHistoryComponent
        get() = viewModelComponent

    override fun onCleared() {
        scope.cancel()
    }
}
