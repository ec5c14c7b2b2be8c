/*
 * Wires the IxsaRa wizard and MineRio edit screens for Dagger. Repository wrappers are built from
 * a RepositoryDelegate, network interactors are wrapped into flow-level interactors, and all of
 * these are passed into IxsaRaController, while a ControllerFactory builds presenters around a
 * fragment. None of the @Provides methods carries a scope annotation, so Dagger builds a fresh
 * instance for every injection point. For example, IxsaRaRepository is constructed separately for
 * the reducer, for each step interactor and for EventController. The only state the module itself
 * holds is the Job passed to its constructor.
 */
package ixsara.di

import analytics.core.EventHandler
import app.data.results.CategoriesLoader
import com.google.gson.Gson
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.legacy.android.IxsaRaFragment
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.interactor.CreateEditStep
import com.zalmefen.ixsaRaImpl.legacy.interactor.IxsaRaReducer
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetBackStepMineRioEdit
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetBackStepIxsaRa
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetCurrentFormId
import com.zalmefen.ixsaRaImpl.legacy.interactor.InitFlexibleEdit
import com.zalmefen.ixsaRaImpl.legacy.interactor.InitIxsaRa
import com.zalmefen.ixsaRaImpl.legacy.interactor.InitFromDraftIxsaRa
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutEditStep
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutStep
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepIxsaRa
import com.zalmefen.ixsaRaImpl.legacy.interactor.SetProgressForPhoneScreenIxsaRa
import com.zalmefen.ixsaRaImpl.legacy.interactor.StartTask
import com.zalmefen.ixsaRaImpl.legacy.interactor.UploadTaskIxsaRa
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.ClearEditRepositories
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.ClearPhone
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.ClearRepositories
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.GetPhone
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.SetPhone
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController
import com.zalmefen.ixsaRaImpl.legacy.presentation.IxsaRaController
import com.zalmefen.ixsaRaImpl.legacy.presentation.IxsaRaPresenter
import com.zalmefen.network.interactors.forms.CreateEditStep as CreateEditStepInteractor
import com.zalmefen.network.interactors.forms.CreateTaskFromDraft
import com.zalmefen.network.interactors.forms.PutEditStep as PutEditStepInteractor
import com.zalmefen.network.interactors.forms.PutStep as PutStepInteractor
import com.zalmefen.network.interactors.forms.StartTask as StartTaskInteractor
import com.zalmefen.network.interactors.galleries.GetContents
import com.zalmefen.network.interactors.tasks.CreateTask
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import featuring.FeaturingManager
import task.wizard.entity.IxsaRaInitInfoRepository
import mineRio.wizard.cache.MineRioEditInitInfoRepository
import mineRio.wizard.cache.IxsaRaInitInfoRepositoryImpl
import kotlinx.coroutines.Job
import phone.PhoneRepository
import phonedata.PhoneRepositoryImpl
import app.resources.ResourceProvider

/**
 * The Job is fixed when the module is constructed. Every IxsaRaController that one module instance
 * provides gets a coroutine context built on this same Job object.
 */
@Module
class IxsaRaModule(
    private val job: Job
) {

    /**
     * Arguments are passed by position, so their order follows the IxsaRaController
     * constructor, not this parameter list. The IO dispatcher plus the module's Job form one
     * coroutine context.
     */
    @Provides
    @Suppress("LongParameterList")
    fun provideIxsaRaController(
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        updater: IxsaRaReducer,
        initInteractor: InitIxsaRa,
        initFromDraftInteractor: InitFromDraftIxsaRa,
        getPhone: GetPhone,
        setPhone: SetPhone,
        clearPhone: ClearPhone,
        clearRepositories: ClearRepositories,
        clearEditRepositories: ClearEditRepositories,
        putStepIxsaRa: PutStepIxsaRa,
        putStepMineRioEdit: PutStepMineRioEdit,
        getBackStepIxsaRa: GetBackStepIxsaRa,
        getBackStepMineRioEdit: GetBackStepMineRioEdit,
        uploadTaskIxsaRa: UploadTaskIxsaRa,
        request: IxsaRaRequest,
        eventController: EventController,
        setProgressForPhoneScreenIxsaRa: SetProgressForPhoneScreenIxsaRa,
        resourceProvider: ResourceProvider,
        getCurrentFormId: GetCurrentFormId,
        initFlexibleEdit: InitFlexibleEdit
    ): IxsaRaController = IxsaRaController(
        ioCoroutineDispatcher + job,
        updater,
        baseControllerDependencies,
        initInteractor,
        initFlexibleEdit,
        initFromDraftInteractor,
        putStepIxsaRa,
        putStepMineRioEdit,
        getBackStepIxsaRa,
        getBackStepMineRioEdit,
        getPhone,
        setPhone,
        clearPhone,
        clearRepositories,
        clearEditRepositories,
        uploadTaskIxsaRa,
        request,
        eventController,
        setProgressForPhoneScreenIxsaRa,
        resourceProvider,
        getCurrentFormId
    )

    /**
     * Assembles the upload interactor from DataLocker, the network CreateTask call,
     * IxsaRaRepository and EventController. Because EventController is unscoped, this instance is
     * a different object from the ones handed to IxsaRaController and PutStepIxsaRa.
     */
    @Provides
    fun provideUploadTask(
        locker: DataLocker,
        createTask: CreateTask,
        repository: IxsaRaRepository,
        eventController: EventController,
        resourcesManager: ResourceProvider
    ) = UploadTaskIxsaRa(
        locker,
        createTask,
        repository,
        eventController,
        resourcesManager
    )

    /**
     * Arguments follow the PutStepIxsaRa constructor, which takes repository before
     * errorsRepository, the reverse of this parameter list.
     */
    @Provides
    fun providePutStepIxsaRa(
        locker: DataLocker,
        entityHelper: IxsaRaEntityHelper,
        putStep: PutStep,
        errorsRepository: IxsaRaErrorsRepository,
        repository: IxsaRaRepository,
        eventController: EventController
    ) = PutStepIxsaRa(
        locker,
        entityHelper,
        putStep,
        repository,
        errorsRepository,
        eventController
    )

    /**
     * This is the edit flow. It uses PutEditStep and the edit init-info repository where the
     * wizard flow uses PutStep and IxsaRaInitInfoRepository.
     */
    @Provides
    fun providePutStepMineRioEdit(
        locker: DataLocker,
        entityHelper: IxsaRaEntityHelper,
        putStep: PutEditStep,
        initInfoRepository: MineRioEditInitInfoRepository,
        errorsRepository: IxsaRaErrorsRepository,
        repository: IxsaRaRepository
    ) = PutStepMineRioEdit(
        locker,
        initInfoRepository,
        putStep,
        repository,
        errorsRepository,
        entityHelper
    )

    /**
     * EventController takes the wizard's IxsaRaInitInfoRepository, not the edit one. The upload
     * interactor, the wizard put-step interactor and the controller each depend on it.
     */
    @Provides
    fun provideEventController(
        analyticsManager: EventHandler,
        locker: DataLocker,
        initInfoRepository: IxsaRaInitInfoRepository,
        repository: IxsaRaRepository
    ) = EventController(
        analyticsManager,
        locker,
        initInfoRepository,
        repository
    )

    /**
     * Draft start pairs the network CreateTaskFromDraft call with the same PutStep wrapper type
     * that the wizard put-step and back-step interactors receive.
     */
    @Provides
    fun provideInitFromDraftIxsaRa(
        locker: DataLocker,
        createTaskFromDraft: CreateTaskFromDraft,
        initInfoRepository: IxsaRaInitInfoRepository,
        entityHelper: IxsaRaEntityHelper,
        putStep: PutStep,
        repository: IxsaRaRepository,
        errorsRepository: IxsaRaErrorsRepository
    ) = InitFromDraftIxsaRa(
        locker,
        initInfoRepository,
        createTaskFromDraft,
        entityHelper,
        putStep,
        repository,
        errorsRepository
    )

    /**
     * Edit initialisation takes the same inputs as provideInitIxsaRa, except that it uses the edit
     * init-info repository and CreateEditStep in place of StartTask. The constructor puts
     * initInfoRepository sixth, after the errors repository.
     */
    @Provides
    fun provideInitFlexibleEdit(
        locker: DataLocker,
        initInfoRepository: MineRioEditInitInfoRepository,
        getCategories: CategoriesLoader,
        entityHelper: IxsaRaEntityHelper,
        repository: IxsaRaRepository,
        errorsRepository: IxsaRaErrorsRepository,
        createEditStep: CreateEditStep
    ) = InitFlexibleEdit(
        locker,
        getCategories,
        entityHelper,
        repository,
        errorsRepository,
        initInfoRepository,
        createEditStep
    )

    /**
     * Wizard initialisation combines the StartTask wrapper from provideStartTask with
     * CategoriesLoader. Its arguments are passed in the same order as the parameters.
     */
    @Provides
    fun provideInitIxsaRa(
        locker: DataLocker,
        initInfoRepository: IxsaRaInitInfoRepository,
        getCategories: CategoriesLoader,
        startTask: StartTask,
        entityHelper: IxsaRaEntityHelper,
        repository: IxsaRaRepository,
        errorsRepository: IxsaRaErrorsRepository
    ) = InitIxsaRa(
        locker,
        initInfoRepository,
        getCategories,
        startTask,
        entityHelper,
        repository,
        errorsRepository
    )

    /**
     * Wraps the network StartTask interactor. That class is imported as StartTaskInteractor so its
     * name does not clash with this interactor-layer StartTask.
     */
    @Provides
    fun provideStartTask(
        startTaskInteractor: StartTaskInteractor
    ) = StartTask(
        startTaskInteractor
    )

    /**
     * Back navigation in the wizard needs PutStep but, unlike GetBackStepMineRioEdit, no errors or
     * init-info repository.
     */
    @Provides
    fun provideGetBackStepIxsaRa(
        locker: DataLocker,
        putStep: PutStep,
        entityHelper: IxsaRaEntityHelper,
        repository: IxsaRaRepository
    ) = GetBackStepIxsaRa(
        locker,
        putStep,
        entityHelper,
        repository
    )

    /**
     * The constructor takes entityHelper before putStep, the reverse of GetBackStepIxsaRa.
     */
    @Provides
    fun provideGetBackStepMineRioEdit(
        locker: DataLocker,
        putStep: PutEditStep,
        entityHelper: IxsaRaEntityHelper,
        initInfoRepository: MineRioEditInitInfoRepository,
        errorsRepository: IxsaRaErrorsRepository,
        repository: IxsaRaRepository
    ) = GetBackStepMineRioEdit(
        locker,
        entityHelper,
        putStep,
        initInfoRepository,
        errorsRepository,
        repository
    )

    /**
     * This binding is unscoped, so each consumer receives its own IxsaRaRepository object around
     * the injected RepositoryDelegate.
     */
    @Provides
    fun provideIxsaRaRepository(
        repositories: RepositoryDelegate
    ) = IxsaRaRepository(
        repositories
    )

    @Provides
    fun provideMineRioEditInitInfoRepository(
        repositories: RepositoryDelegate
    ) = MineRioEditInitInfoRepository(
        repositories
    )

    /**
     * The declared return type binds the IxsaRaInitInfoRepository interface to
     * IxsaRaInitInfoRepositoryImpl. Without it, Dagger would know only the Impl type, and requests
     * for the interface would go unsatisfied.
     */
    @Provides
    fun provideInitInfoRepository(
        repositories: RepositoryDelegate
    ): IxsaRaInitInfoRepository = IxsaRaInitInfoRepositoryImpl(
        repositories
    )

    @Provides
    fun provideIxsaRaErrorsRepository(
        repositories: RepositoryDelegate
    ) = IxsaRaErrorsRepository(
        repositories
    )

    /**
     * The reducer takes phone data, wizard data, errors and resources together. This instance goes
     * into IxsaRaController, and a separate one is built for ControllerFactory.
     */
    @Provides
    fun provideIxsaRaReducer(
        locker: DataLocker,
        repositoryData: PhoneRepository,
        repository: IxsaRaRepository,
        errorsRepository: IxsaRaErrorsRepository,
        resourcesManager: ResourceProvider
    ) = IxsaRaReducer(
        locker,
        repositoryData,
        repository,
        errorsRepository,
        resourcesManager
    )

    /**
     * Getting, setting and clearing the phone value each pair DataLocker with PhoneRepository.
     */
    @Provides
    fun provideGetPhone(
        locker: DataLocker,
        repository: PhoneRepository
    ) = GetPhone(
        locker,
        repository
    )

    @Provides
    fun provideSetPhone(
        locker: DataLocker,
        repository: PhoneRepository
    ) = SetPhone(
        locker,
        repository
    )

    @Provides
    fun provideClearPhone(
        locker: DataLocker,
        repository: PhoneRepository
    ) = ClearPhone(
        locker,
        repository
    )

    /**
     * Phone-screen progress takes IxsaRaRepository rather than PhoneRepository.
     */
    @Provides
    fun provideSetProgressForPhoneScreen(
        locker: DataLocker,
        repository: IxsaRaRepository
    ) = SetProgressForPhoneScreenIxsaRa(
        locker,
        repository
    )

    /**
     * Wizard cleanup receives four repositories. The constructor puts initInfoRepository second,
     * right after the phone repository.
     */
    @Provides
    fun provideClearRepositories(
        locker: DataLocker,
        repositoryData: PhoneRepository,
        repository: IxsaRaRepository,
        errorsRepository: IxsaRaErrorsRepository,
        initInfoRepository: IxsaRaInitInfoRepository
    ) = ClearRepositories(
        locker,
        repositoryData,
        initInfoRepository,
        repository,
        errorsRepository
    )

    /**
     * Edit cleanup receives only DataLocker and the MineRioEditInitInfoRepository, which is bound
     * here to a parameter named errorsRepository.
     */
    @Provides
    fun provideClearEditRepositories(
        locker: DataLocker,
        errorsRepository: MineRioEditInitInfoRepository
    ) = ClearEditRepositories(
        locker, errorsRepository
    )

    /**
     * Only the wizard step wrapper gets FeaturingManager; the edit variant below does not.
     */
    @Provides
    fun providePutStep(
        putStep: PutStepInteractor,
        featureManager: FeaturingManager,
        resourcesManager: ResourceProvider
    ) = PutStep(
        putStep,
        featureManager,
        resourcesManager
    )

    /**
     * Wraps the network PutEditStep, imported as PutEditStepInteractor, together with
     * ResourceProvider for the edit flow.
     */
    @Provides
    fun providePutEditStep(
        putEditStep: PutEditStepInteractor,
        resourcesManager: ResourceProvider
    ) = PutEditStep(
        putEditStep,
        resourcesManager
    )

    /**
     * This follows the same pattern as provideInitInfoRepository. The interface return type is
     * what GetPhone, SetPhone, ClearPhone, ClearRepositories and IxsaRaReducer request.
     */
    @Provides
    fun providePhoneRepository(
        repositoryDelegate: RepositoryDelegate
    ): PhoneRepository = PhoneRepositoryImpl(repositoryDelegate)

    /**
     * Gson and GetContents are the helper's only inputs. Every step, init and back-step interactor
     * in this module receives its own helper.
     */
    @Provides
    fun provideIxsaRaEntityHelper(
        gson: Gson,
        getContent: GetContents
    ) = IxsaRaEntityHelper(
        gson, getContent
    )

    /**
     * Only the wizard IxsaRaRepository is supplied here, with no edit init-info repository.
     */
    @Provides
    fun provideGetCurrentFormId(
        dataLocker: DataLocker,
        repository: IxsaRaRepository
    ): GetCurrentFormId {
        return GetCurrentFormId(dataLocker, repository)
    }

    /**
     * Wraps the network CreateEditStep, imported as CreateEditStepInteractor, for
     * InitFlexibleEdit.
     */
    @Provides
    fun provideCreateEditStep(
        editStep: CreateEditStepInteractor,
        resourcesManager: ResourceProvider
    ) = CreateEditStep(
        editStep,
        resourcesManager
    )

    /**
     * The factory captures one reducer when it is created, so every presenter it produces shares
     * that single IxsaRaReducer. IxsaRaController gets its own separately built reducer.
     */
    @Provides
    fun provideControllerFactory(
        reducer: IxsaRaReducer,
        resourcesManager: ResourceProvider
    ): ControllerFactory =
        ControllerFactoryImpl(
            resourcesManager,
            reducer
        )

    /**
     * Kept private so callers see only ControllerFactory; the implementation is reachable only
     * through provideControllerFactory.
     */
    private class ControllerFactoryImpl(
        private val resourcesManager: ResourceProvider,
        private val reducer: IxsaRaReducer
    ) : ControllerFactory {

        // The parameter is named fragment here but view in the interface. Calls made through the
        // ControllerFactory type must use view for a named argument.
        override fun createController(fragment: IxsaRaFragment): IxsaRaPresenter {
            // The fragment fills both the first and the fourth IxsaRaPresenter arguments, so it
            // must satisfy both of those parameter types.
            return IxsaRaPresenter(
                fragment,
                resourcesManager,
                reducer,
                fragment
            )
        }
    }
}
