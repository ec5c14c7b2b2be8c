package app.di.presentation

import analytics.core.EventHandler
import app.presentation.DalbeDexSuccessPresenter
import app.presentation.DalbeDexSuccessPresenterFactory
import app.presentation.NavigationMenuController2
import app.presentation.dalbedex.AnalyticsManager
import app.presentation.dalbedex.DalbeDexReducer
import com.zalmefen.dalbeDexImpl.pages.success.android.DalbeDexSuccessFragment
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlin.coroutines.CoroutineContext

/**
 * The documents success page's module (its graph is DaggerDalbeDexComponent's SuccessSubcomponent):
 * the page's coroutine context comes from its view model.
 */
class ProvidersModule(private val coroutineContext: CoroutineContext) {

    fun taskRepository(): DalbeDexReducer = DalbeDexReducer()

    fun taskInteractor(eventHandler: EventHandler): AnalyticsManager = AnalyticsManager(eventHandler)

    /** The controller runs on the IO dispatcher, tied to the page's job. */
    fun taskPresenter(
        reducer: DalbeDexReducer,
        dispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        analytics: AnalyticsManager
    ): NavigationMenuController2 =
        NavigationMenuController2(dispatcher + coroutineContext, reducer, baseControllerDependencies, analytics)

    fun dalbeDexSuccessPresenterFactory(reducer: DalbeDexReducer): DalbeDexSuccessPresenterFactory =
        object : DalbeDexSuccessPresenterFactory {
            override fun createPresenter(fragment: DalbeDexSuccessFragment) =
                DalbeDexSuccessPresenter(reducer, fragment, fragment)
        }
}
