/*
 * Dagger factory for DalbeDexController: create stores eight providers, and get() takes one value
 * from each and passes them to newDalbeDexController, which delegates to
 * DalbeDexModule.provideDalbeDexController. The static newDalbeDexController can also be called
 * directly with values already in hand, bypassing the providers. The factory holds only the
 * provider references, so whether repeated get() calls share dependency instances depends on the
 * providers themselves.
 */
package app.welsazo;

import app.data.results.PaymentConfigLoader;
import app.resources.ResourceProvider;
import com.zalmefen.dalbeDexImpl.interactor.NoOpReducer;
import com.zalmefen.dalbeDexImpl.interactor.UpdateApproveParamWithUpdateValidationParams;
import com.zalmefen.dalbeDexImpl.interactor.UpdateValidationParams;
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexController;
import com.zalmefen.network.interactors.dalbedex.RegisterDalbeDex;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a DalbeDexController from eight providers, resolving all of them again on every
 * get().
 */
public final class DalbeDexController_Factory implements Factory<DalbeDexController> {
    /**
     * Each provider field is final and set only by the private constructor, so a factory instance
     * keeps the same eight providers for its whole life.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;
    private final Provider<UpdateApproveParamWithUpdateValidationParams> updateApproveParamsProvider;
    private final Provider<UpdateValidationParams> updateValidationParamsProvider;
    private final Provider<NoOpReducer> reducerProvider;
    private final Provider<RegisterDalbeDex> requestProvider;
    private final Provider<PaymentConfigLoader> paymentConfigLoaderProvider;
    private final Provider<ResourceProvider> resourcesManagerProvider;
    /**
     * Field names don't match the types they supply: presenterProvider yields
     * DalbeDexComponent.Dependencies, requestProvider yields RegisterDalbeDex, reducerProvider
     * yields NoOpReducer and resourcesManagerProvider yields ResourceProvider.
     */
    private final Provider<DalbeDexComponent.Dependencies> presenterProvider;

    /**
     * The parameter order here differs from the order the fields are declared in. create,
     * newDalbeDexController and get() all follow this parameter order. All eight types
     * differ, so a swapped argument fails to compile.
     */
    private DalbeDexController_Factory(Provider<BaseControllerDependencies> controllerProvider, Provider<DalbeDexComponent.Dependencies> presenterProvider, Provider<NoOpReducer> reducerProvider, Provider<UpdateApproveParamWithUpdateValidationParams> updateApproveParamsProvider, Provider<ResourceProvider> resourcesManagerProvider, Provider<RegisterDalbeDex> requestProvider, Provider<UpdateValidationParams> updateValidationParamsProvider, Provider<PaymentConfigLoader> paymentConfigLoaderProvider) {
        this.controllerProvider = controllerProvider;
        this.presenterProvider = presenterProvider;
        this.reducerProvider = reducerProvider;
        this.updateApproveParamsProvider = updateApproveParamsProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.requestProvider = requestProvider;
        this.updateValidationParamsProvider = updateValidationParamsProvider;
        this.paymentConfigLoaderProvider = paymentConfigLoaderProvider;
    }

    /**
     * Because the constructor is private, this is the only way to obtain a factory, and each call
     * builds a new one. Providers are not null-checked here, so a null provider fails later with
     * NullPointerException when get() calls it.
     */
    public static DalbeDexController_Factory create(Provider<BaseControllerDependencies> controllerProvider, Provider<DalbeDexComponent.Dependencies> presenterProvider, Provider<NoOpReducer> reducerProvider, Provider<UpdateApproveParamWithUpdateValidationParams> updateApproveParamsProvider, Provider<ResourceProvider> resourcesManagerProvider, Provider<RegisterDalbeDex> requestProvider, Provider<UpdateValidationParams> updateValidationParamsProvider, Provider<PaymentConfigLoader> paymentConfigLoaderProvider) {
        return new DalbeDexController_Factory(controllerProvider, presenterProvider, reducerProvider, updateApproveParamsProvider, resourcesManagerProvider, requestProvider, updateValidationParamsProvider, paymentConfigLoaderProvider);
    }

    /**
     * Throws NullPointerException if DalbeDexModule.provideDalbeDexController returns
     * null, instead of handing null to the caller.
     */
    public static DalbeDexController newDalbeDexController(BaseControllerDependencies baseControllerDependencies, DalbeDexComponent.Dependencies dependencies, NoOpReducer noOpReducer, UpdateApproveParamWithUpdateValidationParams updateApproveParamWithUpdateValidationParams, ResourceProvider resourceProvider, RegisterDalbeDex registerDalbeDex, UpdateValidationParams updateValidationParams, PaymentConfigLoader paymentConfigLoader) {
        return Preconditions.checkNotNullFromProvides(DalbeDexModule.provideDalbeDexController(baseControllerDependencies, dependencies, noOpReducer, updateApproveParamWithUpdateValidationParams, resourceProvider, registerDalbeDex, updateValidationParams, paymentConfigLoader));
    }

    @Override
    public DalbeDexController get() {
        // Java evaluates the arguments left to right, so the providers are called in parameter
        // order. If one of them throws, the providers after it are never called and no controller
        // is built.
        return newDalbeDexController(this.controllerProvider.get(), this.presenterProvider.get(), this.reducerProvider.get(), this.updateApproveParamsProvider.get(), this.resourcesManagerProvider.get(), this.requestProvider.get(), this.updateValidationParamsProvider.get(), this.paymentConfigLoaderProvider.get());
    }
}
