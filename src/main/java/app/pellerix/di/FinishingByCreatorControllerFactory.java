/*
 * Builds the FinishingByCreatorController from seven dependencies taken from providers and passes
 * them to the module's createFinishingByCreatorController. They are the shared controller base,
 * the init, get and upload interactors, a cached-thread-pool dispatcher, the rate-app-dialog check
 * and the reducer. The providers are resolved lazily in get, one after another, so each of these
 * objects must be obtainable from the graph when the controller is requested. The static provide
 * method keeps the module call and null check in one place for callers that already hold the
 * resolved values.
 */
package app.pellerix.di;

import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.GetFinishingByCreator;
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.InitFinishingByCreator;
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.ShouldShowRateAppDialog;
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.UploadFinishingByCreator;
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorController;
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.FinishingByCreatorReducer;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FinishingByCreatorControllerFactory implements Factory<FinishingByCreatorController> {
    private final FinishingByCreatorModule module;

    /**
     * Source of the shared BaseControllerDependencies, passed first to the module method.
     */
    private final Provider<BaseControllerDependencies> controllerBaseProvider;

    private final Provider<InitFinishingByCreator> initProvider;

    private final Provider<GetFinishingByCreator> getProvider;

    private final Provider<UploadFinishingByCreator> uploadProvider;

    /**
     * Supplies the CachedThreadPoolDispatcher passed as the controller's sixth argument.
     */
    private final Provider<CachedThreadPoolDispatcher> osServicesProvider;

    private final Provider<ShouldShowRateAppDialog> showRateAppDialogProvider;

    /**
     * Supplies the FinishingByCreatorReducer. FinishingPresenterFactory takes the same type, so
     * whether the controller and the presenter share one reducer depends on how this provider is
     * bound.
     */
    private final Provider<FinishingByCreatorReducer> interactorsProvider;

    /**
     * Only stores the providers; nothing is fetched until get runs.
     */
    private FinishingByCreatorControllerFactory(FinishingByCreatorModule module, Provider<BaseControllerDependencies> controllerBaseProvider, Provider<InitFinishingByCreator> initProvider, Provider<GetFinishingByCreator> getProvider, Provider<UploadFinishingByCreator> uploadProvider, Provider<CachedThreadPoolDispatcher> osServicesProvider, Provider<ShouldShowRateAppDialog> showRateAppDialogProvider, Provider<FinishingByCreatorReducer> interactorsProvider) {
        this.module = module;
        this.controllerBaseProvider = controllerBaseProvider;
        this.initProvider = initProvider;
        this.getProvider = getProvider;
        this.uploadProvider = uploadProvider;
        this.osServicesProvider = osServicesProvider;
        this.showRateAppDialogProvider = showRateAppDialogProvider;
        this.interactorsProvider = interactorsProvider;
    }

    public static FinishingByCreatorControllerFactory create(FinishingByCreatorModule module, Provider<BaseControllerDependencies> controllerBaseProvider, Provider<InitFinishingByCreator> initProvider, Provider<GetFinishingByCreator> getProvider, Provider<UploadFinishingByCreator> uploadProvider, Provider<CachedThreadPoolDispatcher> osServicesProvider, Provider<ShouldShowRateAppDialog> showRateAppDialogProvider, Provider<FinishingByCreatorReducer> interactorsProvider) {
        return new FinishingByCreatorControllerFactory(module, controllerBaseProvider, initProvider, getProvider, uploadProvider, osServicesProvider, showRateAppDialogProvider, interactorsProvider);
    }

    /**
     * Argument order must match createFinishingByCreatorController exactly: base, init, get,
     * upload, dispatcher, rate-dialog check, reducer. A null return from the module throws
     * NullPointerException instead of reaching the caller.
     */
    public static FinishingByCreatorController provideFinishingByCreatorController(FinishingByCreatorModule instance, BaseControllerDependencies controllerBase, InitFinishingByCreator init, GetFinishingByCreator get, UploadFinishingByCreator upload, CachedThreadPoolDispatcher osServices, ShouldShowRateAppDialog showRateAppDialog, FinishingByCreatorReducer interactors) {
        return Preconditions.checkNotNullFromProvides(instance.createFinishingByCreatorController(controllerBase, init, get, upload, osServices, showRateAppDialog, interactors));
    }

    @Override
    public FinishingByCreatorController get() {
        // Calls every provider's get each time, so the module is asked for a controller on every
        // call.
        return provideFinishingByCreatorController(module, controllerBaseProvider.get(), initProvider.get(), getProvider.get(), uploadProvider.get(), osServicesProvider.get(), showRateAppDialogProvider.get(), interactorsProvider.get());
    }
}
