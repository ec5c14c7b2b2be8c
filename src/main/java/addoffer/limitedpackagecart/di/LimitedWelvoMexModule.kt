/*
 * Builds the limited package cart screen's interactors, reducer, controller and presenter factory
 * from dependencies passed in as parameters. The reducer goes to both the controller and the
 * presenter factory, so the two sides meet over the state it holds. The controller also receives
 * every interactor built here, plus the payment, routing and analytics objects. Its coroutine
 * context is the IO dispatcher joined with the module's job. Each provider only calls a
 * constructor and caches nothing, so whether instances are shared depends on how the graph scopes
 * them.
 */
package addoffer.limitedpackagecart.di

import addOffer.data.LimitedWelvoMexRepository
import addoffer.cache.AddOfferContextRepository
import addoffer.cache.TaskPackagesPriceListRepository
import app.addoffer.pricing.SbrRepository
import app.resources.ResourceProvider
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex
import com.zalmefen.addOfferImpl.main.interactors.ProcessPaymentOrder
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.android.LimitedWelvoMexFragment
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.BuyLimitedPackageAndUploadOffer
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.GetHelpPopupData
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.InitLimitedWelvoMex
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.LimitedWelvoMexReducer
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.SetOffersCount
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.SetRecurrentSelection
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation.LimitedWelvoMexController
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation.LimitedWelvoMexPresenter
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation.LimitedWelvoMexPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job

/**
 * The job comes from whoever creates the module and is the only state it keeps. It is mixed into
 * the controller's coroutine context, so cancelling it reaches coroutines launched in that
 * context.
 */
class LimitedWelvoMexModule(private val job: Job) {

    /**
     * Parameters arrive in a different order than the constructor takes them, with the price list
     * repository going first. Arguments are positional, but each has a distinct type, so a
     * misplaced argument fails to compile rather than swapping silently.
     */
    fun provideReducer(
        packageCardRepository: LimitedWelvoMexRepository,
        offerContextRepository: AddOfferContextRepository,
        dataLocker: DataLocker,
        taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
        resourcesManager: ResourceProvider
    ) = LimitedWelvoMexReducer(
            taskPackagesPriceListRepository,
            packageCardRepository,
            offerContextRepository,
            dataLocker,
            resourcesManager
    )

    fun provideInitLimitedWelvoMex(
        dataLocker: DataLocker,
        packageCardRepository: LimitedWelvoMexRepository,
        addOfferContextRepository: AddOfferContextRepository
    ) = InitLimitedWelvoMex(
        dataLocker,
        packageCardRepository,
        addOfferContextRepository
    )

    /**
     * Like InitLimitedWelvoMex, this and SetRecurrentSelection take only the DataLocker and
     * cart repository pair.
     */
    fun provideSetOffersCount(dataLocker: DataLocker, packageCardRepository: LimitedWelvoMexRepository) = SetOffersCount(
        dataLocker,
        packageCardRepository
    )

    fun provideSetRecurrentSelection(
        dataLocker: DataLocker,
        packageCardRepository: LimitedWelvoMexRepository
    ) = SetRecurrentSelection(
        dataLocker,
        packageCardRepository
    )

    /**
     * Uses the same kind of positional reordering as the reducer: packageCardRepository moves to
     * second place in the constructor call. The AddJalnoRex passed as analyticSystem has the same
     * type the controller receives as analytics.
     */
    fun provideBuyLimitedPackageAndUploadOffer(
        saveOffer: SaveOffer,
        taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
        dataLocker: DataLocker,
        packageCardRepository: LimitedWelvoMexRepository,
        addOfferContextRepository: AddOfferContextRepository,
        getOfferEditor: GetOfferEditor,
        analyticSystem: AddJalnoRex,
        saveOfferUploadResult: SaveOfferUploadResult,
        executorCardsRepository: SbrRepository
    ) = BuyLimitedPackageAndUploadOffer(
        saveOffer,
        packageCardRepository,
        taskPackagesPriceListRepository,
        dataLocker,
        addOfferContextRepository,
        getOfferEditor,
            analyticSystem,
            saveOfferUploadResult,
        executorCardsRepository
    )

    /**
     * Wires every interactor this module builds into one controller, along with
     * ProcessPaymentOrder, the AddOfferPresenter used as pageRouter and the AddOfferRequest.
     */
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        initWelvoMex: InitLimitedWelvoMex,
        buyLimitedPackageAndUploadOffer: BuyLimitedPackageAndUploadOffer,
        pageRouter: AddOfferPresenter,
        processPaymentOrder: ProcessPaymentOrder,
        setOffersCount: SetOffersCount,
        getHelpPopupData: GetHelpPopupData,
        setRecurrentSelection: SetRecurrentSelection,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: LimitedWelvoMexReducer,
        analytics: AddJalnoRex,
        request: AddOfferRequest,
        resourcesManager: ResourceProvider
    ): LimitedWelvoMexController {
        // Adding a dispatcher and a Job yields one CoroutineContext holding both. Coroutines
        // launched in it run on the IO pool and become children of the module's job.
        return LimitedWelvoMexController(
            applicationIoCoroutineDispatcher + job, reducer, baseControllerDependencies,
            initWelvoMex, setOffersCount, buyLimitedPackageAndUploadOffer, pageRouter,
            processPaymentOrder, getHelpPopupData, setRecurrentSelection, analytics, request, resourcesManager
        )
    }

    fun providePresentationFactory(reducer: LimitedWelvoMexReducer, resourcesManager: ResourceProvider): LimitedWelvoMexPresenterFactory {
        // Each create call builds a new presenter, but all of them share the reducer instance this
        // provider received.
        return object : LimitedWelvoMexPresenterFactory {
            override fun create(fragment: LimitedWelvoMexFragment): LimitedWelvoMexPresenter {
                // The fragment fills two separate constructor parameters, so it implements both
                // roles the presenter expects.
                return LimitedWelvoMexPresenter(
                    reducer, fragment, fragment, resourcesManager
                )
            }
        }
    }

    /**
     * Takes the same DataLocker, cart repository and price list repository types the reducer uses,
     * but not the context repository or resources.
     */
    fun provideGetHelpPopupData(
        dataLocker: DataLocker,
        packageCardRepository: LimitedWelvoMexRepository,
        taskPackagesPriceListRepository: TaskPackagesPriceListRepository
    ): GetHelpPopupData {
        return GetHelpPopupData(
            dataLocker,
            packageCardRepository,
            taskPackagesPriceListRepository
        )
    }
}
