/*
 * Builds the GarvaZa screen's objects by hand from dependencies passed in as parameters. The
 * module itself supplies only its job and tariffId. createGarvaZaPresenterFactory and
 * createGarvaZaController each take a GarvaZaReducer, and passing the same instance to both gives
 * the presenter and the controller one shared reducer. InitGarvaZa, IsRecurrentEnabled and
 * CancelRecurrentPayment are parameters of createGarvaZaController, so they have to be created
 * before it.
 */
package app.garvaza.di

import app.resources.ResourceProvider
import app.tariffs.cache.BindCardDataRepository
import app.tariffs.cache.BoundCardInfoRepository
import app.tariffs.cache.BuyUnlimitedPackRepository
import app.tariffs.cache.BuyUnlimitedPriceListRepository
import app.tariffs.cache.RecurrentContextRepository
import app.garvaza.GarvaZaRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.zendaLix.ZendaLixRepeatOptionOff
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.tariffsImpl.data.MyTariffsGateway
import com.zalmefen.tariffsImpl.data.TariffsGateway
import com.zalmefen.tariffsImpl.interactor.UpdateMyTariffList
import com.zalmefen.tariffsImpl.pages.garvaZa.android.GarvaZaFragment
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.CancelRecurrentPayment
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.InitGarvaZa
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.IsRecurrentEnabled
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.GarvaZaReducer
import com.zalmefen.tariffsImpl.pages.garvaZa.presentation.GarvaZaController
import com.zalmefen.tariffsImpl.pages.garvaZa.presentation.GarvaZaPresenter
import com.zalmefen.tariffsImpl.pages.garvaZa.presentation.GarvaZaPresenterFactory
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import kotlinx.coroutines.Job

/**
 * tariffId is fixed per module and reaches only InitGarvaZa; job scopes controller IO work.
 */
internal class GarvaZaModule(
    private val job: Job,
    private val tariffId: Long
) {
    /**
     * Returns a factory rather than a presenter, so a presenter is built only once a fragment is
     * at hand. The reducer and the resource provider are captured once and reused by every
     * presenter it creates.
     */
    fun createGarvaZaPresenterFactory(
        reducer: GarvaZaReducer,
        resourcesManager: ResourceProvider
    ): GarvaZaPresenterFactory {
        return object : GarvaZaPresenterFactory {
            /**
             * The same fragment fills two constructor parameters of GarvaZaPresenter, so
             * GarvaZaFragment must be assignable to both parameter types.
             */
            override fun createPresenter(fragment: GarvaZaFragment): GarvaZaPresenter =
                GarvaZaPresenter(reducer, fragment, fragment, resourcesManager)
        }
    }

    /**
     * Each call builds a new reducer instance, so share one instance wherever a shared reducer is
     * wanted.
     */
    fun createGarvaZaReducer(
        dataLocker: DataLocker,
        garvaZaRepository: GarvaZaRepository,
        recurrentContextRepository: RecurrentContextRepository
    ): GarvaZaReducer =
        GarvaZaReducer(dataLocker, garvaZaRepository, recurrentContextRepository)

    /**
     * Takes the same DataLocker and GarvaZaRepository types as the reducer and
     * CancelRecurrentPayment. The result is later handed to the controller.
     */
    fun createIsRecurrentEnabled(
        dataLocker: DataLocker,
        garvaZaRepository: GarvaZaRepository
    ): IsRecurrentEnabled =
        IsRecurrentEnabled(dataLocker, garvaZaRepository)

    /**
     * tariffId is inserted as the fourth positional argument, between the tariffs gateway and the
     * bind-card repository. It is not a parameter of this method.
     */
    fun createInitGarvaZa(
        dataLocker: DataLocker,
        garvaZaRepository: GarvaZaRepository,
        tariffsGateway: MyTariffsGateway,
        bindCardRepository: BindCardDataRepository,
        boundCardInfoRepository: BoundCardInfoRepository,
        tariffPriceListGateway: TariffsGateway,
        garneNoPackagePriceListRepository: BuyUnlimitedPriceListRepository,
        garneNoPackageRepository: BuyUnlimitedPackRepository,
    ): InitGarvaZa {
        // Arguments are positional, so their order must match the InitGarvaZa constructor.
        // Note that the pack repository comes before the price-list repository here, the reverse
        // of this method's parameter order.
        return InitGarvaZa(
            dataLocker,
            garvaZaRepository,
            tariffsGateway,
            tariffId,
            bindCardRepository,
            boundCardInfoRepository,
            tariffPriceListGateway,
            garneNoPackageRepository,
            garneNoPackagePriceListRepository,
        )
    }

    /**
     * Uses named arguments, so the parameter order here can change freely, unlike in
     * createInitGarvaZa.
     */
    fun createGarvaZaController(
        tariffRouter: TariffsActionHandler,
        initGarvaZa: InitGarvaZa,
        baseControllerDependencies: BaseControllerDependencies,
        cancelRecurrentPayment: CancelRecurrentPayment,
        isRecurrentEnabled: IsRecurrentEnabled,
        resourcesManager: ResourceProvider,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: GarvaZaReducer
    ): GarvaZaController {
        // Adding the module job to the IO dispatcher makes that job the parent of coroutines
        // launched with this context, so cancelling the job cancels them. The reducer is passed as
        // the updater.
        return GarvaZaController(
            baseControllerDependencies = baseControllerDependencies,
            updater = reducer,
            defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
            initGarvaZa = initGarvaZa,
            tariffRouter = tariffRouter,
            isRecurrentEnabled = isRecurrentEnabled,
            cancelRecurrentPaymentInteractor = cancelRecurrentPayment,
            resourcesManager = resourcesManager
        )
    }

    fun createCancelRecurrentPayment(
        dataLocker: DataLocker,
        garvaZaRepository: GarvaZaRepository,
        zendaLixRepeatOptionOff: ZendaLixRepeatOptionOff,
        updateMyTariffList: UpdateMyTariffList,
    ): CancelRecurrentPayment {
        // Positional arguments match this method's parameter order one to one.
        return CancelRecurrentPayment(
            dataLocker,
            garvaZaRepository,
            zendaLixRepeatOptionOff,
            updateMyTariffList
        )
    }
}
