/*
 * Builds by hand every object the bind-executor-card page needs, each provider taking its
 * dependencies as parameters and passing them straight into a constructor. The module holds one
 * Job and one BindExecutorCardRequest for its whole lifetime. The request goes to GetFormInfo and
 * the controller, and the job becomes part of the controller's coroutine context. The trial, bid,
 * paid-contact and free upload interactors are inputs to provideContinue, and its Continue is an
 * input to provideController, so they must be built in that order. Both the presenter factory and
 * the controller take a BindExecutorCardReducer.
 */
package app.addoffer.di

import addoffer.cache.AddOfferContextRepository
import addoffer.cache.TaskPackagesPriceListRepository
import app.addoffer.pricing.SbrRepository
import app.addoffer.pricing.SbrRepositoryView
import app.data.results.EscrowConfigLoader
import featuring.FeaturingManager
import app.resources.ResourceProvider
import com.zalmefen.addOfferImpl.main.interactors.ActivateTrialAndUploadOffer
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex
import com.zalmefen.addOfferImpl.main.interactors.BuyBidAndUploadOffer
import com.zalmefen.addOfferImpl.main.interactors.PayForContactUploadOffer
import com.zalmefen.addOfferImpl.main.interactors.ProcessPaymentOrder
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.android.BindExecutorCardFragment
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.interactors.BindExecutorCardReducer
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.interactors.GetFormInfo
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.interactors.RefreshExecutorCards
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.navigation.BindExecutorCardRequest
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation.BindExecutorCardController
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation.BindExecutorCardPresenter
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation.BindExecutorCardPresenterFactory
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.Continue
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.UploadOfferForFree
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.config.GetCards
import com.zalmefen.network.interactors.config.GetFormInfoForConfig
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job

/**
 * Job and request are fixed per module instance, so every object built by one module shares the
 * same request and the same parent job.
 */
class BindExecutorCardModule(
    private val job: Job,
    private val request: BindExecutorCardRequest
) {

    /**
     * Returns a fresh reducer on every call, so the presenter and the controller see the same
     * state only if both receive one instance.
     */
    fun provideReducer(): BindExecutorCardReducer {
        return BindExecutorCardReducer()
    }

    fun providePresentationFactory(reducer: BindExecutorCardReducer): BindExecutorCardPresenterFactory {
        // The anonymous factory captures the reducer passed here, so every presenter it creates
        // observes that one instance.
        return object : BindExecutorCardPresenterFactory {
            override fun create(fragment: BindExecutorCardFragment): BindExecutorCardPresenter {
                // The same fragment is passed as the view and as the lifecycleOwner, so the
                // fragment type must fill both roles.
                return BindExecutorCardPresenter(
                    view = fragment,
                    reducer = reducer,
                    lifecycleOwner = fragment
                )
            }
        }
    }

    fun provideGetFormInfo(
        getEscrowConfig: EscrowConfigLoader,
        getFormInfoForConfig: GetFormInfoForConfig
    ): GetFormInfo {
        // This interactor and the controller are the only objects built here that receive the
        // module's request, so both read the same page input.
        return GetFormInfo(
            getEscrowConfig = getEscrowConfig,
            request = request,
            getFormInfoForConfig = getFormInfoForConfig
        )
    }

    /**
     * Unlike GetFormInfo, this interactor receives neither the request nor the job; it is built
     * only from injected services.
     */
    fun provideRefreshExecutorCards(
        dataLocker: DataLocker,
        cardsRepository: SbrRepository,
        editorRepository: SbrRepositoryView,
        getEscrowConfig: EscrowConfigLoader,
        getCards: GetCards,
        featuringManager: FeaturingManager
    ): RefreshExecutorCards {
        return RefreshExecutorCards(
            dataLocker = dataLocker,
            cardsRepository = cardsRepository,
            editorRepository = editorRepository,
            getEscrowConfig = getEscrowConfig,
            getCards = getCards,
            featuringManager = featuringManager
        )
    }



    /**
     * Gathers the page's collaborators: the Continue step built by provideContinue, the reducer as
     * updater, and AddOfferPresenter as page router.
     */
    fun provideController(
        getFormInfo: GetFormInfo,
        pageRouter: AddOfferPresenter,
        offerEditorContinue: Continue,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: BindExecutorCardReducer,
        refreshExecutorCards: RefreshExecutorCards,
        dataLocker: DataLocker,
        addOfferContextRepository: AddOfferContextRepository,
        getOfferEditor: GetOfferEditor,
        processPaymentOrder: ProcessPaymentOrder,
        baseControllerDependencies: BaseControllerDependencies,
        resourcesManager: ResourceProvider
    ): BindExecutorCardController {
        return BindExecutorCardController(
            defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
            updater = reducer,
            baseControllerDependencies = baseControllerDependencies,
            getFormInfo = getFormInfo,
            pageRouter = pageRouter,
            offerEditorContinue = offerEditorContinue,
            refreshExecutorCards = refreshExecutorCards,
            request = request,
            processPaymentOrder = processPaymentOrder,
            addOfferContextRepository = addOfferContextRepository,
            dataLocker = dataLocker,
            getOfferEditor = getOfferEditor,
            resourcesManager = resourcesManager
        )
    }

    /**
     * Takes the same seven dependencies as providePayForContactUploadOffer; analyticSystem is
     * passed on under the name analytics.
     */
    fun provideBuyBidAndUploadOffer(
        dataLocker: DataLocker,
        getOfferEditor: GetOfferEditor,
        saveOffer: SaveOffer,
        saveOfferUploadResult: SaveOfferUploadResult,
        executorCardsRepository: SbrRepository,
        addOfferContextRepository: AddOfferContextRepository,
        analyticSystem: AddJalnoRex
    ): BuyBidAndUploadOffer {
        return BuyBidAndUploadOffer(
            dataLocker = dataLocker,
            getOfferEditor = getOfferEditor,
            addOfferContextRepository = addOfferContextRepository,
            saveOfferUploadResult = saveOfferUploadResult,
            analytics = analyticSystem,
            executorCardsRepository = executorCardsRepository,
            saveOffer = saveOffer
        )
    }

    /**
     * Mirrors the inputs of provideBuyBidAndUploadOffer; only the constructed interactor type
     * differs.
     */
    fun providePayForContactUploadOffer(
        dataLocker: DataLocker,
        getOfferEditor: GetOfferEditor,
        saveOffer: SaveOffer,
        saveOfferUploadResult: SaveOfferUploadResult,
        executorCardsRepository: SbrRepository,
        addOfferContextRepository: AddOfferContextRepository,
        analyticSystem: AddJalnoRex
    ): PayForContactUploadOffer {
        return PayForContactUploadOffer(
            dataLocker = dataLocker,
            getOfferEditor = getOfferEditor,
            saveOffer = saveOffer,
            addOfferContextRepository = addOfferContextRepository,
            saveOfferUploadResult = saveOfferUploadResult,
            analytics = analyticSystem,
            executorCardsRepository = executorCardsRepository
        )
    }

    /**
     * Continue receives all four upload interactors plus the price-list repository, so each of
     * them must be resolvable before Continue, and Continue before the controller.
     */
    fun provideContinue (
        dataLocker: DataLocker,
        activateTrialAndUploadOffer: ActivateTrialAndUploadOffer,
        buyBidAndUploadOffer: BuyBidAndUploadOffer,
        getOfferEditor: GetOfferEditor,
        uploadOfferForFree: UploadOfferForFree,
        taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
        payForContactUploadOffer: PayForContactUploadOffer,
        addOfferContextRepository: AddOfferContextRepository
    ):Continue {
        return Continue(
            dataLocker = dataLocker,
            getOfferEditor = getOfferEditor,
            uploadOfferForFree = uploadOfferForFree,
            buyBidAndUploadOffer = buyBidAndUploadOffer,
            payForContactUploadOffer = payForContactUploadOffer,
            addOfferContextRepository = addOfferContextRepository,
            activateTrialAndUploadOffer = activateTrialAndUploadOffer,
            taskPackagesPriceListRepository = taskPackagesPriceListRepository
        )
    }
    fun provideActivateTrialAndUploadOffer(
        taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
        dataLocker: DataLocker,
        saveOffer: SaveOffer,
        addOfferContextRepository: AddOfferContextRepository,
        getOfferEditor: GetOfferEditor,
        analyticSystem: AddJalnoRex,
        saveOfferUploadResult: SaveOfferUploadResult,
        executorCardsRepository: SbrRepository
    ): ActivateTrialAndUploadOffer {
        // Arguments here are positional, so they must follow ActivateTrialAndUploadOffer's
        // constructor order, which starts with saveOffer and differs from this method's own
        // parameter order.
        return ActivateTrialAndUploadOffer(
            saveOffer,
            taskPackagesPriceListRepository,
            dataLocker,
            addOfferContextRepository,
            getOfferEditor,
            analyticSystem,
            saveOfferUploadResult,
            executorCardsRepository
        )
    }
}
