/*
 * Supplies GardeTiaController instances to Dagger. Each get() call asks every one of the six
 * providers for a value. It then hands the module and those values to the module's
 * provideController through the static provideGardeTiaController. The factory caches nothing, so
 * whether a controller is shared or rebuilt per call depends on the providers and on the module.
 */
package gardetia.di;

import app.resources.ResourceProvider;

import com.zalmefen.myTasksImpl.interactors.MyTasksLoader;
import com.zalmefen.myTasksImpl.interactors.ObserveChangeSignal;
import com.zalmefen.myTasksImpl.pages.customer.interactors.GardeTiaReducer;
import com.zalmefen.myTasksImpl.pages.customer.presentation.GardeTiaController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that builds GardeTiaController from the module and six providers.
 */
public final class GardeTiaControllerFactory implements Factory<GardeTiaController> {

    /**
     * Receiver of every provideController call. It is stored once and reused by each get().
     */
    private final GardeTiaModule component;
    /**
     * Providers are kept unresolved and only queried inside get(), so building the dependencies
     * waits until a controller is requested. Each field's type, not its name, tells what it
     * supplies; for example, osProvider yields the CachedThreadPoolDispatcher and
     * navigatorProvider yields the ResourceProvider.
     */
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    private final Provider<GardeTiaReducer> reducerProvider;
    private final Provider<BaseControllerDependencies> presenterProvider;
    private final Provider<ObserveChangeSignal> interactorProvider;
    private final Provider<ResourceProvider> navigatorProvider;
    private final Provider<MyTasksLoader> sharedInteractorProvider;

    /**
     * Private, so instances come only from create. It stores the references as given and checks
     * none of them for null.
     */
    private GardeTiaControllerFactory(GardeTiaModule component, Provider<CachedThreadPoolDispatcher> osProvider, Provider<GardeTiaReducer> reducerProvider, Provider<BaseControllerDependencies> presenterProvider, Provider<ObserveChangeSignal> interactorProvider, Provider<ResourceProvider> navigatorProvider, Provider<MyTasksLoader> sharedInteractorProvider) {

        this.component = component;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
        this.presenterProvider = presenterProvider;
        this.interactorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.sharedInteractorProvider = sharedInteractorProvider;
    }

    /**
     * The parameter order of create fixes which provider feeds which argument of
     * provideController.
     */
    public static GardeTiaControllerFactory create(GardeTiaModule component, Provider<CachedThreadPoolDispatcher> osProvider, Provider<GardeTiaReducer> reducerProvider, Provider<BaseControllerDependencies> presenterProvider, Provider<ObserveChangeSignal> interactorProvider, Provider<ResourceProvider> navigatorProvider, Provider<MyTasksLoader> sharedInteractorProvider) {

        return new GardeTiaControllerFactory(component, osProvider, reducerProvider, presenterProvider, interactorProvider, navigatorProvider, sharedInteractorProvider);
    }

    /**
     * Static so components can call it without a factory instance. Arguments must stay in the same
     * order as the parameters of GardeTiaModule.provideController.
     */
    public static GardeTiaController provideGardeTiaController(GardeTiaModule instance, CachedThreadPoolDispatcher os, GardeTiaReducer redu, BaseControllerDependencies dependencies, ObserveChangeSignal interactor, ResourceProvider ngtr, MyTasksLoader shar) {
        // Throws NullPointerException if provideController returns null, so a caller never
        // receives a null controller.
        return Preconditions.checkNotNullFromProvides(instance.provideController(os, redu, dependencies, interactor, ngtr, shar));
    }

    @Override
    public GardeTiaController get() {
        // Resolves the providers in the order dispatcher, reducer, dependencies, signal, resource
        // provider, loader on every call.
        return provideGardeTiaController(component, osProvider.get(), reducerProvider.get(), presenterProvider.get(), interactorProvider.get(), navigatorProvider.get(), sharedInteractorProvider.get());
    }
}
