/*
 * Constructs the bound card page's reducer, its controller and its presenter factory, each as a
 * new object on every call. Both the controller and the presenter factory take a reducer: the
 * controller receives it as its updater and each presenter as its reducer.
 */
package cardinfo

import app.resources.ResourceProvider
import app.tariff.ui.BoundCardInfoPresenter
import app.tariff.ui.TariffScreenController
import app.tariffs.cache.BoundCardInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.tariffsImpl.pages.cardInfo.android.BoundCardInfoFragment
import com.zalmefen.tariffsImpl.pages.cardInfo.interactor.BoundCardInfoReducer
import com.zalmefen.tariffsImpl.pages.cardInfo.presentation.BoundCardInfoPresenterFactory
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import kotlinx.coroutines.Job

/**
 * The bound card page's bindings. Its job is the page's scope: the controller's work runs as its
 * child.
 */
internal class ScopeModule(private val job: Job) {

    fun provideBoundCardInfoReducer(
        dataLocker: DataLocker,
        boundCardInfoRepository: BoundCardInfoRepository
    ): BoundCardInfoReducer = BoundCardInfoReducer(dataLocker, boundCardInfoRepository)

    /**
     * The reducer becomes the controller's updater, and the dispatcher plus the module's job form
     * its default coroutine context.
     */
    fun provideTariffScreenController(
        reducer: BoundCardInfoReducer,
        tariffRouter: TariffsActionHandler,
        baseControllerDependencies: BaseControllerDependencies,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher
    ): TariffScreenController = TariffScreenController(
        baseControllerDependencies = baseControllerDependencies,
        updater = reducer,
        defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
        tariffRouter = tariffRouter
    )

    /**
     * The anonymous factory captures one reducer and one resources manager. Every presenter it
     * makes shares them, and the fragment serves as both its lifecycle owner and its view.
     */
    fun providePresenterFactory(
        reducer: BoundCardInfoReducer,
        resourcesManager: ResourceProvider
    ): BoundCardInfoPresenterFactory = object : BoundCardInfoPresenterFactory {
        override fun createPresenter(fragment: BoundCardInfoFragment): BoundCardInfoPresenter =
            BoundCardInfoPresenter(
                reducer = reducer,
                lifecycleOwner = fragment,
                view = fragment,
                resourcesManager = resourcesManager
            )
    }
}
