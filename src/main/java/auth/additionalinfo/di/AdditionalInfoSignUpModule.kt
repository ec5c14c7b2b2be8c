/*
 * Wires the additional sign-up info screen from a job and a request that the module keeps. A data
 * repository and an errors repository are both built on a RepositoryDelegate. The data repository
 * feeds the init, update, validate and upload steps and the reducer, while the errors repository
 * feeds only init, validate and the reducer, and each of these also takes a DataLocker. The
 * controller receives those steps along with navigation, session loading, analytics and server URL
 * resolving, and runs them in a context tied to the module's job. The same request goes to the
 * controller and to every presenter.
 */
package auth.additionalinfo.di

import app.data.signup.AdditionalInfoSignUpErrorsRepository
import app.data.signup.AdditionalInfoSignUpRepository
import app.session.SessionLoader
import analytics.core.EventHandler
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.android.AdditionalInfoSignUpFragment
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.AdditionalInfoSignUpReducer
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.InitAdditionalInfoSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.UpdateAdditionalInfoSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.UploadAdditionalInfoSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.ValidateAdditionalInfoSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.navigation.AdditionalInfoSignUpRequest
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation.AdditionalInfoSignUpController
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation.AdditionalInfoSignUpPresenter
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation.AdditionalInfoSignUpPresenterFactory
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.users.SignUp
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job

class AdditionalInfoSignUpModule(private val job: Job, private val request: AdditionalInfoSignUpRequest) {

    /**
     * Assembles the controller. The request comes from the module rather than from a parameter, so
     * every controller built by this module works on that same request.
     */
    fun createController(
        controllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: AdditionalInfoSignUpReducer,
        initAdditionalInfoSignUp: InitAdditionalInfoSignUp,
        updateAdditionalInfoSignUp: UpdateAdditionalInfoSignUp,
        validateAdditionalInfoSignUp: ValidateAdditionalInfoSignUp,
        router: AuthNavigator,
        uploadAdditionalInfoSignUp: UploadAdditionalInfoSignUp,
        userComponentInitializer: SessionLoader,
        analyticsManager: EventHandler,
        serverUrlResolver: ServerUrlResolver
    ): AdditionalInfoSignUpController {

        // job + ioCoroutineDispatcher merges both into one CoroutineContext. Work launched with it
        // runs on the IO thread pool and is bound to the module's job, so cancelling that job
        // cancels the work.
        return AdditionalInfoSignUpController(
            defaultCoroutineContext = job + ioCoroutineDispatcher,
            uiUpdater = reducer,
            baseControllerDependencies = controllerDependencies,
            request = request,
            router = router,
            initAdditionalInfoSignUp = initAdditionalInfoSignUp,
            updateAdditionalInfoSignUp = updateAdditionalInfoSignUp,
            validateAdditionalInfoSignUp = validateAdditionalInfoSignUp,
            uploadAdditionalInfoSignUp = uploadAdditionalInfoSignUp,
            userComponentInitializer = userComponentInitializer,
            analyticsManager = analyticsManager,
            serverUrlResolver = serverUrlResolver
        )
    }

    /**
     * Built on the same kind of delegate as the data repository; only init, validate and the
     * reducer need it.
     */
    fun provideErrorsRepository(repositoryDelegate: RepositoryDelegate) =
        AdditionalInfoSignUpErrorsRepository(repositoryDelegate)

    /**
     * Init, validate and the reducer all take the same three inputs: the locker, the data
     * repository and the errors repository.
     */
    fun provideInitAdditionalInfoSignUp(
        dataLocker: DataLocker,
        repository: AdditionalInfoSignUpRepository,
        errorsRepository: AdditionalInfoSignUpErrorsRepository
    ): InitAdditionalInfoSignUp = InitAdditionalInfoSignUp(
        dataLocker = dataLocker,
        repository = repository,
        errorsRepository = errorsRepository
    )

    fun provideReducer(
        dataLocker: DataLocker,
        repository: AdditionalInfoSignUpRepository,
        errorsRepository: AdditionalInfoSignUpErrorsRepository
    ): AdditionalInfoSignUpReducer = AdditionalInfoSignUpReducer(
        dataLocker = dataLocker,
        repository = repository,
        errorsRepository = errorsRepository
    )

    fun provideRepository(repositoryDelegate: RepositoryDelegate) =
        AdditionalInfoSignUpRepository(repositoryDelegate)

    /**
     * Updating uses only the locker and the data repository, with no errors repository.
     */
    fun provideUpdateAdditionalInfoSignUp(
        dataLocker: DataLocker,
        repository: AdditionalInfoSignUpRepository
    ): UpdateAdditionalInfoSignUp = UpdateAdditionalInfoSignUp(
        dataLocker = dataLocker,
        repository = repository
    )

    /**
     * Upload is the only step that gets the network SignUp interactor.
     */
    fun provideUploadAdditionalInfoSignUp(
        dataLocker: DataLocker,
        repository: AdditionalInfoSignUpRepository,
        signUp: SignUp
    ): UploadAdditionalInfoSignUp = UploadAdditionalInfoSignUp(
        dataLocker = dataLocker,
        repository = repository,
        signUp = signUp,
    )

    /**
     * The locker goes in under the parameter name locker, unlike the dataLocker name the other
     * steps use.
     */
    fun provideValidateAdditionalInfoSignUp(
        dataLocker: DataLocker,
        repository: AdditionalInfoSignUpRepository,
        errorsRepository: AdditionalInfoSignUpErrorsRepository
    ): ValidateAdditionalInfoSignUp = ValidateAdditionalInfoSignUp(
        locker = dataLocker,
        repository = repository,
        errorsRepository = errorsRepository
    )

    /**
     * The returned factory captures one reducer. Each createPresenter call makes a new presenter
     * that shares that reducer, uses the fragment as both view and lifecycle owner, and reads the
     * module's request.
     */
    fun providePresenterFactory(reducer: AdditionalInfoSignUpReducer) =
        object : AdditionalInfoSignUpPresenterFactory {
            override fun createPresenter(fragment: AdditionalInfoSignUpFragment) = AdditionalInfoSignUpPresenter(
                view = fragment,
                reducer = reducer,
                lifecycleOwner = fragment,
                request = request
            )
        }
}
