/*
 * Wires the Dagger graph for one wizard step screen: repositories built from a RepositoryDelegate
 * feed small getter and setter interactors. Those interactors, together with two image schedulers,
 * an event controller and a reducer, are handed to IxsaRaStepController. A reducer of the same
 * type also reaches the presenter through StepPresenterFactory, which builds the presenter later,
 * once a fragment and context exist. Each module instance carries a Job and a hasOffers flag: the
 * job is added to the IO dispatcher for the controller and both schedulers, and hasOffers goes
 * only to the reducer. No provider method has a scope annotation, so Dagger runs it again for
 * every injection instead of reusing one instance.
 */
package app.wizard.di

import analytics.core.EventHandler
import android.content.Context
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetCurrentFormId
import com.zalmefen.ixsaRaImpl.legacy.navigation.IxsaRaStepRequest
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.android.IxsaRaStepFragment
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.AddImageToStorage
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.CheckSbr
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.IxsaRaStepReducer
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetBudget
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetDateRangeEndValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetDateRangeStartValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetImageSessionKey
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetImagesFromStorage
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetPrice
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetSbrMaxPrice
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetTextAreaValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.RemoveImageFromStorage
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.RemoveImageScheduler
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.ResetErrors
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SaveInfoAboutDateRangeWithPeriod
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetB2b
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetBudget
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetDateRangeEndValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetDateRangeStartValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetInputValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetMultiSelectValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetPaymentLaterBannerHidden
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetPrice
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetSbr
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetSingleSelectValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetSwitchValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetTextAreaValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.UpdateMultiSelectEditableValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.UploadImageByUriToServer
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.UploadImageScheduler
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepController
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepPresenter
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController
import com.zalmefen.imageUploading.interactors.UploadImage
import com.zalmefen.network.interactors.service.DeleteContent
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job
import app.resources.ResourceProvider
import task.wizard.entity.IxsaRaInitInfoRepository
import mineRio.wizard.cache.IxsaRaInitInfoRepositoryImpl

/**
 * Dagger cannot create a module whose constructor takes parameters, so whoever builds the
 * component must pass in an instance with the job and flag already chosen.
 */
@Module
class IxsaRaStepModule(
    private val job: Job,
    private val hasOffers: Boolean
) {

    /**
     * Most interactors below take this repository together with DataLocker. Because the method is
     * unscoped, each consumer gets its own IxsaRaRepository object wrapping whatever delegate the
     * graph supplies.
     */
    @Provides
    fun provideIxsaRaRepository(
        repositoryDelegate: RepositoryDelegate
    ): IxsaRaRepository {
        return IxsaRaRepository(
            repositoryDelegate = repositoryDelegate
        )
    }

    /**
     * In this module only the controller consumes it.
     */
    @Provides
    fun provideGetCurrentFormId(
        dataLocker: DataLocker,
        repository: IxsaRaRepository
    ): GetCurrentFormId {
        return GetCurrentFormId(
            dataLocker = dataLocker,
            repository = repository
        )
    }

    /**
     * hasOffers comes from the module constructor rather than the graph, so every reducer this
     * module builds gets the same fixed value. The reducer also takes both image schedulers, and
     * each provision builds fresh scheduler instances for it.
     */
    @Provides
    fun provideIxsaRaStepReducer(
        dataLocker: DataLocker,
        uploadImageScheduler: UploadImageScheduler,
        removeImageScheduler: RemoveImageScheduler,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): IxsaRaStepReducer {
        return IxsaRaStepReducer(
            dataLocker = dataLocker,
            uploadImageScheduler = uploadImageScheduler,
            removeImageScheduler = removeImageScheduler,
            ixsaRaRepository = ixsaRaRepository,
            ixsaRaErrorsRepository = ixsaRaErrorsRepository,
            hasOffers = hasOffers
        )
    }

    /**
     * The reducer parameter is named updater here and passed on as reducer, and the controller
     * receives it as uiUpdater. Since the reducer binding is unscoped, the instance captured by
     * this factory is a different object from the one given to the controller.
     */
    @Provides
    fun provideStepPresenterFactory(
        updater: IxsaRaStepReducer,
        serverUrlResolver: ServerUrlResolver,
        resourcesManager: ResourceProvider
    ): PresenterFactory = StepPresenterFactory(
        serverUrlResolver = serverUrlResolver,
        reducer = updater,
        resourcesManager = resourcesManager
    )

    /**
     * Holds the graph-provided dependencies until a fragment and context are available. Dagger
     * does not supply those two values here, so the presenter cannot be injected directly.
     */
    class StepPresenterFactory(
        private val serverUrlResolver: ServerUrlResolver,
        private val reducer: IxsaRaStepReducer,
        private val resourcesManager: ResourceProvider
    ) : PresenterFactory {

        // Returns a new presenter on every call. The constructor arguments are positional, so
        // their order must match IxsaRaStepPresenter exactly; reordering them compiles only if the
        // types happen to line up, and then it silently swaps roles.
        override fun createPresenter(
            fragment: IxsaRaStepFragment,
            context: Context
        ): IxsaRaStepPresenter {
            // The fragment is passed in three roles the presenter needs
            return IxsaRaStepPresenter(
                serverUrlResolver,
                fragment,
                fragment,
                context,
                reducer,
                fragment,
                resourcesManager
            )
        }

    }

    /**
     * Binds the IxsaRaInitInfoRepository interface to its implementation from another package.
     * Within this module, only EventController consumes it.
     */
    @Provides
    fun provideInitInfoRepository(repositoryDelegate: RepositoryDelegate): IxsaRaInitInfoRepository {
        return IxsaRaInitInfoRepositoryImpl(repositoryDelegate)
    }

    /**
     * Unlike the setters below, it takes only DataLocker and the errors repository, with no
     * IxsaRaRepository.
     */
    @Provides
    fun provideResetErrors(
        dataLocker: DataLocker,
        repository: IxsaRaErrorsRepository
    ): ResetErrors {
        return ResetErrors(
            dataLocker = dataLocker,
            ixsaRaErrorsRepository = repository
        )
    }

    /**
     * Built from the same RepositoryDelegate type as IxsaRaRepository. It is injected into the
     * reducer, ResetErrors, SaveInfoAboutDateRangeWithPeriod and every Set* interactor except
     * SetPaymentLaterBannerHidden. No Get* interactor, CheckSbr or UpdateMultiSelectEditableValue
     * receives it.
     */
    @Provides
    fun provideIxsaRaErrorsRepository(
        repositoryDelegate: RepositoryDelegate
    ): IxsaRaErrorsRepository {
        return IxsaRaErrorsRepository(
            repositoryDelegate = repositoryDelegate
        )
    }

    /**
     * Takes no errors repository, unlike SetMultiSelectValue. The controller receives it under the
     * parameter name updateMultiSelectValue.
     */
    @Provides
    fun provideUpdateMultiSelectEditableValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): UpdateMultiSelectEditableValue {
        return UpdateMultiSelectEditableValue(
            dataLocker = dataLocker,
            ixsaRaRepository = ixsaRaRepository
        )
    }

    @Provides
    fun provideSetMultiSelectValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetMultiSelectValue {
        return SetMultiSelectValue(
            dataLocker = dataLocker,
            ixsaRaRepository = ixsaRaRepository,
            ixsaRaErrorsRepository = ixsaRaErrorsRepository
        )
    }

    @Provides
    fun provideSetSingleSelectValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetSingleSelectValue {
        return SetSingleSelectValue(
            dataLocker = dataLocker,
            ixsaRaRepository = ixsaRaRepository,
            ixsaRaErrorsRepository = ixsaRaErrorsRepository
        )
    }

    /**
     * SetInputValue names its parameters repository and errorsRepository, so these named arguments
     * differ from the neighbouring setters. Each call must follow its own constructor's names, and
     * a renamed constructor parameter breaks only that call.
     */
    @Provides
    fun provideSetInputValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetInputValue {
        return SetInputValue(
            dataLocker = dataLocker,
            repository = ixsaRaRepository,
            errorsRepository = ixsaRaErrorsRepository
        )
    }

    /**
     * Takes the same three dependencies as the date range setters, including the errors
     * repository, while the two date range getters below take none of the error side.
     */
    @Provides
    fun provideSaveInfoAboutDateRangeWithPeriod(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SaveInfoAboutDateRangeWithPeriod {
        return SaveInfoAboutDateRangeWithPeriod(
            dataLocker = dataLocker,
            ixsaRaRepository = ixsaRaRepository,
            ixsaRaErrorsRepository = ixsaRaErrorsRepository
        )
    }

    /**
     * The date range getters name their DataLocker parameter locker, as do GetImageSessionKey,
     * GetTextAreaValue and GetSbrMaxPrice. The other interactors call it dataLocker.
     */
    @Provides
    fun provideGetDateRangeStartValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): GetDateRangeStartValue {
        return GetDateRangeStartValue(
            locker = dataLocker,
            repository = ixsaRaRepository
        )
    }

    @Provides
    fun provideGetDateRangeEndValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): GetDateRangeEndValue {
        return GetDateRangeEndValue(
            locker = dataLocker,
            repository = ixsaRaRepository
        )
    }

    /**
     * Price and budget each have a separate setter and getter binding, and the controller receives
     * all four. Only the setters get the errors repository.
     */
    @Provides
    fun provideSetPrice(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetPrice {
        return SetPrice(
            dataLocker = dataLocker,
            ixsaRaRepository = ixsaRaRepository,
            ixsaRaErrorsRepository = ixsaRaErrorsRepository
        )
    }

    @Provides
    fun provideGetPrice(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): GetPrice {
        return GetPrice(
            dataLocker = dataLocker,
            ixsaRaRepository = ixsaRaRepository
        )
    }

    @Provides
    fun provideSetBudget(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetBudget {
        return SetBudget(
            dataLocker = dataLocker,
            ixsaRaRepository = ixsaRaRepository,
            ixsaRaErrorsRepository = ixsaRaErrorsRepository
        )
    }

    @Provides
    fun provideGetBudget(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): GetBudget {
        return GetBudget(
            dataLocker = dataLocker,
            ixsaRaRepository = ixsaRaRepository
        )
    }

    /**
     * Switch, text area, SBR and B2B setters share one shape here: DataLocker, IxsaRaRepository
     * and the errors repository, all passed under the same parameter names.
     */
    @Provides
    fun provideSetSwitchValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetSwitchValue {
        return SetSwitchValue(
            dataLocker = dataLocker,
            ixsaRaRepository = ixsaRaRepository,
            ixsaRaErrorsRepository = ixsaRaErrorsRepository
        )
    }

    @Provides
    fun provideSetTextAreaValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetTextAreaValue {
        return SetTextAreaValue(
            dataLocker = dataLocker,
            ixsaRaRepository = ixsaRaRepository,
            ixsaRaErrorsRepository = ixsaRaErrorsRepository
        )
    }

    @Provides
    fun provideSetSbr(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetSbr {
        return SetSbr(
            dataLocker = dataLocker,
            ixsaRaRepository = ixsaRaRepository,
            ixsaRaErrorsRepository = ixsaRaErrorsRepository
        )
    }

    @Provides
    fun provideSetB2b(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetB2b {
        return SetB2b(
            dataLocker = dataLocker,
            ixsaRaRepository = ixsaRaRepository,
            ixsaRaErrorsRepository = ixsaRaErrorsRepository
        )
    }

    /**
     * These named arguments are repository and errorsRepository, while SetDateRangeEndValue below
     * uses ixsaRaRepository and ixsaRaErrorsRepository. The two start and end setters therefore
     * cannot be edited by copying one call onto the other.
     */
    @Provides
    fun provideSetDateRangeStartValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetDateRangeStartValue {
        return SetDateRangeStartValue(
            dataLocker = dataLocker,
            repository = ixsaRaRepository,
            errorsRepository = ixsaRaErrorsRepository
        )
    }

    @Provides
    fun provideSetDateRangeEndValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetDateRangeEndValue {
        return SetDateRangeEndValue(
            dataLocker = dataLocker,
            ixsaRaRepository = ixsaRaRepository,
            ixsaRaErrorsRepository = ixsaRaErrorsRepository
        )
    }

    /**
     * Dagger must resolve every parameter before calling this method. Types not provided in this
     * module, such as IxsaRaStepRequest, BaseControllerDependencies, CachedThreadPoolDispatcher
     * and ResourceProvider, must be bound elsewhere in the component, otherwise the build fails at
     * compile time rather than at runtime.
     */
    @Provides
    fun provideIxsaRaStepController(
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        reducer: IxsaRaStepReducer,
        setSingleSelectValue: SetSingleSelectValue,
        setMultiSelectValue: SetMultiSelectValue,
        updateMultiSelectEditableValue: UpdateMultiSelectEditableValue,
        setInputValue: SetInputValue,
        getDateRangeStartValue: GetDateRangeStartValue,
        getDateRangeEndValue: GetDateRangeEndValue,
        setPrice: SetPrice,
        getPrice: GetPrice,
        setBudget: SetBudget,
        getBudget: GetBudget,
        getSbrMaxPrice: GetSbrMaxPrice,
        setSwitchValue: SetSwitchValue,
        setTextAreaValue: SetTextAreaValue,
        getTextAreaValue: GetTextAreaValue,
        setSbr: SetSbr,
        setB2b: SetB2b,
        setDateRangeStartValue: SetDateRangeStartValue,
        setDateRangeEndValue: SetDateRangeEndValue,
        uploadImageScheduler: UploadImageScheduler,
        getImageSessionKey: GetImageSessionKey,
        getImagesFromStorage: GetImagesFromStorage,
        removeImageScheduler: RemoveImageScheduler,
        checkSbr: CheckSbr,
        eventController: EventController,
        saveInfoAboutDateRangeWithPeriod: SaveInfoAboutDateRangeWithPeriod,
        resourcesManager: ResourceProvider,
        ixsaRaStepRequest: IxsaRaStepRequest,
        getCurrentFormId: GetCurrentFormId,
        setPaymentLaterBannerHidden: SetPaymentLaterBannerHidden,
        resetErrors: ResetErrors
    ): IxsaRaStepController {
        // Named arguments let the order differ from the parameter list, for example getPrice
        // before setPrice and getSbrMaxPrice after setB2b. Adding job to the dispatcher makes it
        // the parent of coroutines launched in this context, so cancelling the job cancels them.
        return IxsaRaStepController(
            defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
            uiUpdater = reducer,
            baseControllerDependencies = baseControllerDependencies,
            setSingleSelectValue = setSingleSelectValue,
            setMultiSelectValue = setMultiSelectValue,
            updateMultiSelectValue = updateMultiSelectEditableValue,
            setInputValue = setInputValue,
            getDateRangeStartValue = getDateRangeStartValue,
            getDateRangeEndValue = getDateRangeEndValue,
            getPrice = getPrice,
            setPrice = setPrice,
            setBudget = setBudget,
            getBudget = getBudget,
            setSwitchValue = setSwitchValue,
            setTextAreaValue = setTextAreaValue,
            getTextAreaValue = getTextAreaValue,
            setSbr = setSbr,
            setB2b = setB2b,
            getSbrMaxPrice = getSbrMaxPrice,
            checkSbr = checkSbr,
            setDateRangeStartValue = setDateRangeStartValue,
            setDateRangeEndValue = setDateRangeEndValue,
            uploadImageScheduler = uploadImageScheduler,
            removeImageScheduler = removeImageScheduler,
            getImageSessionKey = getImageSessionKey,
            getImagesFromStorage = getImagesFromStorage,
            eventController = eventController,
            saveInfoAboutDateRangeWithPeriod = saveInfoAboutDateRangeWithPeriod,
            resourcesManager = resourcesManager,
            ixsaRaStepRequest = ixsaRaStepRequest,
            getCurrentFormId = getCurrentFormId,
            setPaymentLaterBannerHidden = setPaymentLaterBannerHidden,
            resetErrors = resetErrors
        )
    }

    /**
     * The scheduler gets its own dispatcher-plus-job context, so it shares cancellation with the
     * controller and the remove scheduler. Its server step goes through UploadImageByUriToServer
     * and its storage step through AddImageToStorage.
     */
    @Provides
    fun provideUploadImageScheduler(
        dataLocker: DataLocker,
        uploadImageByUriToServer: UploadImageByUriToServer,
        addImageToStorage: AddImageToStorage,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher
    ): UploadImageScheduler {
        return UploadImageScheduler(
            dataLocker = dataLocker,
            uploadImageByUriToServer = uploadImageByUriToServer,
            coroutineContext = applicationIoCoroutineDispatcher + job,
            addImageToStorage = addImageToStorage
        )
    }

    /**
     * Mirrors the upload scheduler with the same dispatcher-plus-job context, pairing the network
     * DeleteContent with RemoveImageFromStorage. Unlike the upload scheduler, it takes no
     * DataLocker.
     */
    @Provides
    fun provideRemoveImageScheduler(
        deleteContent: DeleteContent,
        removeImageFromStorage: RemoveImageFromStorage,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher
    ): RemoveImageScheduler {
        return RemoveImageScheduler(
            deleteContent = deleteContent,
            removeImageFromStorage = removeImageFromStorage,
            coroutineContext = applicationIoCoroutineDispatcher + job
        )
    }

    /**
     * The image session key, image list, add and remove interactors each take only DataLocker and
     * IxsaRaRepository.
     */
    @Provides
    fun provideGetImageSessionKey(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): GetImageSessionKey {
        return GetImageSessionKey(
            locker = dataLocker,
            repository = ixsaRaRepository
        )
    }

    @Provides
    fun provideGetImagesFromStorage(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): GetImagesFromStorage {
        return GetImagesFromStorage(
            dataLocker = dataLocker,
            ixsaRaRepository = ixsaRaRepository
        )
    }

    @Provides
    fun provideAddImageToStorage(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): AddImageToStorage {
        return AddImageToStorage(
            dataLocker = dataLocker,
            repository = ixsaRaRepository
        )
    }

    @Provides
    fun provideRemoveImageFromStorage(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): RemoveImageFromStorage {
        return RemoveImageFromStorage(
            dataLocker = dataLocker,
            ixsaRaRepository = ixsaRaRepository
        )
    }

    /**
     * The only provider here that takes the analytics EventHandler and the init-info repository.
     * The controller is its only consumer in this module.
     */
    @Provides
    fun provideEventController(
        analyticsManager: EventHandler,
        dataLocker: DataLocker,
        initInfoRepository: IxsaRaInitInfoRepository,
        ixsaRaRepository: IxsaRaRepository
    ): EventController {
        return EventController(
            analyticsManager = analyticsManager,
            dataLocker = dataLocker,
            initInfoRepository = initInfoRepository,
            ixsaRaRepository = ixsaRaRepository
        )
    }

    /**
     * Wraps the UploadImage interactor passed in from the graph; only the upload scheduler
     * consumes the result.
     */
    @Provides
    fun provideUploadImageByUriToServer(uploadImage: UploadImage): UploadImageByUriToServer {
        return UploadImageByUriToServer(uploadImage)
    }

    @Provides
    fun provideGetTextAreaValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): GetTextAreaValue {
        return GetTextAreaValue(
            locker = dataLocker,
            repository = ixsaRaRepository
        )
    }

    /**
     * GetSbrMaxPrice and CheckSbr each take only DataLocker and IxsaRaRepository, and both are
     * injected into the controller alongside SetSbr.
     */
    @Provides
    fun provideGetSbrMaxPrice(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): GetSbrMaxPrice {
        return GetSbrMaxPrice(
            locker = dataLocker,
            repository = ixsaRaRepository
        )
    }

    @Provides
    fun provideCheckSbr(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): CheckSbr {
        return CheckSbr(
            dataLocker = dataLocker,
            ixsaRaRepository = ixsaRaRepository
        )
    }

    /**
     * Although it is a setter, it takes no errors repository, unlike the other Set* providers in
     * this module.
     */
    @Provides
    fun provideSetPaymentLaterBannerHidden(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): SetPaymentLaterBannerHidden {
        return SetPaymentLaterBannerHidden(
            dataLocker = dataLocker,
            ixsaRaRepository = ixsaRaRepository
        )
    }
}
