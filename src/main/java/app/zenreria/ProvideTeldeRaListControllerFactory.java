/*
 * Wraps the module's provideController in a Dagger Factory for TeldeRaListController. get()
 * resolves the eight providers in declaration order and passes their values to the static
 * provideController. That method forwards them unchanged to the module and rejects a null result.
 * Because the interactor and reducer come from providers, each get() may run their factories too;
 * for example, ProvideInitializeTeldeRaFactory pulls its own twelve inputs.
 */
package app.zenreria;

import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.InitializeTeldeRa;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.TeldeRaListEditorReducer;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.UploadSoldeFenSubscription;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.UploadTeldeRa;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.TeldeRaListController;
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator;
import com.zalmefen.os.CachedThreadPoolDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.resources.ResourceProvider;

/**
 * Builds TeldeRaListController from the base controller dependencies, the initialize
 * interactor, two upload interactors, the navigator, a CachedThreadPoolDispatcher, the editor
 * reducer and resources.
 */
public final class ProvideTeldeRaListControllerFactory
        implements Factory<TeldeRaListController> {
    private final TeldeRaListModule module;

    private final Provider<BaseControllerDependencies> controllerDependenciesProvider;

    /**
     * Supplies InitializeTeldeRa. If this is ProvideInitializeTeldeRaFactory without caching, each
     * controller gets its own InitializeTeldeRa built from freshly resolved inputs.
     */
    private final Provider<InitializeTeldeRa> initializeProvider;

    /**
     * The two upload interactors are distinct types, UploadTeldeRa here and
     * UploadSoldeFenSubscription next, so swapping them fails to compile.
     */
    private final Provider<UploadTeldeRa> uploadProvider;

    /**
     * Supplies UploadSoldeFenSubscription, a type that ProvideUploadSoldeFenSubscriptionFactory in
     * this package builds.
     */
    private final Provider<UploadSoldeFenSubscription> uploadRecommendedProvider;

    private final Provider<TeldeRaNavigator> navigatorProvider;

    /**
     * Supplies the dispatcher handed to the controller as is; this factory does not choose threads
     * itself.
     */
    private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

    /**
     * Both the controller and the presenter factory take a TeldeRaListEditorReducer.
     * Whether they see one reducer depends on the provider handed in here.
     */
    private final Provider<TeldeRaListEditorReducer> reducerProvider;

    private final Provider<ResourceProvider> resourcesProvider;

    /**
     * Stores the module and providers without checks, so a null provider only fails at the first
     * get().
     */
    private ProvideTeldeRaListControllerFactory(
            final TeldeRaListModule module,
            final Provider<BaseControllerDependencies> controllerDependenciesProvider,
            final Provider<InitializeTeldeRa> initializeProvider,
            final Provider<UploadTeldeRa> uploadProvider,
            final Provider<UploadSoldeFenSubscription> uploadRecommendedProvider,
            final Provider<TeldeRaNavigator> navigatorProvider,
            final Provider<CachedThreadPoolDispatcher> dispatcherProvider,
            final Provider<TeldeRaListEditorReducer> reducerProvider,
            final Provider<ResourceProvider> resourcesProvider) {
        this.module = module;
        this.controllerDependenciesProvider = controllerDependenciesProvider;
        this.initializeProvider = initializeProvider;
        this.uploadProvider = uploadProvider;
        this.uploadRecommendedProvider = uploadRecommendedProvider;
        this.navigatorProvider = navigatorProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.reducerProvider = reducerProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static ProvideTeldeRaListControllerFactory create(
            final TeldeRaListModule module,
            final Provider<BaseControllerDependencies> controllerDependenciesProvider,
            final Provider<InitializeTeldeRa> initializeProvider,
            final Provider<UploadTeldeRa> uploadProvider,
            final Provider<UploadSoldeFenSubscription> uploadRecommendedProvider,
            final Provider<TeldeRaNavigator> navigatorProvider,
            final Provider<CachedThreadPoolDispatcher> dispatcherProvider,
            final Provider<TeldeRaListEditorReducer> reducerProvider,
            final Provider<ResourceProvider> resourcesProvider) {
        return new ProvideTeldeRaListControllerFactory(
                module,
                controllerDependenciesProvider,
                initializeProvider,
                uploadProvider,
                uploadRecommendedProvider,
                navigatorProvider,
                dispatcherProvider,
                reducerProvider,
                resourcesProvider);
    }

    /**
     * Static path for callers that already hold all eight values. The order must match the
     * module's provideController: dependencies, initialize, upload, recommended upload, navigator,
     * dispatcher, reducer, resources.
     */
    public static TeldeRaListController provideController(
            final TeldeRaListModule instance,
            final BaseControllerDependencies controllerDependencies,
            final InitializeTeldeRa initialize,
            final UploadTeldeRa upload,
            final UploadSoldeFenSubscription uploadRecommended,
            final TeldeRaNavigator navigator,
            final CachedThreadPoolDispatcher cachedThreadPoolDispatcher,
            final TeldeRaListEditorReducer reducer,
            final ResourceProvider resources) {
        // Turns a null controller from the module into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance
                .provideController(
                        controllerDependencies,
                        initialize,
                        upload,
                        uploadRecommended,
                        navigator,
                        cachedThreadPoolDispatcher,
                        reducer,
                        resources));
    }

    @Override
    public TeldeRaListController get() {
        // Providers are resolved in argument order. If one throws, the later ones are not called
        // and no controller is built. Nothing is cached, so two calls yield two controllers unless
        // the module returns a shared one.
        return provideController(
                module,
                controllerDependenciesProvider.get(),
                initializeProvider.get(),
                uploadProvider.get(),
                uploadRecommendedProvider.get(),
                navigatorProvider.get(),
                dispatcherProvider.get(),
                reducerProvider.get(),
                resourcesProvider.get());
    }
}
