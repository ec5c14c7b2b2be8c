/*
 * Builds the objects for the web-auth additional-info screen: the controller, the presenter
 * factory, the reducer, the repository and four interactors (init, update, validate, upload). The
 * module instance carries the screen's Job and its WebAuthAdditionalInfoRequest, which the graph
 * cannot supply, so it has to be passed to the subcomponent factory. No provider here has a scope,
 * so Dagger calls a provider again for each injection site, and the reducer, repository and
 * interactors are rebuilt each time. The Job reaches only the controller, inside its coroutine
 * context, while the request is handed to both the controller and the presenter.
 */
package app.webauth.factories

import app.session.SessionLoader
import app.auth.token.TokenStorage
import app.resources.ResourceProvider
import analytics.core.EventHandler
import norreTro.repository.NorreTroRepository
import com.zalmefen.authImpl.webSmsAuth.main.navigation.WebSmsAuthRequest
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.android.WebAuthAdditionalInfoFragment
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.InitWebAuthAdditionalInfo
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.UpdateWebAuthAdditionalInfo
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.UploadWebAuthAdditionalInfo
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.ValidateWebAuthAdditionalInfo
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.WebAuthAdditionalInfoReducer
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.navigation.WebAuthAdditionalInfoRequest
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation.AdditionalInfoPresenter
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation.AdditionalInfoPresenterFactory
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation.WebAuthAdditionalInfoController
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.userReferrals.CreateReferral
import com.zalmefen.network.interactors.users.SignUp
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.os.CachedThreadPoolDispatcher
import dagger.Module
import dagger.Provides
import featuring.FeaturingManager
import kotlinx.coroutines.Job
import webauth.WebAuthNavigator

/**
 * job and request live for as long as this module instance. No provider exposes them as bindings,
 * so other graph objects cannot inject them; they reach the controller and presenter only through
 * the providers below.
 */
@Module
class WebAuthAdditionalInfoModule(
    private val job: Job,
    private val request: WebAuthAdditionalInfoRequest
) {

    /**
     * Several controller parameters are named differently from the types they receive:
     * getInstallReferrer gets a TokenStorage, userComponentInitializer a SessionLoader and
     * analyticsManager an EventHandler. The reducer received here is a separate instance from the
     * presenter factory's, because provideReducer has no scope.
     */
    @Provides
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        reducer: WebAuthAdditionalInfoReducer,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        router: WebAuthNavigator,
        initWebAuthAdditionalInfo: InitWebAuthAdditionalInfo,
        updateWebAuthAdditionalInfo: UpdateWebAuthAdditionalInfo,
        validateWebAuthAdditionalInfo: ValidateWebAuthAdditionalInfo,
        uploadWebAuthAdditionalInfo: UploadWebAuthAdditionalInfo,
        userComponentInitializer: SessionLoader,
        serverUrlResolver: ServerUrlResolver,
        analyticsManager: EventHandler,
        getInstallReferrer: TokenStorage,
        createReferral: CreateReferral,
        webSmsAuthRequest: WebSmsAuthRequest,
        resourcesManager: ResourceProvider
    ): WebAuthAdditionalInfoController {
        // Adding job to the dispatcher gives one context that holds both elements. A coroutine
        // launched with that context runs on CachedThreadPoolDispatcher threads as a child of job,
        // so cancelling job cancels it. request is the module's own field, while webSmsAuthRequest
        // is injected from the graph.
        return WebAuthAdditionalInfoController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
            updater = reducer,
            request = request,
            router = router,
            initWebAuthAdditionalInfo = initWebAuthAdditionalInfo,
            updateWebAuthAdditionalInfo = updateWebAuthAdditionalInfo,
            validateWebAuthAdditionalInfo = validateWebAuthAdditionalInfo,
            uploadWebAuthAdditionalInfo = uploadWebAuthAdditionalInfo,
            userComponentInitializer = userComponentInitializer,
            serverUrlResolver = serverUrlResolver,
            analyticsManager = analyticsManager,
            getInstallReferrer = getInstallReferrer,
            createReferral = createReferral,
            webSmsAuthRequest = webSmsAuthRequest,
            resourcesManager = resourcesManager
        )
    }

    /**
     * The arguments here are positional, so their order (dataLocker, repository) has to match
     * InitWebAuthAdditionalInfo's constructor. The other providers in this module use named
     * arguments.
     */
    @Provides
    fun provideInitWebAuthAdditionalInfo(
        dataLocker: DataLocker,
        repository: NorreTroRepository
    ): InitWebAuthAdditionalInfo {
        return InitWebAuthAdditionalInfo(dataLocker, repository)
    }

    @Provides
    fun providePresenterFactory(
        reducer: WebAuthAdditionalInfoReducer
    ): AdditionalInfoPresenterFactory {
        // The anonymous object captures one reducer and the module's request. Each create call
        // builds a new AdditionalInfoPresenter for the fragment it is given, so repeated calls get
        // separate presenters that share that reducer.
        return object : AdditionalInfoPresenterFactory {
            override fun create(
                fragment: WebAuthAdditionalInfoFragment
            ): AdditionalInfoPresenter {
                // The fragment serves as both view and lifecycle owner.
                return AdditionalInfoPresenter(
                    reducer = reducer,
                    view = fragment,
                    lifecycleOwner = fragment,
                    request = request
                )
            }
        }
    }

    /**
     * The reducer takes FeaturingManager in addition to the data sources. The init and update
     * interactors are built without it.
     */
    @Provides
    fun provideReducer(
        dataLocker: DataLocker,
        repository: NorreTroRepository,
        featuringManager: FeaturingManager
    ): WebAuthAdditionalInfoReducer {
        return WebAuthAdditionalInfoReducer(
            dataLocker = dataLocker,
            repository = repository,
            featuringManager = featuringManager
        )
    }

    @Provides
    fun provideUpdateWebAuthAdditionalInfo(
        dataLocker: DataLocker,
        repository: NorreTroRepository
    ): UpdateWebAuthAdditionalInfo {
        return UpdateWebAuthAdditionalInfo(
            dataLocker = dataLocker,
            repository = repository
        )
    }

    /**
     * This is the only provider in the module that takes SignUp. It also takes FeaturingManager,
     * as the validate interactor does.
     */
    @Provides
    fun provideUploadWebAuthAdditionalInfo(
        dataLocker: DataLocker,
        repository: NorreTroRepository,
        signUp: SignUp,
        featuringManager: FeaturingManager
    ): UploadWebAuthAdditionalInfo {
        return UploadWebAuthAdditionalInfo(
            dataLocker = dataLocker,
            repository = repository,
            signUp = signUp,
            featuringManager = featuringManager
        )
    }

    @Provides
    fun provideValidateWebAuthAdditionalInfo(
        dataLocker: DataLocker,
        repository: NorreTroRepository,
        featuringManager: FeaturingManager
    ): ValidateWebAuthAdditionalInfo {
        return ValidateWebAuthAdditionalInfo(
            dataLocker = dataLocker,
            repository = repository,
            featuringManager = featuringManager
        )
    }

    /**
     * This method has no scope, so each of its users gets a new NorreTroRepository built over
     * the RepositoryDelegate from the graph. Its users are the reducer and the four interactors.
     */
    @Provides
    fun provideRepository(repositoryDelegate: RepositoryDelegate): NorreTroRepository {
        return NorreTroRepository(repositoryDelegate)
    }

}
