/*
 * Wires the task wizard's Dagger graph in layers. Repositories are built straight over
 * RepositoryDelegate. The network interactors for putting, editing, creating and starting steps
 * are wrapped in same-named local classes, most of which also take ResourceProvider. Use cases
 * then combine DataLocker with those repositories and wrappers, and all of them meet in
 * createViewModel. The constructor's request is read only by getRequest; every other provider
 * receives it as an injected parameter. Since nothing is scoped, two consumers of the same
 * repository type hold different repository objects.
 */
package app.ixsara.di

import android.content.Context
import app.resources.ResourceProvider
import analytics.core.EventHandler
import app.data.results.CategoriesLoader
import intents.IntentFactory2
import com.google.gson.Gson
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.interactor.CreateEditStep
import com.zalmefen.ixsaRaImpl.main.interactor.EventController
import com.zalmefen.ixsaRaImpl.main.interactor.GetBackStepMineRioEdit
import com.zalmefen.ixsaRaImpl.main.interactor.GetBackStepIxsaRa
import com.zalmefen.ixsaRaImpl.main.interactor.GetCurrentFormId
import com.zalmefen.ixsaRaImpl.main.interactor.GetCurrentSuggest
import com.zalmefen.ixsaRaImpl.main.interactor.InitFlexibleEdit
import com.zalmefen.ixsaRaImpl.main.interactor.InitIxsaRa
import com.zalmefen.ixsaRaImpl.main.interactor.InitFromDraftIxsaRa
import com.zalmefen.ixsaRaImpl.main.interactor.PutEditStep
import com.zalmefen.ixsaRaImpl.main.interactor.PutStep
import com.zalmefen.ixsaRaImpl.main.interactor.PutStepMineRioEdit
import com.zalmefen.ixsaRaImpl.main.interactor.PutStepIxsaRa
import com.zalmefen.ixsaRaImpl.main.interactor.SetProgressForPhoneScreenIxsaRa
import com.zalmefen.ixsaRaImpl.main.interactor.StartTask
import com.zalmefen.ixsaRaImpl.main.interactor.TaskCreationNavigator
import com.zalmefen.ixsaRaImpl.main.interactor.UpdateCurrentSuggest
import com.zalmefen.ixsaRaImpl.main.interactor.UploadTaskIxsaRa
import com.zalmefen.ixsaRaImpl.main.presentation.IxsaRaReducer
import com.zalmefen.ixsaRaImpl.main.presentation.IxsaRaViewModel
import phonedata.PhoneRepositoryImpl
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ClearEditRepositories
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ClearPhone
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ClearRepositories
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetPhone
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.InitPhone
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetPhone
import com.zalmefen.network.interactors.forms.CreateTaskFromDraft
import com.zalmefen.network.interactors.galleries.GetContents
import com.zalmefen.network.interactors.tasks.CreateTask
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.createTask.taskSuggests.interactors.SoltaZoInteractors
import dagger.Module
import dagger.Provides
import mineRio.wizard.cache.MineRioEditInitInfoRepository
import mineRio.wizard.cache.IxsaRaInitInfoRepositoryImpl
import featuring.FeaturingManager
import profile.GetCurrentProfile
import phone.PhoneRepository
import task.wizard.entity.IxsaRaInitInfoRepository

/**
 * Dagger module for the flexible task wizard graph. It carries the IxsaRaRequest given
 * at construction, so each module instance is tied to a single request. None of the providers is
 * scoped, so Dagger calls a provider again for every consumer.
 */
@Module
class IxsaRaModule(
    private val request: IxsaRaRequest
) {

    /**
     * Unscoped, so every consumer gets its own IxsaRaErrorsRepository built over the
     * injected RepositoryDelegate. The same holds for the other repositories provided here.
     */
    @Provides
    fun createIxsaRaErrorsRepository(
        repositoryDelegate: RepositoryDelegate
    ): IxsaRaErrorsRepository = IxsaRaErrorsRepository(
        repositoryDelegate
    )

    /**
     * Used by the edit path: createClearEditRepositories, createGetBackStepMineRioEdit,
     * createInitFlexibleEdit and createPutStepMineRioEdit take this type, while the create path
     * takes IxsaRaInitInfoRepository.
     */
    @Provides
    fun createMineRioEditInitInfoRepository(
        repositoryDelegate: RepositoryDelegate
    ): MineRioEditInitInfoRepository = MineRioEditInitInfoRepository(
        repositoryDelegate
    )

    /**
     * Fifteen providers here take IxsaRaRepository, from the reducer and EventController to the
     * step, init, upload and suggest use cases, and each gets a new instance.
     */
    @Provides
    fun createIxsaRaRepository(
        repositoryDelegate: RepositoryDelegate
    ): IxsaRaRepository = IxsaRaRepository(
        repositoryDelegate
    )

    /**
     * Binds the IxsaRaInitInfoRepository interface to its Impl class. The edit
     * providers take MineRioEditInitInfoRepository instead.
     */
    @Provides
    fun createInitInfoRepository(
        repositoryDelegate: RepositoryDelegate
    ): IxsaRaInitInfoRepository = IxsaRaInitInfoRepositoryImpl(
        repositoryDelegate
    )

    /**
     * Exposed under the PhoneRepository interface with PhoneRepositoryImpl behind it; the reducer,
     * ClearRepositories and the four phone use cases take it.
     */
    @Provides
    fun createPhoneRepository(
        repositoryDelegate: RepositoryDelegate
    ): PhoneRepository = PhoneRepositoryImpl(
        repositoryDelegate
    )

    /**
     * Providers such as createEntityHelper, createReducer and createViewModel take IxsaRaRequest
     * as a parameter; in this module that binding is this method, which returns the constructor's
     * request unchanged.
     */
    @Provides
    fun getRequest(): IxsaRaRequest = request

    /**
     * The request parameter shadows the module's field; Dagger fills it from getRequest, so both
     * refer to the same object.
     */
    @Provides
    fun createEntityHelper(
        storageGson: Gson,
        getContents: GetContents,
        request: IxsaRaRequest
    ): IxsaRaEntityHelper = IxsaRaEntityHelper(
        storageGson,
        getContents,
        request
    )

    /**
     * The network PutStep shares its simple name with the local wrapper returned here, so the
     * parameter type is fully qualified. The wrapper adds FeaturingManager and ResourceProvider
     * and is taken by GetBackStepIxsaRa, InitFromDraftIxsaRa and PutStepIxsaRa.
     */
    @Provides
    fun createPutStep(
        putStep: com.zalmefen.network.interactors.forms.PutStep,
        featuringManager: FeaturingManager,
        resourcesManager: ResourceProvider
    ): PutStep = PutStep(
        putStep,
        featuringManager,
        resourcesManager,
    )

    /**
     * Same naming pattern as createPutStep: the fully qualified network PutEditStep is wrapped
     * with ResourceProvider, and only GetBackStepMineRioEdit and PutStepMineRioEdit take the
     * wrapper.
     */
    @Provides
    fun createPutEditStep(
        putEditStep: com.zalmefen.network.interactors.forms.PutEditStep,
        resourcesManager: ResourceProvider
    ): PutEditStep = PutEditStep(
        putEditStep,
        resourcesManager
    )

    /**
     * InitFlexibleEdit takes this wrapper instead of StartTask, which only InitIxsaRa takes.
     */
    @Provides
    fun createCreateEditStep(
        createEditStep: com.zalmefen.network.interactors.forms.CreateEditStep,
        resourcesManager: ResourceProvider
    ): CreateEditStep = CreateEditStep(
        createEditStep,
        resourcesManager
    )

    /**
     * Built from the network StartTask alone, the one step wrapper here with no ResourceProvider.
     */
    @Provides
    fun createStartTask(
        startTask: com.zalmefen.network.interactors.forms.StartTask
    ): StartTask = StartTask(
        startTask
    )

    /**
     * The reducer gets the create-path IxsaRaInitInfoRepository, not
     * MineRioEditInitInfoRepository, along with the phone, wizard and error repositories; its
     * argument order matches the parameter order.
     */
    @Provides
    fun createReducer(
        dataLocker: DataLocker,
        request: IxsaRaRequest,
        phoneRepository: PhoneRepository,
        initInfoRepository: IxsaRaInitInfoRepository,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository,
        serverUrlResolver: ServerUrlResolver,
        resourcesManager: ResourceProvider,
    ): IxsaRaReducer = IxsaRaReducer(
        dataLocker,
        request,
        phoneRepository,
        initInfoRepository,
        ixsaRaRepository,
        ixsaRaErrorsRepository,
        serverUrlResolver,
        resourcesManager,
    )

    /**
     * Arguments are reordered for the InitPhone constructor: getCurrentProfile goes second and
     * phoneRepository last.
     */
    @Provides
    fun createInitPhone(
        dataLocker: DataLocker,
        phoneRepository: PhoneRepository,
        getCurrentProfile: GetCurrentProfile
    ): InitPhone = InitPhone(
        dataLocker,
        getCurrentProfile,
        phoneRepository,
    )

    /**
     * No return type is declared, so the bound type is inferred from the constructor call, as in
     * every later provider here; changing the constructed class changes which type Dagger binds.
     */
    @Provides
    fun createGetPhone(dataLocker: DataLocker, phoneRepository: PhoneRepository) =
        GetPhone(dataLocker, phoneRepository)

    /**
     * Takes the same pair as GetPhone and ClearPhone; each of these use cases holds its own
     * PhoneRepository instance.
     */
    @Provides
    fun createSetPhone(dataLocker: DataLocker, phoneRepository: PhoneRepository) =
        SetPhone(dataLocker, phoneRepository)

    /**
     * ClearPhone reaches the view model on its own, apart from ClearRepositories, which also takes
     * a PhoneRepository.
     */
    @Provides
    fun createClearPhone(dataLocker: DataLocker, phoneRepository: PhoneRepository) =
        ClearPhone(dataLocker, phoneRepository)

    /**
     * The arguments are reordered: initInfoRepository moves to third, before the wizard and error
     * repositories. Only create-path repositories go here; the edit init-info repository goes to
     * ClearEditRepositories instead.
     */
    @Provides
    fun createClearRepositories(
        dataLocker: DataLocker,
        phoneRepository: PhoneRepository,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository,
        initInfoRepository: IxsaRaInitInfoRepository
    ) = ClearRepositories(
        dataLocker,
        phoneRepository,
        initInfoRepository,
        ixsaRaRepository,
        ixsaRaErrorsRepository
    )

    /**
     * Takes only DataLocker and MineRioEditInitInfoRepository; the view model receives it
     * alongside ClearRepositories.
     */
    @Provides
    fun createClearEditRepositories(
        dataLocker: DataLocker,
        mineRioEditInitInfoRepository: MineRioEditInitInfoRepository
    ) = ClearEditRepositories(
        dataLocker,
        mineRioEditInitInfoRepository
    )

    /**
     * Create-path back step: it uses the PutStep wrapper and IxsaRaRepository, but no error or
     * init-info repository, unlike the MineRio edit back step below.
     */
    @Provides
    fun createGetBackStepIxsaRa(
        dataLocker: DataLocker,
        putStep: PutStep,
        ixsaRaEntityHelper: IxsaRaEntityHelper,
        ixsaRaRepository: IxsaRaRepository,
    ) = GetBackStepIxsaRa(
        dataLocker,
        putStep,
        ixsaRaEntityHelper,
        ixsaRaRepository
    )

    /**
     * The arguments follow the GetBackStepMineRioEdit constructor, not the parameter order
     * above: the entity helper is second and putEditStep is third.
     */
    @Provides
    fun createGetBackStepMineRioEdit(
        dataLocker: DataLocker,
        putEditStep: PutEditStep,
        ixsaRaEntityHelper: IxsaRaEntityHelper,
        mineRioEditInitInfoRepository: MineRioEditInitInfoRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository,
        ixsaRaRepository: IxsaRaRepository,
    ) = GetBackStepMineRioEdit(
        dataLocker,
        ixsaRaEntityHelper,
        putEditStep,
        mineRioEditInitInfoRepository,
        ixsaRaErrorsRepository,
        ixsaRaRepository
    )

    /**
     * New-task init and the only consumer of StartTask, combined with the create-path init-info
     * repository, CategoriesLoader and the entity helper; arguments keep the parameter order.
     */
    @Provides
    fun createInitIxsaRa(
        dataLocker: DataLocker,
        initInfoRepository: IxsaRaInitInfoRepository,
        getCategories: CategoriesLoader,
        startTask: StartTask,
        ixsaRaEntityHelper: IxsaRaEntityHelper,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ) = InitIxsaRa(
        dataLocker,
        initInfoRepository,
        getCategories,
        startTask,
        ixsaRaEntityHelper,
        ixsaRaRepository,
        ixsaRaErrorsRepository
    )

    /**
     * The arguments follow the InitFromDraftIxsaRa constructor. createTaskFromDraft
     * comes after initInfoRepository, and getCategories comes before both repositories.
     */
    @Provides
    fun createInitFromDraft(
        dataLocker: DataLocker,
        createTaskFromDraft: CreateTaskFromDraft,
        initInfoRepository: IxsaRaInitInfoRepository,
        ixsaRaEntityHelper: IxsaRaEntityHelper,
        putStep: PutStep,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository,
        getCategories: CategoriesLoader
    ) = InitFromDraftIxsaRa(
        dataLocker,
        initInfoRepository,
        createTaskFromDraft,
        ixsaRaEntityHelper,
        putStep,
        getCategories,
        ixsaRaRepository,
        ixsaRaErrorsRepository
    )

    /**
     * The parameter named initInfoRepository is the MineRioEditInitInfoRepository, not the
     * create-path binding, and it moves to sixth place in the constructor, just before
     * createEditStep.
     */
    @Provides
    fun createInitFlexibleEdit(
        dataLocker: DataLocker,
        initInfoRepository: MineRioEditInitInfoRepository,
        getCategories: CategoriesLoader,
        ixsaRaEntityHelper: IxsaRaEntityHelper,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository,
        createEditStep: CreateEditStep
    ) = InitFlexibleEdit(
        dataLocker,
        getCategories,
        ixsaRaEntityHelper,
        ixsaRaRepository,
        ixsaRaErrorsRepository,
        initInfoRepository,
        createEditStep
    )

    /**
     * The arguments swap ixsaRaRepository and ixsaRaErrorsRepository relative to the parameter
     * list, so the repository goes fourth and the errors repository fifth; EventController stays
     * last.
     */
    @Provides
    fun createPutStepIxsaRa(
        dataLocker: DataLocker,
        ixsaRaEntityHelper: IxsaRaEntityHelper,
        putStep: PutStep,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository,
        ixsaRaRepository: IxsaRaRepository,
        eventController: EventController
    ) = PutStepIxsaRa(
        dataLocker,
        ixsaRaEntityHelper,
        putStep,
        ixsaRaRepository,
        ixsaRaErrorsRepository,
        eventController
    )

    /**
     * Reordered for PutStepMineRioEdit: the edit init-info repository is second, putEditStep third
     * and the entity helper last. Unlike PutStepIxsaRa it gets no EventController.
     */
    @Provides
    fun createPutStepMineRioEdit(
        dataLocker: DataLocker,
        ixsaRaEntityHelper: IxsaRaEntityHelper,
        putEditStep: PutEditStep,
        mineRioEditInitInfoRepository: MineRioEditInitInfoRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository,
        ixsaRaRepository: IxsaRaRepository
    ) = PutStepMineRioEdit(
        dataLocker,
        mineRioEditInitInfoRepository,
        putEditStep,
        ixsaRaRepository,
        ixsaRaErrorsRepository,
        ixsaRaEntityHelper
    )

    /**
     * UploadTaskIxsaRa pairs the network CreateTask with IxsaRaRepository and EventController; it
     * takes no entity helper or error repository.
     */
    @Provides
    fun createUploadTask(
        dataLocker: DataLocker,
        createTask: CreateTask,
        ixsaRaRepository: IxsaRaRepository,
        eventController: EventController,
        resourceProvider: ResourceProvider,
    ) = UploadTaskIxsaRa(
        dataLocker,
        createTask,
        ixsaRaRepository,
        eventController,
        resourceProvider,
    )

    /**
     * Arguments are reordered for the IxsaRaViewModel constructor: the reducer and
     * ComposeRootDependencies come before request, clearPhone moves after setPhone,
     * eventController follows uploadTaskIxsaRa, and showSuccess precedes getCurrentFormId. The
     * view model receives all three init use cases and both the create and MineRio edit
     * interactors for putting a step and going back.
     */
    @Provides
    fun createViewModel(
        request: IxsaRaRequest,
        uiStateReducer: IxsaRaReducer,
        baseViewModelDependencies: ComposeRootDependencies,
        initBrivoVia: InitIxsaRa,
        initFlexibleEdit: InitFlexibleEdit,
        initFromDraftInteractor: InitFromDraftIxsaRa,
        clearPhone: ClearPhone,
        eventController: EventController,
        putStepIxsaRa: PutStepIxsaRa,
        putStepMineRioEdit: PutStepMineRioEdit,
        getBackStepIxsaRa: GetBackStepIxsaRa,
        getBackStepMineRioEdit: GetBackStepMineRioEdit,
        initPhone: InitPhone,
        getPhone: GetPhone,
        setPhone: SetPhone,
        clearRepositories: ClearRepositories,
        clearEditRepositories: ClearEditRepositories,
        uploadTaskIxsaRa: UploadTaskIxsaRa,
        setProgressForPhoneScreenIxsaRa: SetProgressForPhoneScreenIxsaRa,
        getCurrentFormId: GetCurrentFormId,
        showSuccess: TaskCreationNavigator,
        taskSuggestsManager: SoltaZoInteractors,
        getCurrentSuggest: GetCurrentSuggest,
        updateCurrentSuggest: UpdateCurrentSuggest
    ) = IxsaRaViewModel(
        uiStateReducer,
        baseViewModelDependencies,
        request,
        initBrivoVia,
        initFlexibleEdit,
        initFromDraftInteractor,
        putStepIxsaRa,
        putStepMineRioEdit,
        getBackStepIxsaRa,
        getBackStepMineRioEdit,
        initPhone,
        getPhone,
        setPhone,
        clearPhone,
        clearRepositories,
        clearEditRepositories,
        uploadTaskIxsaRa,
        eventController,
        setProgressForPhoneScreenIxsaRa,
        showSuccess,
        getCurrentFormId,
        taskSuggestsManager,
        getCurrentSuggest,
        updateCurrentSuggest
    )

    /**
     * PutStepIxsaRa, UploadTaskIxsaRa and the view model each receive a
     * separate EventController, because this provider is unscoped.
     */
    @Provides
    fun createEventController(
        analyticsManager: EventHandler,
        dataLocker: DataLocker,
        initInfoRepository: IxsaRaInitInfoRepository,
        ixsaRaRepository: IxsaRaRepository
    ) = EventController(
        analyticsManager,
        dataLocker,
        initInfoRepository,
        ixsaRaRepository
    )

    /**
     * GetCurrentFormId and SetProgressForPhoneScreenIxsaRa below take the same DataLocker and
     * IxsaRaRepository pair, each with its own repository instance.
     */
    @Provides
    fun createGetCurrentFormId(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ) = GetCurrentFormId(
        dataLocker,
        ixsaRaRepository
    )

    @Provides
    fun createSetProgressForPhoneScreen(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ) = SetProgressForPhoneScreenIxsaRa(
        dataLocker,
        ixsaRaRepository
    )

    /**
     * Needs a Context and an IntentFactory2 from the graph; the view model receives the result
     * under the name showSuccess.
     */
    @Provides
    fun createShowSuccess(
        context: Context,
        intentFactory: IntentFactory2
    ) = TaskCreationNavigator(
        context,
        intentFactory
    )

    /**
     * Of the suggest use cases, only GetCurrentSuggest also takes CategoriesLoader, as InitIxsaRa,
     * InitFromDraftIxsaRa and InitFlexibleEdit do.
     */
    @Provides
    fun createGetCurrentSuggest(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        getCategories: CategoriesLoader
    ) = GetCurrentSuggest(
        dataLocker,
        ixsaRaRepository,
        getCategories
    )

    /**
     * Takes the same DataLocker and IxsaRaRepository pair as GetCurrentFormId, without
     * CategoriesLoader.
     */
    @Provides
    fun createUpdateCurrentSuggest(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
    ) = UpdateCurrentSuggest(
        dataLocker,
        ixsaRaRepository
    )

}
