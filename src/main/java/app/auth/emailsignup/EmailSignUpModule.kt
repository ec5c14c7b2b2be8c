/*
 * Dagger module that wires the email sign-up screen: a presenter factory, a controller, a reducer,
 * a repository, analytics and three interactors. The module keeps one Job from its constructor and
 * adds it to the controller's coroutine context. The reducer and all three interactors are built
 * over a DataLocker and an EmailSignUpRepository. No provider here has a scope annotation, so
 * Dagger calls a provider again for every dependency that requests its type. With the unscoped
 * component, the reducer given to the view factory and the one given to the controller are
 * therefore separate instances.
 */
package app.auth.emailsignup

import analytics.core.EventHandler
import app.resources.ResourceProvider
import app.session.SessionLoader
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.android.EmailSignUpFragment
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.EmailSignUpReducer
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.InitEmailSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.UpdateEmailSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.UploadEmailSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.EmailSignUpAnalytics
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.EmailSignUpController
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.EmailSignUpPresenter
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.EmailSignUpPresenterFactory
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.network.interactors.users.SignUp
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import emailsignup.EmailSignUpRepository
import kotlinx.coroutines.Job
import profile.GetCurrentProfile
import push.PushPermissionManager

/**
 * Модуль для [EmailSignUpPresenterFactory]
 */
@Module
class EmailSignUpModule(
    private val job: Job
) {

    /**
     * Предоставляет экземпляр [EmailSignUpPresenterFactory]
     */
    @Provides
    fun provideViewFactory(
        reducer: EmailSignUpReducer
    ): EmailSignUpPresenterFactory {
        // The anonymous factory captures the reducer passed to provideViewFactory. Each
        // createPresenter call returns a new presenter for the fragment it is given, and all of
        // those presenters share that one reducer.
        return object : EmailSignUpPresenterFactory {
            override fun createPresenter(view: EmailSignUpFragment): EmailSignUpPresenter {
                // The same fragment is passed as both lifecycle owner and view, so the presenter's
                // observation and its rendering are tied to a single fragment instance.
                return EmailSignUpPresenter(
                    reducer = reducer,
                    lifecycleOwner = view,
                    view = view
                )
            }
        }
    }

    /**
     * Предоставляет экземпляр [EmailSignUpController]
     */
    @Provides
    fun provideController(
        controllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        emailSignUpReducer: EmailSignUpReducer,
        initEmailSignUp: InitEmailSignUp,
        updateEmailSignUp: UpdateEmailSignUp,
        authRouter: AuthNavigator,
        uploadEmailSignUp: UploadEmailSignUp,
        resourcesManager: ResourceProvider,
        emailSignUpAnalytics: EmailSignUpAnalytics,
        navigationAction: NavigationAction?,
        serverUrlResolver: ServerUrlResolver,
        analyticsManager: EventHandler,
        getCurrentUser: GetCurrentProfile,
        pushPermissionManager: PushPermissionManager

    ): EmailSignUpController {
        // The context joins the module's Job and the IO dispatcher with CoroutineContext.plus.
        // Coroutines started directly in it run on that dispatcher as children of the Job, so
        // cancelling the Job cancels them. The reducer is passed as the uiUpdater, and
        // navigationAction is passed on even when it is null.
        return EmailSignUpController(
            defaultCoroutineContext = job + ioCoroutineDispatcher,
            uiUpdater = emailSignUpReducer,
            baseControllerDependencies = controllerDependencies,
            emailSignUpAnalytics = emailSignUpAnalytics,
            navigationAction = navigationAction,
            authRouter = authRouter,
            resourcesManager = resourcesManager,
            initEmailSignUp = initEmailSignUp,
            updateEmailSignUp = updateEmailSignUp,
            serverUrlResolver = serverUrlResolver,
            uploadEmailSignUp = uploadEmailSignUp,
            analyticsManager = analyticsManager,
            getCurrentProfile = getCurrentUser,
            pushPermissionManager = pushPermissionManager
        )
    }

    /**
     * Предоставляет зависимость [EmailSignUpReducer]
     */
    @Provides
    fun provideReducer(
        dataLocker: DataLocker,
        emailSignUpRepository: EmailSignUpRepository
    ): EmailSignUpReducer {
        // The reducer takes its locker and repository positionally, while the interactors below
        // take the same two types as named arguments.
        return EmailSignUpReducer(dataLocker, emailSignUpRepository)
    }

    /**
     * Предоставляет зависимость [EmailSignUpRepository]
     */
    @Provides
    fun provideRepository(repositoryDelegate: RepositoryDelegate): EmailSignUpRepository {
        // The repository only wraps the injected RepositoryDelegate. Because the provider is
        // unscoped, each consumer receives its own wrapper.
        return EmailSignUpRepository(repositoryDelegate)
    }

    /**
     * Предоставляет экземпляр [EmailSignUpAnalytics]
     */
    @Provides
    fun provideAnalytics(analyticsManager: EventHandler): EmailSignUpAnalytics {
        // The analytics helper wraps the same EventHandler type that provideController also
        // receives directly as analyticsManager.
        return EmailSignUpAnalytics(analyticsManager)
    }

    /**
     * Предоставляет экземпляр [InitEmailSignUp]
     */
    @Provides
    fun provideInitEmailSignUp(
        dataLocker: DataLocker,
        emailSignUpRepository: EmailSignUpRepository
    ): InitEmailSignUp {
        // Built like UpdateEmailSignUp, from the locker and the repository.
        return InitEmailSignUp(
            locker = dataLocker,
            repository = emailSignUpRepository
        )
    }

    /**
     * Предоставляет экземпляр [UpdateEmailSignUp]
     */
    @Provides
    fun provideUpdateEmailSignUp(
        dataLocker: DataLocker,
        emailSignUpRepository: EmailSignUpRepository
    ): UpdateEmailSignUp {
        // Same inputs as InitEmailSignUp; only the constructed type differs.
        return UpdateEmailSignUp(
            locker = dataLocker,
            repository = emailSignUpRepository
        )
    }

    /**
     * Предоставляет экземпляр [UploadEmailSignUp]
     */
    @Provides
    fun provideUploadEmailSignUp(
            dataLocker: DataLocker,
            emailSignUpRepository: EmailSignUpRepository,
            signUp: SignUp,
            userComponentInitializer: SessionLoader
    ): UploadEmailSignUp {
        // Unlike the init and update interactors, upload also receives the SignUp call and the
        // SessionLoader, which is passed under the name userComponentInitializer.
        return UploadEmailSignUp(
            dataLocker = dataLocker,
            repository = emailSignUpRepository,
            userComponentInitializer = userComponentInitializer,
            signUp = signUp

        )
    }
}
