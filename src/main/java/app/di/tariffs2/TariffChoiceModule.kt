/*
 * Wires the tariff choice screen. A repository wraps the repository delegate, a reducer combines
 * it with the data locker and discounts repository, and a controller runs on the IO dispatcher
 * joined with the module's job. The presenter factory builds one presenter per fragment.
 */
package app.di.tariffs2

import app.availabletypes.AvailableTypeRepository
import app.resources.ResourceProvider
import app.tariffs.cache.UserDiscountsRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.tariffsImpl.pages.tariffChoice.android.TariffChoiceFragment
import com.zalmefen.tariffsImpl.pages.tariffChoice.interactors.InitTariffChoice
import com.zalmefen.tariffsImpl.pages.tariffChoice.interactors.TariffChoiceReducer
import com.zalmefen.tariffsImpl.pages.tariffChoice.presentation.TariffChoiceController
import com.zalmefen.tariffsImpl.pages.tariffChoice.presentation.TariffChoicePresenter
import com.zalmefen.tariffsImpl.pages.tariffChoice.presentation.TariffChoicePresenterFactory
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import kotlinx.coroutines.Job
import tariffs.TariffChoiceRepositoryImpl

/**
 * The job is kept for the module's whole life and added to the controller's coroutine context, so
 * coroutines started in that context become its children.
 */
internal class TariffChoiceModule(private val job: Job) {

    fun provideTariffChoiceRepository(
        repositoryDelegate: RepositoryDelegate
    ): AvailableTypeRepository {
        // Callers receive only the AvailableTypeRepository interface.
        return TariffChoiceRepositoryImpl(repositoryDelegate)
    }

    /**
     * The context passed on is the dispatcher plus the job, so cancelling the job cancels the
     * controller's work in that context; the argument order must match the TariffChoiceController
     * constructor, which differs from this method's parameter order.
     */
    @Suppress("UNUSED")
    fun provideTariffChoiceController(
        router: TariffsActionHandler,
        baseControllerDependencies: BaseControllerDependencies,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        initTariffChoice: InitTariffChoice,
        reducer: TariffChoiceReducer,
    ) = TariffChoiceController(
        baseControllerDependencies,
        applicationIoCoroutineDispatcher + job,
        reducer,
        router,
        initTariffChoice
    )


    fun providePresenter(
        reducer: TariffChoiceReducer,
        resourcesManager: ResourceProvider,
    ) =
        object : TariffChoicePresenterFactory {
            // Every presenter created here shares the reducer and resource provider captured when
            // the factory was built.
            override fun create(view: TariffChoiceFragment): TariffChoicePresenter {
                // The same fragment fills two constructor parameters.
                return TariffChoicePresenter(reducer, view, view, resourcesManager)
            }
        }

    /**
     * The reducer reads through the repository this module provides, together with the data locker
     * and user discounts.
     */
    fun provideTariffChoiceReducer(
        dataLocker: DataLocker,
        repository: AvailableTypeRepository,
        discountsRepository: UserDiscountsRepository
    ) = TariffChoiceReducer(dataLocker, repository, discountsRepository)
}
