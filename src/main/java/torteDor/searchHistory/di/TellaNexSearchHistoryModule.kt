/*
 * Builds the search history screen's controller, presenter factory and reducer from shared
 * dependencies. The reducer goes to both the controller, as its updater, and the presenter
 * factory, which hands it to every presenter it creates. The job given to the constructor is added
 * to the controller's coroutine context, tying that work to the job's lifetime.
 */
package torteDor.searchHistory.di

import app.tellanex.cache.TellaNexSearchRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.torteDor.interactors.ObserveSearchTellaNex
import com.zalmefen.torteDor.interactors.UpdateSearchTellaNex
import com.zalmefen.torteDor.pages.searchHistory.android.TellaNexSearchHistoryFragment
import com.zalmefen.torteDor.pages.searchHistory.interactors.TellaNexSearchHistoryReducer
import com.zalmefen.torteDor.pages.searchHistory.presentation.TellaNexSearchHistoryController
import com.zalmefen.torteDor.pages.searchHistory.presentation.TellaNexSearchHistoryPresenter
import com.zalmefen.torteDor.pages.searchHistory.presentation.TellaNexSearchHistoryPresenterFactory
import com.zalmefen.torteDor.presentation.TellaNexListener
import kotlinx.coroutines.Job

class TellaNexSearchHistoryModule(private val job: Job) {

    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: TellaNexSearchHistoryReducer,
        observeSearchTellaNex: ObserveSearchTellaNex,
        updateSearchTellaNex: UpdateSearchTellaNex,
        tellaNexRouter: TellaNexListener
    ): TellaNexSearchHistoryController {

        return TellaNexSearchHistoryController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = ioCoroutineDispatcher + job,
            updater = reducer,
            observeSearchTellaNex = observeSearchTellaNex,
            updateSearchTellaNex = updateSearchTellaNex,
            tellaNexRouter = tellaNexRouter
        )
    }

    /**
     * Returns the private PresenterProvider behind the public factory interface.
     */
    fun providePresenterProvider(reducer: TellaNexSearchHistoryReducer): TellaNexSearchHistoryPresenterFactory {

        return PresenterProvider(reducer)
    }

    fun provideReducer(dataLocker: DataLocker, repository: TellaNexSearchRepository): TellaNexSearchHistoryReducer {

        return TellaNexSearchHistoryReducer(dataLocker, repository)
    }


    /**
     * Keeps the reducer so that each presenter it creates shares it; the fragment acts as both
     * lifecycle owner and view.
     */
    private class PresenterProvider(private val reducer: TellaNexSearchHistoryReducer) : TellaNexSearchHistoryPresenterFactory {

        override fun create(fragment: TellaNexSearchHistoryFragment): TellaNexSearchHistoryPresenter {

            return TellaNexSearchHistoryPresenter(
                reducer = reducer,
                lifecycleOwner = fragment,
                view = fragment
            )
        }
    }
}
