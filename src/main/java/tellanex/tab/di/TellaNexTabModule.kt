/*
 * Wires the TellaNex tab's controller, reducer and presenter factory. The Job passed to the
 * constructor is combined with the cached thread pool dispatcher to form the controller's default
 * coroutine context. Coroutines started in that context are children of the Job, so cancelling the
 * Job cancels them. The reducer reads the cached current profile and TaskVariantState. The
 * controller also gets analytics, base controller dependencies and a profile observer.
 */
package tellanex.tab.di

import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.pages.tab.tellaNexTab.android.TellaNexTabFragment
import com.zalmefen.torteDor.pages.tab.tellaNexTab.interactors.TellaNexTabReducer
import com.zalmefen.torteDor.pages.tab.tellaNexTab.presentation.TellaNexTabController
import com.zalmefen.torteDor.pages.tab.tellaNexTab.presentation.TellaNexTabPresenter
import com.zalmefen.torteDor.pages.tab.tellaNexTab.presentation.TellaNexTabPresenterFactory
import dagger.Module
import dagger.Provides
import analytics.core.EventHandler
import kotlinx.coroutines.Job
import profile.ObserveCurrentProfile
import profile.GetCachedCurrentProfile

@Module
internal class TellaNexTabModule(private val job: Job) {

    @Provides
    fun provideController(
        reducer: TellaNexTabReducer,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        analyticsManager: EventHandler,
        taskVariantContainer: TaskVariantState,
        observeCurrentProfile: ObserveCurrentProfile
    ): TellaNexTabController {
        // Adding the dispatcher and the Job gives one context in which coroutines run on the pool
        // and are tied to the Job's lifetime.
        return TellaNexTabController(
            defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
            reducer,
            baseControllerDependencies,
            analyticsManager,
            taskVariantContainer,
            observeCurrentProfile
        )
    }

    /**
     * The factory keeps the reducer it receives here. Since provideReducer is unscoped, that
     * reducer is a separate instance from the one the controller gets.
     */
    @Provides
    fun provideTabPresenterFactory(reducer: TellaNexTabReducer): TellaNexTabPresenterFactory {
        return TellaNexTabPresenterFactoryImpl(reducer)
    }

    @Provides
    fun provideReducer(
        getCachedCurrentProfile: GetCachedCurrentProfile,
        taskVariantContainer: TaskVariantState
    ): TellaNexTabReducer {
        return TellaNexTabReducer(
            getCachedCurrentProfile,
            taskVariantContainer
        )
    }

    private class TellaNexTabPresenterFactoryImpl(
        private val reducer: TellaNexTabReducer
    ) : TellaNexTabPresenterFactory {

        /**
         * Each call creates a new presenter for the given fragment, and the fragment serves as
         * both the view and the lifecycle owner.
         */
        override fun create(fragment: TellaNexTabFragment): TellaNexTabPresenter {
            return TellaNexTabPresenter(
                reducer = reducer,
                view = fragment,
                lifecycleOwner = fragment
            )
        }
    }
}
