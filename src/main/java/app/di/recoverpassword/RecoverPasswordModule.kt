/*
 * Builds the object graph for the recover-password screen. A RecoverPasswordRepository is made
 * from the shared RepositoryDelegate, and the reducer and every interactor take a DataLocker and
 * that repository type, with ExecuteRecoverPassword also getting RemindPassword. The controller
 * gathers these interactors, the reducer and the module's request, and runs on the IO dispatcher
 * joined with the module's job; the presenter factory later pairs a reducer with a fragment.
 */
package app.di.recoverpassword

import app.resources.ResourceProvider
import auth.recoverpassword.RecoverPasswordRepository
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.android.RecoverPasswordFragment
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.ExecuteRecoverPassword
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.GetRecoverPasswordInfo
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.InitRecoverPassword
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.RecoverPasswordReducer
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.UpdateRecoverPassword
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.ValidateEmailRecoverPassword
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.navigation.RecoverPasswordRequest
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation.RecoverPasswordController
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation.RecoverPasswordPresenter
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation.RecoverPasswordPresenterFactory
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.network.interactors.users.RemindPassword
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job

/**
 * job and request are fixed per module instance, so every controller built from one module shares
 * that job and that navigation request.
 */
class RecoverPasswordModule(private val job: Job, private val request: RecoverPasswordRequest) {

    /**
     * Returns an anonymous factory that captures the reducer; each createPresenter call makes a
     * new presenter and passes the fragment for both of its last two parameters.
     */
    fun providePresenterFactory(reducer: RecoverPasswordReducer) = object : RecoverPasswordPresenterFactory {
        override fun createPresenter(fragment: RecoverPasswordFragment): RecoverPasswordPresenter =
            RecoverPasswordPresenter(reducer, fragment, fragment)
    }

    /**
     * Arguments go in constructor order, not parameter order: validateEmailRecoverPassword comes
     * before updateRecoverPassword, request comes from the module rather than the caller, and
     * navigationAction may be null.
     */
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: RecoverPasswordReducer,
        initRecoverPassword: InitRecoverPassword,
        updateRecoverPassword: UpdateRecoverPassword,
        validateEmailRecoverPassword: ValidateEmailRecoverPassword,
        getRecoverPasswordInfo: GetRecoverPasswordInfo,
        authRouter: AuthNavigator,
        executeRecoverPassword: ExecuteRecoverPassword,
        navigationAction: NavigationAction?,
        resourcesManager: ResourceProvider
    ): RecoverPasswordController =
        RecoverPasswordController(
            baseControllerDependencies,
            ioCoroutineDispatcher + job,
            reducer,
            request,
            resourcesManager,
            authRouter,
            navigationAction,
            initRecoverPassword,
            validateEmailRecoverPassword,
            updateRecoverPassword,
            getRecoverPasswordInfo,
            executeRecoverPassword
        )

    /**
     * Each call makes a new repository; whether the reducer and interactors share one instance
     * depends on how the caller scopes this provider.
     */
    fun provideRepository(repositoryDelegate: RepositoryDelegate) = RecoverPasswordRepository(repositoryDelegate)

    fun provideReducer(dataLocker: DataLocker, repository: RecoverPasswordRepository) =
        RecoverPasswordReducer(dataLocker, repository)

    /**
     * The init, update, validate and info interactors all take the same two dependencies as the
     * reducer.
     */
    fun provideInitRecoverPassword(dataLocker: DataLocker, repository: RecoverPasswordRepository) =
        InitRecoverPassword(dataLocker, repository)

    fun provideUpdateRecoverPassword(dataLocker: DataLocker, repository: RecoverPasswordRepository) =
        UpdateRecoverPassword(dataLocker, repository)

    fun provideValidateEmailRecoverPassword(dataLocker: DataLocker, repository: RecoverPasswordRepository) =
        ValidateEmailRecoverPassword(dataLocker, repository)

    fun provideGetRecoverPasswordInfo(dataLocker: DataLocker, repository: RecoverPasswordRepository) =
        GetRecoverPasswordInfo(dataLocker, repository)

    fun provideExecuteRecoverPassword(
        dataLocker: DataLocker,
        repository: RecoverPasswordRepository,
        remindPassword: RemindPassword
    ) = ExecuteRecoverPassword(dataLocker, repository, remindPassword)

}
