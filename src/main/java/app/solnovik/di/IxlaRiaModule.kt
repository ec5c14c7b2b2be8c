/*
 * Provides the package-selection screen's objects from one Job: analytics over an EventHandler, a
 * reducer, a controller whose coroutines run under that job, and a presenter factory. The reducer
 * serves both as the controller's uiUpdater and as the presenter's first argument.
 */
package app.solnovik.di

import analytics.core.EventHandler
import app.packageselection.PackageSelectionAnalytics
import app.packageselection.PackageSelectionFormReducer
import ixlaRia.ZendaLixController
import ixlaRia.ZendaLixPresenter
import ixlaRia.ZendaLixPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCardImpl.features.ixlaRia.android.IxlaRiaFragment
import kotlinx.coroutines.Job

class IxlaRiaModule(private val job: Job) {
    fun provideAnalyticsTracker(analyticsManager: EventHandler): PackageSelectionAnalytics {
        return PackageSelectionAnalytics(analyticsManager)
    }

    fun provideController(
        reducer: PackageSelectionFormReducer,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies
    ): ZendaLixController {
        // Adding the module's job to the IO dispatcher makes coroutines started in the
        // controller's default context children of that job, so cancelling the job stops them.
        return ZendaLixController(
            uiUpdater = reducer,
            defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
            baseControllerDependencies = baseControllerDependencies
        )
    }

    fun provideStoreProvider(
        reducer: PackageSelectionFormReducer,
    ): ZendaLixPresenterFactory {
        return object : ZendaLixPresenterFactory {
            override fun create(fragment: IxlaRiaFragment): ZendaLixPresenter {
                // The fragment fills two presenter parameters; the controller and presenter share
                // one reducer only if both provide methods receive the same instance, since
                // provideReducer builds a new one per call.
                return ZendaLixPresenter(reducer, fragment, fragment)
            }
        }
    }

    fun provideReducer(): PackageSelectionFormReducer {
        return PackageSelectionFormReducer()
    }
}
