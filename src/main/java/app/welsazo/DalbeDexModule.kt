/*
 * Builds the DalbeDex screen's objects through provider functions for the validation-params
 * repository, the use cases that update approve and validation params, the controller and the
 * presenter factory. A RepositoryDelegate is wrapped into ValidationParamsRepositoryImpl.
 * UpdateApproveParam and UpdateValidationParams each take that repository type together with a
 * DataLocker. Those two are combined into UpdateApproveParamWithUpdateValidationParams, which the
 * controller receives. The controller is also exposed as the navigator, and the presenter factory
 * pairs each fragment with a reducer.
 */
package app.welsazo

import app.data.results.PaymentConfigLoader
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.dalbeDexImpl.android.DalbeDexFragment
import com.zalmefen.dalbeDexImpl.interactor.NoOpReducer
import com.zalmefen.dalbeDexImpl.interactor.UpdateApproveParam
import com.zalmefen.dalbeDexImpl.interactor.UpdateApproveParamWithUpdateValidationParams
import com.zalmefen.dalbeDexImpl.interactor.UpdateValidationParams
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexController
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexNavigator
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexPresenter
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexPresenterFactory
import com.zalmefen.network.interactors.dalbedex.GetDalbeDexParamsForSdk
import com.zalmefen.network.interactors.dalbedex.RegisterDalbeDex
import com.zalmefen.presentation.controller.BaseControllerDependencies
import validationparamsimpl.ValidationParamsRepositoryImpl
import validationparams.ValidationParamsRepository
import profile.GetCurrentProfile
import profile.UpdateCurrentProfileCache

internal object DalbeDexModule {

    /**
     * Wraps the delegate in the concrete implementation, while callers see only the
     * ValidationParamsRepository interface.
     */
    fun provideRepository(repositoryDelegate: RepositoryDelegate): ValidationParamsRepository {
        return ValidationParamsRepositoryImpl(repositoryDelegate)
    }

    /**
     * Unpacks Dependencies: viewModelScope becomes the controller's default coroutine context, and
     * request is passed straight through. The NoOpReducer fills the uiUpdater role.
     */
    @JvmStatic
    fun provideDalbeDexController(
        baseControllerDependencies: BaseControllerDependencies,
        dependencies: DalbeDexComponent.Dependencies,
        reducer: NoOpReducer,
        updateApproveParamWithUpdateValidationParams: UpdateApproveParamWithUpdateValidationParams,
        resourcesManager: ResourceProvider,
        registerDalbeDex: RegisterDalbeDex,
        updateValidationParams: UpdateValidationParams,
        getPaymentConfig: PaymentConfigLoader
    ): DalbeDexController = DalbeDexController(
        baseControllerDependencies = baseControllerDependencies,
        defaultCoroutineContext = dependencies.viewModelScope,
        uiUpdater = reducer,
        request = dependencies.request,
        updateApproveParamWithUpdateValidationParams = updateApproveParamWithUpdateValidationParams,
        resourcesManager = resourcesManager,
        registerDalbeDex = registerDalbeDex,
        updateValidationParams = updateValidationParams,
        getPaymentConfig = getPaymentConfig
    )

    /**
     * Returns the same controller object typed as DalbeDexNavigator, so navigation calls reach the
     * controller itself rather than a separate object.
     */
    @JvmStatic
    fun provideDalbeDexView(
        controller: DalbeDexController
    ): DalbeDexNavigator = controller

    /**
     * Each call creates a fresh NoOpReducer.
     */
    @JvmStatic
    fun provideReducer(): NoOpReducer = NoOpReducer()

    @JvmStatic
    fun provideUpdateApproveParam(
        dataLocker: DataLocker,
        repository: ValidationParamsRepository
    ): UpdateApproveParam {
        return UpdateApproveParam(dataLocker, repository)
    }


    /**
     * Combines the two use cases in the order the constructor takes them: validation-params update
     * first, then approve-param update.
     */
    @JvmStatic
    fun provideUpdateApproveParamWithUpdateValidationParams(
        updateValidationParams: UpdateValidationParams,
        updateApproveParam: UpdateApproveParam
    ): UpdateApproveParamWithUpdateValidationParams {
        return UpdateApproveParamWithUpdateValidationParams(
            updateValidationParams,
            updateApproveParam
        )
    }

    /**
     * Besides the lock and the repository, this use case takes the SDK params loader and both the
     * profile read and the profile cache-update steps, passed positionally in this order.
     */
    @JvmStatic
    fun provideUpdateValidationParams(
        dataLocker: DataLocker,
        repository: ValidationParamsRepository,
        getDalbeDexParamsForSdk: GetDalbeDexParamsForSdk,
        getCurrentProfile: GetCurrentProfile,
        updateCurrentProfileCache: UpdateCurrentProfileCache
    ): UpdateValidationParams {
        return UpdateValidationParams(
            dataLocker,
            repository,
            getDalbeDexParamsForSdk,
            getCurrentProfile,
            updateCurrentProfileCache
        )
    }

    @JvmStatic
    fun providePresenterFactory(reducer: NoOpReducer): DalbeDexPresenterFactory {
        return object : DalbeDexPresenterFactory {
            /**
             * Each create call builds a new presenter. The reducer captured by this factory is
             * shared by every presenter it creates.
             */
            override fun create(fragment: DalbeDexFragment): DalbeDexPresenter {
                // The fragment fills two DalbeDexPresenter parameters, so it must satisfy
                // both roles.
                return DalbeDexPresenter(reducer, fragment, fragment)
            }
        }
    }
}
