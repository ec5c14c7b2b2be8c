/*
 * Assembles a TellaNexController by gathering twelve dependencies and passing them to
 * AutoModule.provideTellaNexController. They include the reducer, the init, observe and update
 * interactors, a TaskVariantState, a dispatcher and a map display manager. create() captures the
 * providers once, and get() resolves them in field order. get() then delegates to the static
 * provideTellaNexController, which guards against a null from the module. The same static method
 * lets callers that already hold the values build a controller without the providers.
 */
package app.tellanex.di;

import app.featuring.FeaturingManager;
import app.prefs.AppSettings;
import app.profile.GetCurrentProfile;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.platform.map.PlatformMapDisplayManager;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.torteDor.interactors.InitTellaNex;
import com.zalmefen.torteDor.interactors.ObserveSearchTellaNex;
import com.zalmefen.torteDor.interactors.TellaNexReducer;
import com.zalmefen.torteDor.interactors.TaskVariantState;
import com.zalmefen.torteDor.interactors.UpdateSearchTellaNex;
import com.zalmefen.torteDor.interactors.UpdateTellaNex;
import com.zalmefen.torteDor.presentation.TellaNexController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the TellaNexController from the module plus twelve providers. No instance is kept:
 * every get() reads all twelve providers and calls the module anew. Any sharing of the controller
 * or its parts therefore depends on how those providers and the module method are scoped.
 */
public final class TellaNexControllerFactory implements Factory<TellaNexController> {
    /**
     * Module instance whose provideTellaNexController performs the construction.
     */
    private final AutoModule module;

    /**
     * Supplies BaseControllerDependencies, the first argument to the module method.
     */
    private final Provider<BaseControllerDependencies> screenControllerProvider;

    /**
     * Whatever its name, this provider yields a CachedThreadPoolDispatcher, passed second.
     */
    private final Provider<CachedThreadPoolDispatcher> platformEnvironmentProvider;

    /**
     * Reducer source; TellaNexReducerFactory in this package provides this type from a DataLocker,
     * both repositories, TaskVariantState and AppSettings.
     */
    private final Provider<TellaNexReducer> reducerProvider;

    private final Provider<UpdateSearchTellaNex> updateSearchProvider;

    private final Provider<InitTellaNex> initProvider;

    private final Provider<ObserveSearchTellaNex> observeSearchProvider;

    /**
     * Yields TaskVariantState, the type TellaNexInteractorFactory provides from
     * TaskVariantPreferences.
     */
    private final Provider<TaskVariantState> interactorProvider;

    /**
     * Yields GetCurrentProfile, whatever the field name suggests.
     */
    private final Provider<GetCurrentProfile> analyticsProvider;

    /**
     * Yields AppSettings; the reducer receives an AppSettings through its own provider, separate
     * from this one.
     */
    private final Provider<AppSettings> navigatorProvider;

    private final Provider<UpdateTellaNex> updateProvider;

    /**
     * Yields FeaturingManager, whatever the field name suggests.
     */
    private final Provider<FeaturingManager> resourcesProvider;

    /**
     * Yields PlatformMapDisplayManager, the last argument to the module method.
     */
    private final Provider<PlatformMapDisplayManager> mapProvider;

    /**
     * Private, so instances come only from create(). It only stores references and calls no
     * provider, so nothing is resolved until get().
     */
    private TellaNexControllerFactory(AutoModule module,
                                         Provider<BaseControllerDependencies> screenControllerProvider,
                                         Provider<CachedThreadPoolDispatcher> platformEnvironmentProvider,
                                         Provider<TellaNexReducer> reducerProvider,
                                         Provider<UpdateSearchTellaNex> updateSearchProvider,
                                         Provider<InitTellaNex> initProvider,
                                         Provider<ObserveSearchTellaNex> observeSearchProvider,
                                         Provider<TaskVariantState> interactorProvider,
                                         Provider<GetCurrentProfile> analyticsProvider,
                                         Provider<AppSettings> navigatorProvider,
                                         Provider<UpdateTellaNex> updateProvider,
                                         Provider<FeaturingManager> resourcesProvider,
                                         Provider<PlatformMapDisplayManager> mapProvider) {
        this.module = module;
        this.screenControllerProvider = screenControllerProvider;
        this.platformEnvironmentProvider = platformEnvironmentProvider;
        this.reducerProvider = reducerProvider;
        this.updateSearchProvider = updateSearchProvider;
        this.initProvider = initProvider;
        this.observeSearchProvider = observeSearchProvider;
        this.interactorProvider = interactorProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
        this.updateProvider = updateProvider;
        this.resourcesProvider = resourcesProvider;
        this.mapProvider = mapProvider;
    }

    /**
     * Static entry point for wiring code. Each call returns a new factory, and two factories built
     * this way share only the providers passed in.
     */
    public static TellaNexControllerFactory create(AutoModule module,
                                                      Provider<BaseControllerDependencies> screenControllerProvider,
                                                      Provider<CachedThreadPoolDispatcher> platformEnvironmentProvider,
                                                      Provider<TellaNexReducer> reducerProvider,
                                                      Provider<UpdateSearchTellaNex> updateSearchProvider,
                                                      Provider<InitTellaNex> initProvider,
                                                      Provider<ObserveSearchTellaNex> observeSearchProvider,
                                                      Provider<TaskVariantState> interactorProvider,
                                                      Provider<GetCurrentProfile> analyticsProvider,
                                                      Provider<AppSettings> navigatorProvider,
                                                      Provider<UpdateTellaNex> updateProvider,
                                                      Provider<FeaturingManager> resourcesProvider,
                                                      Provider<PlatformMapDisplayManager> mapProvider) {
        return new TellaNexControllerFactory(module, screenControllerProvider, platformEnvironmentProvider, reducerProvider, updateSearchProvider, initProvider, observeSearchProvider, interactorProvider, analyticsProvider, navigatorProvider, updateProvider, resourcesProvider, mapProvider);
    }

    /**
     * Can be called without a factory instance. Arguments go positionally to
     * AutoModule.provideTellaNexController, so the order here, in create() and in get() must
     * follow that method's parameters. All twelve types differ, so a reordering fails to compile
     * rather than swapping values silently.
     */
    public static TellaNexController provideTellaNexController(AutoModule instance,
                                                                    BaseControllerDependencies screenController,
                                                                    CachedThreadPoolDispatcher platformEnvironment,
                                                                    TellaNexReducer reducer,
                                                                    UpdateSearchTellaNex updateSearch,
                                                                    InitTellaNex init,
                                                                    ObserveSearchTellaNex observeSearch,
                                                                    TaskVariantState interactor,
                                                                    GetCurrentProfile analytics,
                                                                    AppSettings navigator,
                                                                    UpdateTellaNex update,
                                                                    FeaturingManager resources,
                                                                    PlatformMapDisplayManager map) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // get() never hands a null controller to its caller.
        return Preconditions.checkNotNullFromProvides(instance.provideTellaNexController(screenController, platformEnvironment, reducer, updateSearch, init, observeSearch, interactor, analytics, navigator, update, resources, map));
    }

    @Override
    public TellaNexController get() {
        // Each of the twelve providers is read once per call, in field order. If one throws, the
        // providers before it have already run and the module is never reached.
        return provideTellaNexController(module, screenControllerProvider.get(), platformEnvironmentProvider.get(), reducerProvider.get(), updateSearchProvider.get(), initProvider.get(), observeSearchProvider.get(), interactorProvider.get(), analyticsProvider.get(), navigatorProvider.get(), updateProvider.get(), resourcesProvider.get(), mapProvider.get());
    }
}
