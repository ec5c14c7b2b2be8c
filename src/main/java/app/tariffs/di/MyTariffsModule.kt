/*
 * Builds the My Tariffs page objects by hand. One reducer serves two roles: it is the controller's
 * updater, and it goes into every presenter the factory makes. The controller runs on the IO
 * dispatcher joined with the module's job, so cancelling that job stops its coroutines. Create the
 * reducer first, since the other two factory methods take it as an argument.
 */
package app.tariffs.di

import app.resources.ResourceProvider
import app.tariffs.cache.MyTariffsRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.tariffsImpl.pages.myTariffs.android.MyTariffsFragment
import com.zalmefen.tariffsImpl.pages.myTariffs.interactors.GetTariffState
import com.zalmefen.tariffsImpl.pages.myTariffs.interactors.MyTariffsReducer
import com.zalmefen.tariffsImpl.pages.myTariffs.presentation.MyTariffsController
import com.zalmefen.tariffsImpl.pages.myTariffs.presentation.MyTariffsPresenter
import com.zalmefen.tariffsImpl.pages.myTariffs.presentation.MyTariffsPresenterFactory
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import kotlinx.coroutines.Job

internal class MyTariffsModule(
    private val job: Job
) {
    fun createController(
        router: TariffsActionHandler,
        baseControllerDependencies: BaseControllerDependencies,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        getTariffState: GetTariffState,
        reducer: MyTariffsReducer
    ): MyTariffsController {
        return MyTariffsController(
            baseControllerDependencies = baseControllerDependencies,
            updater = reducer,
            defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
            tariffRouter = router,
            getTariffState = getTariffState
        )
    }

    fun createReducer(
        dataLocker: DataLocker,
        myTariffsRepository: MyTariffsRepository
    ): MyTariffsReducer = MyTariffsReducer(
        locker = dataLocker,
        repository = myTariffsRepository
    )

    fun createPresenterFactory(
        reducer: MyTariffsReducer,
        resourcesManager: ResourceProvider
    ): MyTariffsPresenterFactory = object : MyTariffsPresenterFactory {
        // Each call builds a new presenter. The fragment is passed as both the lifecycle owner and
        // the view, so it must implement both types.
        override fun create(fragment: MyTariffsFragment): MyTariffsPresenter = MyTariffsPresenter(
            reducer = reducer,
            lifecycleOwner = fragment,
            resourcesManager = resourcesManager,
            view = fragment
        )
    }
}
