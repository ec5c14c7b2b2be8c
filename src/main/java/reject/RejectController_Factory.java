/*
 * Builds RejectController instances for Dagger from six providers. create stores them, and each
 * get() queries every provider once and passes the values to provideRejectController, which can
 * also take ready values directly. Nothing is cached, so each get() repeats the provider calls and
 * the factory call, and a null controller makes Preconditions throw a NullPointerException instead
 * of returning it.
 */
package reject;

import app.resources.ResourceProvider;
import com.zalmefen.dalbeDexImpl.interactor.UpdateValidationParams;
import com.zalmefen.dalbeDexImpl.pages.reject.interactor.RejectReducer;
import com.zalmefen.dalbeDexImpl.pages.reject.presentation.RejectController;
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexNavigator;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import app.jalvovel.RejectComponent;
import app.jalvovel.RejectPageFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for RejectController. It builds through RejectPageFactory and passes the result
 * through Preconditions.checkNotNullFromProvides before returning it.
 */
public final class RejectController_Factory implements Factory<RejectController> {
    /**
     * Field names do not match the types they hold: routerProvider supplies a ResourceProvider and
     * presenterProvider a DalbeDexNavigator.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;
    private final Provider<RejectComponent.Module> viewProvider;
    private final Provider<RejectReducer> interactorProvider;
    private final Provider<UpdateValidationParams> paramsProvider;
    private final Provider<ResourceProvider> routerProvider;
    private final Provider<DalbeDexNavigator> presenterProvider;

    /**
     * The constructor is private, so instances come only from create. The providers are stored as
     * given with no null check, so a null provider fails only when get() runs.
     */
    private RejectController_Factory(Provider<BaseControllerDependencies> controller, Provider<RejectComponent.Module> view, Provider<RejectReducer> interactor, Provider<UpdateValidationParams> params, Provider<ResourceProvider> router, Provider<DalbeDexNavigator> presenter) {
        this.controllerProvider = controller;
        this.viewProvider = view;
        this.interactorProvider = interactor;
        this.paramsProvider = params;
        this.routerProvider = router;
        this.presenterProvider = presenter;
    }

    /**
     * Returns a new factory on each call, so pass the providers in the order of
     * provideRejectController's parameters, because the constructor assigns them by position.
     */
    public static RejectController_Factory create(Provider<BaseControllerDependencies> controller, Provider<RejectComponent.Module> view, Provider<RejectReducer> interactor, Provider<UpdateValidationParams> params, Provider<ResourceProvider> router, Provider<DalbeDexNavigator> presenter) {
        return new RejectController_Factory(controller, view, interactor, params, router, presenter);
    }

    /**
     * This method is static, so a controller can be built from values already in hand with no
     * providers involved, and the six arguments reach createRejectController in the same order.
     */
    public static RejectController provideRejectController(BaseControllerDependencies controller, RejectComponent.Module view, RejectReducer interactor, UpdateValidationParams params, ResourceProvider router, DalbeDexNavigator presenter) {
        return Preconditions.checkNotNullFromProvides(RejectPageFactory.createRejectController(controller, view, interactor, params, router, presenter));
    }

    @Override
    public RejectController get() {
        // Java evaluates arguments left to right, so each get() queries the providers in field
        // order, once each.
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
