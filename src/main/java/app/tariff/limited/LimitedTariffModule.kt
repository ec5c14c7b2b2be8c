/*
 * Builds the limited tariff screen's objects from collaborators supplied by the caller plus three
 * values fixed at construction. The job only enters the controller's coroutine context, tariffId
 * only enters InitLimitedTariff, and tariffState only enters the reducer. The outputs form a
 * chain: InitLimitedTariff, CancelRecurrentPayment and the reducer are inputs to the controller,
 * and the reducer also feeds the view factory. Each method returns a new instance, so controller
 * and presenter share one reducer only if the caller passes the same instance to both.
 */
package app.tariff.limited

import app.resources.ResourceProvider
import app.tariffs.cache.BindCardDataRepository
import app.tariffs.cache.BoundCardInfoRepository
import app.tariffs.cache.BuyLimitedPriceListRepository
import app.tariffs.cache.RecurrentContextRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.zendaLix.ZendaLixRepeatOptionOff
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.tariffsImpl.data.MyTariffsGateway
import com.zalmefen.tariffsImpl.data.TariffsGateway
import com.zalmefen.tariffsImpl.interactor.UpdateMyTariffList
import com.zalmefen.tariffsImpl.pages.limitedTariff.android.LimitedTariffFragment
import com.zalmefen.tariffsImpl.pages.limitedTariff.interactor.CancelRecurrentPayment
import com.zalmefen.tariffsImpl.pages.limitedTariff.interactor.InitLimitedTariff
import com.zalmefen.tariffsImpl.pages.limitedTariff.interactor.LimitedTariffReducer
import com.zalmefen.tariffsImpl.pages.limitedTariff.presentation.LimitedTariffController
import com.zalmefen.tariffsImpl.pages.limitedTariff.presentation.LimitedTariffPresenter
import com.zalmefen.tariffsImpl.pages.limitedTariff.presentation.LimitedTariffPresenterFactory
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import com.zalmefen.tariffsImpl.types.TariffState
import offers.buylimited.BuyLimitedPackageRepository
import tariff.LimitedTariffRepository
import kotlinx.coroutines.Job

internal class LimitedTariffModule(
private val job: Job,
private val tariffId: Long,
private val tariffState: TariffState
) {
/**
 * Arguments are positional and their order differs from the parameter order: dataLocker and the
 * repository come before zendaLixRepeatOptionOff, matching the constructor rather than this
 * signature.
 */
fun createCancelRecurrentPayment(
zendaLixRepeatOptionOff: ZendaLixRepeatOptionOff,
dataLocker: DataLocker,
limitedTariffRepository: LimitedTariffRepository,
updateMyTariffList: UpdateMyTariffList
) = CancelRecurrentPayment(
dataLocker,
limitedTariffRepository,
zendaLixRepeatOptionOff,
updateMyTariffList
)
fun createLimitedTariffController(
tariffRouter: TariffsActionHandler,
initLimitedTariff: InitLimitedTariff,
baseControllerDependencies: BaseControllerDependencies,
cancelRecurrentPayment: CancelRecurrentPayment,
resourcesManager: ResourceProvider,
applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
reducer: LimitedTariffReducer
) = LimitedTariffController(
baseControllerDependencies,
reducer,
applicationIoCoroutineDispatcher + job,
initLimitedTariff,
tariffRouter,
cancelRecurrentPayment,
resourcesManager
)
/**
 * tariffId is supplied from the module, inserted between the tariffs gateway and the card
 * repositories.
 */
fun createInitLimitedTariff(
dataLocker: DataLocker,
limitedTariffRepository: LimitedTariffRepository,
tariffsGateway: MyTariffsGateway,
bindCardRepository: BindCardDataRepository,
boundCardInfoRepository: BoundCardInfoRepository,
tariffPriceListGateway: TariffsGateway,
buyLimitedPackagePriceListRepository: BuyLimitedPriceListRepository,
buyLimitedPackageRepository: BuyLimitedPackageRepository
) = InitLimitedTariff(
dataLocker,
limitedTariffRepository,
tariffsGateway,
tariffId,
bindCardRepository,
boundCardInfoRepository,
buyLimitedPackagePriceListRepository,
tariffPriceListGateway,
buyLimitedPackageRepository
)
fun createLimitedTariffReducer(
dataLocker: DataLocker,
limitedTariffRepository: LimitedTariffRepository,
recurrentContextRepository: RecurrentContextRepository,
resourcesManager: ResourceProvider
) = LimitedTariffReducer(
dataLocker,
limitedTariffRepository,
recurrentContextRepository,
resourcesManager,
tariffState
)
/**
 * Returns the interface type so callers never see the private implementation below.
 */
fun createLimitedTariffViewFactory(
reducer: LimitedTariffReducer,
resourcesManager: ResourceProvider
): LimitedTariffPresenterFactory = LimitedTariffViewFactory(reducer, resourcesManager)
private class LimitedTariffViewFactory(
private val reducer: LimitedTariffReducer,
private val resourcesManager: ResourceProvider
) : LimitedTariffPresenterFactory {
// The same fragment is passed for two separate constructor parameters, so it must satisfy both
// parameter types.
override fun create(fragment: LimitedTariffFragment): LimitedTariffPresenter = LimitedTariffPresenter(
reducer,
fragment,
fragment,
resourcesManager
)
}
}
