/*
 * Creates the auth controller that GalveTorFragment receives, through the module's
 * provideController. It combines four inputs: the dispatcher and BaseControllerDependencies, both
 * read from AppComponent, the UiUpdater built on the shared reducer, and the redirect interactor.
 * get() resolves them in that order and delegates. The component wraps this factory in
 * DoubleCheck, so the controller is built once per component.
 */
package galvetor;

import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.MailruSuccessRedirect;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.presentation.updater.UiUpdater;
import mailru.auth.MailruAuthController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Called a store factory, but its product is the auth controller type, built by the module's
 * provideController.
 */
public final class GalveTorStoreFactory implements Factory<MailruAuthController> {

    private final GalveTorModule galveTorModule;
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    /**
     * In the component this is the cached updater, so the store and the binder factory depend on
     * the same reducer.
     */
    private final Provider<UiUpdater> updaterProvider;
    private final Provider<MailruSuccessRedirect> interactorProvider;
    private final Provider<BaseControllerDependencies> controllerProvider;

    private GalveTorStoreFactory(GalveTorModule galveTorModule,
                                   Provider<CachedThreadPoolDispatcher> osProvider,
                                   Provider<UiUpdater> updaterProvider,
                                   Provider<MailruSuccessRedirect> interactorProvider,
                                   Provider<BaseControllerDependencies> controllerProvider) {
        this.galveTorModule = galveTorModule;
        this.osProvider = osProvider;
        this.updaterProvider = updaterProvider;
        this.interactorProvider = interactorProvider;
        this.controllerProvider = controllerProvider;
    }

    public static GalveTorStoreFactory create(GalveTorModule galveTorModule,
                                                Provider<CachedThreadPoolDispatcher> osProvider,
                                                Provider<UiUpdater> updaterProvider,
                                                Provider<MailruSuccessRedirect> interactorProvider,
                                                Provider<BaseControllerDependencies> controllerProvider) {
        return new GalveTorStoreFactory(galveTorModule,
                osProvider,
                updaterProvider,
                interactorProvider,
                controllerProvider);
    }

    /**
     * Static, so callers with resolved values need no factory. The parameter named controller
     * carries BaseControllerDependencies.
     */
    public static MailruAuthController provideStore(GalveTorModule instance,
                                                    CachedThreadPoolDispatcher os,
                                                    UiUpdater uiUpdater,
                                                    MailruSuccessRedirect interactor,
                                                    BaseControllerDependencies controller) {
        // A null from the module becomes a NullPointerException instead of being handed to the
        // fragment.
        return Preconditions.checkNotNullFromProvides(instance.provideController(os, uiUpdater, interactor, controller));
    }

    @Override
    public MailruAuthController get() {
        // The dispatcher is asked first and the dependencies last. The updater lookup builds the
        // shared reducer if nothing has built it yet.
        return provideStore(galveTorModule,
                osProvider.get(),
                updaterProvider.get(),
                interactorProvider.get(),
                controllerProvider.get());
    }
}
