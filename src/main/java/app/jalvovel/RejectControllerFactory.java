package app.jalvovel;

import app.resources.ResourceProvider;
import com.zalmefen.dalbeDexImpl.interactor.UpdateValidationParams;
import com.zalmefen.dalbeDexImpl.pages.reject.interactor.RejectReducer;
import com.zalmefen.dalbeDexImpl.pages.reject.presentation.RejectController;
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexNavigator;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for RejectController. It builds through RejectModule and passes the result
 * through Preconditions.e before returning it.
 */
public final class RejectControllerFactory implements Factory<RejectController> {
    /**
     * Field names do not match the types they hold: routerProvider supplies a ResourceProvider and
     * presenterProvider a DalbeDexNavigator.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;
    private final Provider<RejectComponent.IxtaRoVerificationSubcomponentImpl> viewProvider;
    private final Provider<RejectReducer> interactorProvider;
    private final Provider<UpdateValidationParams> paramsProvider;
    private final Provider<ResourceProvider> routerProvider;
    private final Provider<DalbeDexNavigator> presenterProvider;

    private RejectControllerFactory(Provider<BaseControllerDependencies> controller, Provider<RejectComponent.IxtaRoVerificationSubcomponentImpl> view, Provider<RejectReducer> interactor, Provider<UpdateValidationParams> params, Provider<ResourceProvider> router, Provider<DalbeDexNavigator> presenter) {
        this.controllerProvider = controller;
        this.viewProvider = view;
        this.interactorProvider = interactor;
        this.paramsProvider = params;
        this.routerProvider = router;
        this.presenterProvider = presenter;
    }

    public static RejectControllerFactory create(Provider<BaseControllerDependencies> controller, Provider<RejectComponent.IxtaRoVerificationSubcomponentImpl> view, Provider<RejectReducer> interactor, Provider<UpdateValidationParams> params, Provider<ResourceProvider> router, Provider<DalbeDexNavigator> presenter) {
        return new RejectControllerFactory(controller, view, interactor, params, router, presenter);
    }

    /**
     * The static form lets code that already holds all six instances build a controller without
     * going through the providers.
     */
    public static RejectController provideRejectController(BaseControllerDependencies controller, RejectComponent.IxtaRoVerificationSubcomponentImpl view, RejectReducer interactor, UpdateValidationParams params, ResourceProvider router, DalbeDexNavigator presenter) {
        return Preconditions.e(RejectModule.provideRejectController(controller, view, interactor, params, router, presenter));
    }

    @Override
    public RejectController get() {
        // Every call resolves all six providers again, in field order, and builds a new result
        // through the module. Nothing is cached here.
        return provideRejectController(
                this.controllerProvider.get(),
                this.viewProvider.get(),
                this.interactorProvider.get(),
                this.paramsProvider.get(),
                this.routerProvider.get(),
                this.presenterProvider.get()
        );
    }
}
