/*
 * Builds the WelvoMex page from its dependencies. The pieces are a reducer over
 * AddOfferWelvoMexRepository, TaskPackagesPriceListRepository and AddOfferContextRepository, four
 * use cases, the controller and a presenter factory. The module's Job is joined with the
 * dispatcher into the controller's coroutine context, so cancelling the Job cancels coroutines
 * started there. The reducer is handed to the controller as updater and is captured by every
 * presenter.
 */
package app.welvomex.factory

import app.addoffer.pricing.SbrRepository
import app.data.welvomex.AddOfferWelvoMexRepository
import app.resources.ResourceProvider
import addoffer.cache.AddOfferContextRepository
import addoffer.cache.TaskPackagesPriceListRepository
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex
import com.zalmefen.addOfferImpl.main.interactors.ProcessPaymentOrder
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.GarneNoPackageAndUploadOffer
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.InitWelvoMex
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.WelvoMexReducer
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.SetRecurrentSelection
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.SetSelectedPeriod
import com.zalmefen.addOfferImpl.pages.welvoMex.android.WelvoMexFragment
import com.zalmefen.addOfferImpl.pages.welvoMex.presentation.WelvoMexController
import com.zalmefen.addOfferImpl.pages.welvoMex.presentation.WelvoMexPresenter
import com.zalmefen.addOfferImpl.pages.welvoMex.presentation.WelvoMexPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job

/**
 * Each module instance carries one Job, so every controller built from the same module shares it
 * as parent.
 */
class WelvoMexModule(private val job: Job) {

    /**
     * Each createPresenter call returns a new WelvoMexPresenter in which the given fragment is
     * both lifecycle owner and view. The reducer and resource provider are captured once and
     * shared by all presenters from this factory.
     */
    fun providePresentation(
        reducer: WelvoMexReducer,
        resourcesManager: ResourceProvider
    ): WelvoMexPresenterFactory {
        return object : WelvoMexPresenterFactory {
            override fun createPresenter(fragment: WelvoMexFragment): WelvoMexPresenter {
                return WelvoMexPresenter(
                    reducer = reducer,
                    lifecycleOwner = fragment,
                    view = fragment,
                    resourcesManager = resourcesManager
                )
            }
        }
    }

    /**
     * The page repository arrives as packageCardRepository and is passed on as welvoMexRepository.
     * Named arguments keep the four parameters matched despite the different names and order.
     */
    fun provideReducer(
        packageCardRepository: AddOfferWelvoMexRepository,
        dataLocker: DataLocker,
        taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
        offerContextRepository: AddOfferContextRepository
    ): WelvoMexReducer {
        return WelvoMexReducer(
            taskPackagesPriceListRepository = taskPackagesPriceListRepository,
            welvoMexRepository = packageCardRepository,
            offerContextRepository = offerContextRepository,
            dataLocker = dataLocker
        )
    }

    /**
     * InitWelvoMex names the page repository packageCardRepository. Unlike the two setters below,
     * it also takes the add-offer context repository.
     */
    fun provideInitWelvoMex(
        dataLocker: DataLocker,
        welvoMexRepo: AddOfferWelvoMexRepository,
        contextRepository: AddOfferContextRepository,
    ): InitWelvoMex {
        return InitWelvoMex(
            dataLocker = dataLocker,
            packageCardRepository = welvoMexRepo,
            addOfferContextRepository = contextRepository
        )
    }

    /**
     * Built positionally, so the SetSelectedPeriod constructor must keep DataLocker first and the
     * repository second; SetRecurrentSelection below takes the same pair by name.
     */
    fun provideSetSelectedPeriod(
        dataLocker: DataLocker,
        repository: AddOfferWelvoMexRepository
    ): SetSelectedPeriod {
        return SetSelectedPeriod(
            dataLocker,
            repository
        )
    }

    fun provideSetRecurrentSelection(
        dataLocker: DataLocker,
        repository: AddOfferWelvoMexRepository
    ): SetRecurrentSelection {
        return SetRecurrentSelection(
            dataLocker = dataLocker,
            welvoMexRepository = repository
        )
    }

    /**
     * The widest use case in this module. It takes the network SaveOffer, all three page
     * repositories, the offer editor, the AddJalnoRex analytics, the upload-result saver and
     * SbrRepository, which the constructor names executorCardsRepository.
     */
    fun provideGarneNoPackageAndUploadOffer(
        saveOffer: SaveOffer,
        priceListRepository: TaskPackagesPriceListRepository,
        dataLocker: DataLocker,
        welvoMexRepository: AddOfferWelvoMexRepository,
        offerContextRepository: AddOfferContextRepository,
        getOfferEditor: GetOfferEditor,
        analytics: AddJalnoRex,
        saveOfferUploadResult: SaveOfferUploadResult,
        sbrRepository: SbrRepository
    ): GarneNoPackageAndUploadOffer {
        return GarneNoPackageAndUploadOffer(
            saveOffer = saveOffer,
            welvoMexRepository = welvoMexRepository,
            taskPackagesPriceListRepository = priceListRepository,
            addOfferContextRepository = offerContextRepository,
            dataLocker = dataLocker,
            getOfferEditor = getOfferEditor,
            analytics = analytics,
            saveOfferUploadResult = saveOfferUploadResult,
            executorCardsRepository = sbrRepository
        )
    }

    /**
     * AddJalnoRex is passed both to this controller and to GarneNoPackageAndUploadOffer, and the
     * AddOfferPresenter is passed in as pageRouter.
     */
    fun provideWelvoMexController(
        controllerDependencies: BaseControllerDependencies,
        initWelvoMex: InitWelvoMex,
        garneNoPackageAndUploadOffer: GarneNoPackageAndUploadOffer,
        pageRouter: AddOfferPresenter,
        processPaymentOrder: ProcessPaymentOrder,
        setSelectedPeriod: SetSelectedPeriod,
        setRecurrentSelection: SetRecurrentSelection,
        dispatcher: CachedThreadPoolDispatcher,
        reducer: WelvoMexReducer,
        analytics: AddJalnoRex,
        addOfferRequest: AddOfferRequest,
        resourcesManager: ResourceProvider,
    ): WelvoMexController {
        // dispatcher + job gives the same context as job + dispatcher in CloseTaskWorkStateModule,
        // because the two elements sit under different context keys.
        return WelvoMexController(
            defaultCoroutineContext = dispatcher + job,
            updater = reducer,
            baseControllerDependencies = controllerDependencies,
            initWelvoMex = initWelvoMex,
            garneNoPackageAndUploadOffer = garneNoPackageAndUploadOffer,
            pageRouter = pageRouter,
            processPaymentOrder = processPaymentOrder,
            setSelectedPeriod = setSelectedPeriod,
            setRecurrentSelection = setRecurrentSelection,
            analytics = analytics,
            request = addOfferRequest,
            resourcesManager = resourcesManager,
        )
    }
}
