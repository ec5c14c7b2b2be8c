/*
 * Dagger module for the phone screen. It builds the repositories, the phone interactors, the
 * reducer, the event controller, the controller and the presenter factory from bindings supplied
 * by AppComponent. The Job given to the constructor is added to the cached thread pool dispatcher
 * to form the controller's coroutine context, so cancelling that Job cancels the controller's
 * coroutines. No provider carries a scope annotation, so Dagger calls a provider again for each
 * dependency that needs its type.
 */
package ixsara.phone.di

import analytics.core.EventHandler
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetCurrentFormId
import com.zalmefen.ixsaRaImpl.legacy.navigation.PhoneScreenRequest
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.android.PhoneFragment
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.GetPhone
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.InitPhone
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.PhoneReducer
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.SetPhone
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.presentation.PhoneController
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.presentation.PhoneStateRenderer
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import phone.PhoneRepository
import phonedata.PhoneRepositoryImpl
import kotlinx.coroutines.Job
import profile.GetCurrentProfile
import mineRio.wizard.cache.IxsaRaInitInfoRepositoryImpl
import task.wizard.entity.IxsaRaInitInfoRepository

@Module
public class PhoneModule(private val job: Job) {

    /**
     * Builds a new PhoneStateRenderer for each fragment passed in. That fragment serves as the
     * view, the lifecycle owner and the banner interface, so PhoneFragment has to fill all three
     * roles.
     */
    public class PhonePresenterFactoryImpl(
        private val reducer: PhoneReducer,
        private val resourcesManager: ResourceProvider,
    ) : PhonePresenterFactory {
        public override fun createPresenter(fragment: PhoneFragment): PhoneStateRenderer =
            PhoneStateRenderer(
                view = fragment,
                reducer = reducer,
                lifecycleOwner = fragment,
                bannerTopExecutorsInterface = fragment,
                resourcesManager = resourcesManager,
            )
    }

    @Provides
    public fun provideIxsaRaRepository(repositoryDelegate: RepositoryDelegate): IxsaRaRepository =
        IxsaRaRepository(repositoryDelegate)

    @Provides
    public fun provideGetCurrentFormId(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
    ): GetCurrentFormId = GetCurrentFormId(
        dataLocker = dataLocker,
        repository = ixsaRaRepository,
    )

    @Provides
    public fun providePhoneRepository(repositoryDelegate: RepositoryDelegate): PhoneRepository =
        PhoneRepositoryImpl(repositoryDelegate)

    /**
     * Both the controller, as its uiUpdater, and the presenter factory request a PhoneReducer from
     * this provider.
     */
    @Provides
    public fun providePhoneReducer(dataLocker: DataLocker, phoneRepository: PhoneRepository): PhoneReducer =
        PhoneReducer(dataLocker, phoneRepository)

    @Provides
    public fun provideSetPhone(dataLocker: DataLocker, phoneRepository: PhoneRepository): SetPhone =
        SetPhone(dataLocker, phoneRepository)

    @Provides
    public fun providePhonePresenterFactory(
        updater: PhoneReducer,
        resourcesManager: ResourceProvider,
    ): PhonePresenterFactory {
        return PhonePresenterFactoryImpl(
            updater,
            resourcesManager
        )
    }

    @Provides
    public fun provideGetPhone(dataLocker: DataLocker, phoneRepository: PhoneRepository): GetPhone =
        GetPhone(dataLocker, phoneRepository)

    @Provides
    public fun provideInitPhone(
        dataLocker: DataLocker,
        phoneRepository: PhoneRepository,
        getCurrentProfile: GetCurrentProfile,
    ): InitPhone = InitPhone(
        dataLocker = dataLocker,
        getCurrentProfile = getCurrentProfile,
        phoneRepository = phoneRepository,
    )

    @Provides
    public fun providePhoneController(
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        reducer: PhoneReducer,
        getPhone: GetPhone,
        setPhone: SetPhone,
        initPhone: InitPhone,
        phoneScreenRequest: PhoneScreenRequest,
        eventController: EventController,
        getCurrentFormId: GetCurrentFormId
    ): PhoneController {
        // Adding job to the dispatcher puts the controller's work on the cached thread pool and
        // ties its lifetime to the module's Job.
        return PhoneController(
            defaultCoroutineContext = ioCoroutineDispatcher + job,
            uiUpdater = reducer,
            baseControllerDependencies = baseControllerDependencies,
            initPhone = initPhone,
            setPhone = setPhone,
            getPhone = getPhone,
            phoneScreenRequest = phoneScreenRequest,
            eventController = eventController,
            getCurrentFormId = getCurrentFormId,
        )
    }

    @Provides
    public fun provideInitInfoRepository(repositoryDelegate: RepositoryDelegate): IxsaRaInitInfoRepository =
        IxsaRaInitInfoRepositoryImpl(repositoryDelegate)

    /**
     * The return type is inferred as EventController, and that inferred type is the one Dagger
     * binds.
     */
    @Provides
    public fun provideEventController(
        analyticsManager: EventHandler,
        dataLocker: DataLocker,
        initInfoRepository: IxsaRaInitInfoRepository,
        ixsaRaRepository: IxsaRaRepository,
    ) = EventController(
        analyticsManager = analyticsManager,
        dataLocker = dataLocker,
        initInfoRepository = initInfoRepository,
        ixsaRaRepository = ixsaRaRepository,
    )
}
