/*
 * Assembles the add-offer screen's Dagger graph. Repositories and network calls become
 * interactors, the interactors feed an EditOfferController, and an OfferEditorReducer backs the
 * EditOfferPresenter factory. Submission flows through Continue, which receives UploadOfferForFree
 * plus BuyBidAndUploadOffer, PayForContactUploadOffer and ActivateTrialAndUploadOffer. The last
 * three are built here and share SaveOffer, SaveOfferUploadResult, AddJalnoRex, SbrRepository,
 * AddOfferContextRepository, DataLocker and GetOfferEditor. The module's job bounds the
 * controller's coroutine context, and its request field reaches only the presenter factory; other
 * providers take AddOfferRequest from the graph. No provider carries a scope annotation, so Dagger
 * calls a method again for each dependent that requests its type.
 */
package addoffer.di

import addoffer.cache.AddOfferContextRepository
import addoffer.cache.TaskPackagesPriceListRepository
import app.addoffer.pricing.SbrAvailabilityRepositoryImpl
import app.addoffer.pricing.SbrRepository
import app.addoffer.pricing.SbrRepositoryView
import app.data.results.CategoriesLoader
import app.data.results.EscrowConfigLoader
import app.resources.ResourceProvider
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.main.interactors.ActivateTrialAndUploadOffer
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex
import com.zalmefen.addOfferImpl.main.interactors.BuyBidAndUploadOffer
import com.zalmefen.addOfferImpl.main.interactors.ClearAddOffer
import com.zalmefen.addOfferImpl.main.interactors.PayForContactUploadOffer
import com.zalmefen.addOfferImpl.main.interactors.ProcessPaymentOrder
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.editOffer.android.EditOfferFragment
import com.zalmefen.addOfferImpl.pages.editOffer.data.OfferValidationErrorsContainer
import com.zalmefen.addOfferImpl.pages.editOffer.data.WalletOneGateway
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.ChangeOfferEditor
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.Continue
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferFormOpenEventInfo
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.InitAddOfferContext
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.InitExecutorCardList
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.InitOfferEditor
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.InitPaymentVariant
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.OfferEditorReducer
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.UploadOfferForFree
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.ValidateOffer
import com.zalmefen.addOfferImpl.pages.editOffer.presentation.EditOfferController
import com.zalmefen.addOfferImpl.pages.editOffer.presentation.EditOfferPresenter
import com.zalmefen.addOfferImpl.pages.editOffer.presentation.EditOfferPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.categories.GetAgreeCalreRenCategories
import com.zalmefen.network.interactors.config.GetCards
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.network.interactors.tasks.GetEscrowTerms
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import featuring.FeaturingManager
import kotlinx.coroutines.Job

/**
 * Coroutines launched in the controller's default context become children of job, so cancelling
 * job cancels them. The request field is read only when the presenter factory builds a presenter.
 */
@Suppress("TooManyFunctions")
@Module
class AddOfferModule(
    private val job: Job,
    private val request: AddOfferRequest
) {
    /**
     * Arguments go in parameter order, and within this module only InitExecutorCardList depends on
     * the gateway.
     */
    @Provides
    fun provideWalletOneGateway(
        escrowRepository: EscrowConfigLoader,
        paymentRepository: GetCards,
        featuringManager: FeaturingManager
    ): WalletOneGateway {
        return WalletOneGateway(escrowRepository, paymentRepository, featuringManager)
    }

    @Provides
    fun provideOfferEditorReducer(
        repository: SbrRepositoryView,
        cardsRepository: SbrRepository,
        dataLocker: DataLocker,
        offerValidationErrorsContainer: OfferValidationErrorsContainer,
        pricesRepository: TaskPackagesPriceListRepository,
        addOfferContextRepository: AddOfferContextRepository,
        featuringManager: FeaturingManager
    ): OfferEditorReducer {
        // The constructor order differs from the parameter list: DataLocker comes first, and
        // AddOfferContextRepository precedes TaskPackagesPriceListRepository. Both the controller
        // provider and the presenter factory request this reducer.
        return OfferEditorReducer(
            dataLocker,
            repository, cardsRepository, offerValidationErrorsContainer,
            addOfferContextRepository, pricesRepository,
            featuringManager
        )
    }

    /**
     * The Continue parameter is written in backticks because continue is a Kotlin keyword.
     * AddOfferPresenter is handed to the controller as its pageRouter.
     */
    @Provides
    fun provideEditOfferController(
        resourcesManager: ResourceProvider,
        changeOfferEditor: ChangeOfferEditor,
        getOfferEditor: GetOfferEditor,
        `continue`: Continue,
        pageRouter: AddOfferPresenter,
        initOfferEditor: InitOfferEditor,
        initExecutorCardList: InitExecutorCardList,
        validationContainer: OfferValidationErrorsContainer,
        validateOffer: ValidateOffer,
        addOfferClean: ClearAddOffer,
        addJalnoRex: AddJalnoRex,
        initAddOfferContext: InitAddOfferContext,
        addOfferRequest: AddOfferRequest,
        initPaymentVariant: InitPaymentVariant,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: OfferEditorReducer,
        addOfferContextRepository: AddOfferContextRepository,
        dataLocker: DataLocker,
        editOfferProcessPaymentOrder: ProcessPaymentOrder,
        baseControllerDependencies: BaseControllerDependencies,
        getOfferFormOpenEventInfo: GetOfferFormOpenEventInfo
    ): EditOfferController {
        // Only the reducer is passed by position, so it must stay EditOfferController's first
        // parameter, while the named arguments may follow any order. The IO dispatcher plus job
        // gives the controller its default coroutine context.
        return EditOfferController(
            reducer,
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = applicationIoCoroutineDispatcher.plus(job),
            changeOfferEditor = changeOfferEditor,
            getOfferEditor = getOfferEditor,
            offerEditorContinue = `continue`,
            initOfferEditor = initOfferEditor,
            pageRouter = pageRouter,
            initExecutorCardList = initExecutorCardList,
            clearAddOffer = addOfferClean,
            validateOffer = validateOffer,
            validationContainer = validationContainer,
            addJalnoRex = addJalnoRex,
            initAddOfferContext = initAddOfferContext,
            request = addOfferRequest,
            initPaymentVariant = initPaymentVariant,
            addOfferContextRepository = addOfferContextRepository,
            dataLocker = dataLocker,
            resourcesManager = resourcesManager,
            getOfferFormOpenEventInfo = getOfferFormOpenEventInfo,
            processPaymentOrder = editOfferProcessPaymentOrder
        )
    }

    @Provides
    fun provideContinue(
        dataLocker: DataLocker,
        getOfferEditor: GetOfferEditor,
        uploadOfferForFree: UploadOfferForFree,
        buyBidAndUploadOffer: BuyBidAndUploadOffer,
        activateTrialAndUploadOffer: ActivateTrialAndUploadOffer,
        priceListRepository: TaskPackagesPriceListRepository,
        payForContactUploadOffer: PayForContactUploadOffer,
        addOfferContextRepository: AddOfferContextRepository
    ): Continue {
        // The upload interactors are not adjacent here. PayForContactUploadOffer and
        // AddOfferContextRepository sit between BuyBidAndUploadOffer and
        // ActivateTrialAndUploadOffer, and the price list repository goes last.
        return Continue(
            dataLocker, getOfferEditor, uploadOfferForFree, buyBidAndUploadOffer,
            payForContactUploadOffer, addOfferContextRepository,
            activateTrialAndUploadOffer, priceListRepository
        )
    }

    /**
     * The network-layer ValidateOffer is spelled fully qualified because the interactor with the
     * same simple name is imported. taskId is resolved from the graph as a plain Long.
     */
    @Provides
    fun provideValidateOffer(
        taskId: Long,
        getOfferEditor: GetOfferEditor,
        validateOfferGateway: com.zalmefen.network.interactors.solutions.ValidateOffer,
        addOfferRequest: AddOfferRequest
    ): ValidateOffer {
        // The gateway goes second, ahead of GetOfferEditor, so these two swap places relative to
        // the parameters.
        return ValidateOffer(taskId, validateOfferGateway, getOfferEditor, addOfferRequest)
    }

    @Provides
    fun provideOfferValidationErrorsContainer(): OfferValidationErrorsContainer {
        // Returns a new, empty container on every call. OfferValidationErrorsContainer is
        // requested by OfferEditorReducer and by EditOfferController.
        return OfferValidationErrorsContainer()
    }

    /**
     * SbrAvailabilityRepositoryImpl is requested as the concrete class, here and in
     * provideInitOfferEditor, so the graph has to supply that class itself.
     */
    @Provides
    fun provideInitExecutorCardList(
        walletOneGateway: WalletOneGateway,
        executorsCardsRepository: SbrRepository,
        sbrAvailabilityRepository: SbrAvailabilityRepositoryImpl,
        dataLocker: DataLocker
    ): InitExecutorCardList {
        return InitExecutorCardList(
            walletOneGateway, executorsCardsRepository, sbrAvailabilityRepository, dataLocker
        )
    }

    @Provides
    fun provideActivateTrialAndUploadOffer(
        gerPrices: TaskPackagesPriceListRepository,
        dataLocker: DataLocker,
        saveOfferGateway: SaveOffer,
        addOfferContextRepository: AddOfferContextRepository,
        getOfferEditor: GetOfferEditor,
        analytics: AddJalnoRex,
        uploadResult: SaveOfferUploadResult,
        executorsCardsRepository: SbrRepository
    ): ActivateTrialAndUploadOffer {
        // SaveOffer moves to the front of the constructor, followed by the
        // TaskPackagesPriceListRepository named gerPrices.
        return ActivateTrialAndUploadOffer(
            saveOfferGateway,
            gerPrices,
            dataLocker,
            addOfferContextRepository,
            getOfferEditor,
            analytics,
            uploadResult,
            executorsCardsRepository
        )
    }

    @Provides
    fun providePayForContactUploadOffer(
        dataLocker: DataLocker,
        getOfferEditor: GetOfferEditor,
        saveOfferGateway: SaveOffer,
        uploadResult: SaveOfferUploadResult,
        addOfferContextRepository: AddOfferContextRepository,
        executorsCardsRepository: SbrRepository,
        analytics: AddJalnoRex
    ): PayForContactUploadOffer {
        // Unlike the parameter order, AddOfferContextRepository comes before
        // SaveOfferUploadResult, and AddJalnoRex comes before SbrRepository.
        return PayForContactUploadOffer(
            dataLocker, getOfferEditor, saveOfferGateway, addOfferContextRepository,
            uploadResult, analytics, executorsCardsRepository
        )
    }

    @Provides
    fun provideBuyBidAndUploadOffer(
        dataLocker: DataLocker,
        getOfferEditor: GetOfferEditor,
        saveOfferGateway: SaveOffer,
        didYouGetSolutionActivateTool: SaveOfferUploadResult,
        addOfferContextRepository: AddOfferContextRepository,
        executorsCardsRepository: SbrRepository,
        addJalnoRex: AddJalnoRex
    ): BuyBidAndUploadOffer {
        // SaveOffer goes last here, while the SaveOfferUploadResult named
        // didYouGetSolutionActivateTool is fourth.
        return BuyBidAndUploadOffer(
            dataLocker, getOfferEditor, addOfferContextRepository,
            didYouGetSolutionActivateTool, addJalnoRex, executorsCardsRepository,
            saveOfferGateway
        )
    }

    @Provides
    @Suppress("LongParameterList")
    fun provideInitOfferEditor(
        addOfferContextRepository: AddOfferContextRepository,
        dataLocker: DataLocker,
        repository: SbrRepositoryView,
        executorCardsRepository: SbrRepository,
        executorAvailablePaymentMethodsRepository: SbrAvailabilityRepositoryImpl,
        gateway: GetEscrowTerms,
        pricesRepository: TaskPackagesPriceListRepository,
        getTask: GetTask
    ): InitOfferEditor {
        // SbrRepositoryView leads the constructor, and AddOfferContextRepository, which is first
        // among the parameters, goes last.
        return InitOfferEditor(
            repository,
            executorCardsRepository,
            executorAvailablePaymentMethodsRepository,
            gateway,
            dataLocker,
            pricesRepository,
            getTask,
            addOfferContextRepository
        )
    }

    @Provides
    fun provideInitAddOfferContext(
        repository: AddOfferContextRepository,
        getCategories: CategoriesLoader,
        dataLocker: DataLocker,
        featuringManager: FeaturingManager,
        addOfferRequest: AddOfferRequest,
        gatewayView: GetAgreeCalreRenCategories,
        getTask: GetTask
    ): InitAddOfferContext {
        // Only addOfferRequest.taskId is passed, third in the constructor, instead of the whole
        // request. GetAgreeCalreRenCategories, named gatewayView, follows FeaturingManager.
        return InitAddOfferContext(
            repository,
            getCategories,
            addOfferRequest.taskId,
            dataLocker,
            featuringManager,
            gatewayView,
            getTask
        )
    }

    @Provides
    fun provideGetOfferFormOpenEventInfo(
        addOfferContextRepository: AddOfferContextRepository,
        taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
        dataLocker: DataLocker
    ): GetOfferFormOpenEventInfo {
        // Takes the same AddOfferContextRepository, TaskPackagesPriceListRepository and DataLocker
        // types that Continue and the reducer receive, in parameter order.
        return GetOfferFormOpenEventInfo(
            addOfferContextRepository, taskPackagesPriceListRepository, dataLocker
        )
    }

    /**
     * Returns the presenter factory, not a fragment. The reducer is resolved once, when this
     * factory is created, and every presenter it builds shares that reducer.
     */
    @Provides
    fun getEditOfferFragment(
        reducer: OfferEditorReducer,
        resourcesManager: ResourceProvider,
        serverUrlResolver: ServerUrlResolver
    ): EditOfferPresenterFactory {
        return object : EditOfferPresenterFactory {
            override fun create(fragment: EditOfferFragment): EditOfferPresenter {
                // The fragment fills the second and third constructor slots, so EditOfferFragment
                // must satisfy both parameter types. request is the module's constructor field,
                // not an injected AddOfferRequest.
                return EditOfferPresenter(
                    reducer, fragment, fragment, resourcesManager, request, serverUrlResolver
                )
            }
        }
    }
}
