/*
 * Builds a LansaTorController from a LansaTorModule and fifteen providers. create only stores the
 * module and the providers. Each get() resolves every provider in field order and passes the
 * values to the static provideLansaTorController. That method calls the module's method of the
 * same name and returns the result through Preconditions.e. Several inputs are types that other
 * factories here produce: UiUpdater, UpdatePosition, UpdateLansaTorSelectedCluster,
 * UpdateLansaTorPosition and UpdateWhereIsUserNow. All fields are final and set once, so the
 * factory holds no state that changes between calls.
 */
package taskmap.di;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.presentation.updater.UiUpdater;
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.InitTaskFilterSettings;
import com.zalmefen.torteDor.pages.map.interactors.GetInfoForTaskOnMap;
import com.zalmefen.torteDor.pages.map.interactors.GetLansaTorSearchRequestUUID;
import com.zalmefen.torteDor.pages.map.interactors.LoadLansaTor;
import com.zalmefen.torteDor.pages.map.interactors.MapPrerequisitesChangedSubscription;
import com.zalmefen.torteDor.pages.map.interactors.UpdatePosition;
import com.zalmefen.torteDor.pages.map.interactors.UpdateLansaTorPosition;
import com.zalmefen.torteDor.pages.map.interactors.UpdateLansaTorSelectedCluster;
import com.zalmefen.torteDor.pages.map.interactors.UpdateWhereIsUserNow;
import com.zalmefen.torteDor.pages.map.presentation.LansaTorController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;
import formatting.ClusterDetailsFormatter;
import app.resources.ResourceProvider;

/**
 * Supplies a LansaTorController by resolving fifteen providers and handing their values, with
 * the held module, to LansaTorModule.provideLansaTorController. Nothing is kept between calls,
 * so every get() goes through the module again.
 */
public final class LansaTorControllerFactory implements Factory<LansaTorController> {
    /**
     * The module is held directly rather than through a provider, so the same module object is
     * used on every get().
     */
    private final LansaTorModule component;

    /**
     * Yields the BaseControllerDependencies, which is the first value after the module in
     * provideLansaTorController's argument list.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;

    /**
     * Yields a ClusterDetailsFormatter, which the static method receives under the parameter name
     * mapClusterPopupController.
     */
    private final Provider<ClusterDetailsFormatter> sessionProvider;

    /**
     * Yields a UiUpdater, the type LansaTorUpdaterFactory builds from a LansaTorReducer.
     */
    private final Provider<UiUpdater> updaterProvider;

    private final Provider<MapPrerequisitesChangedSubscription> prerequisitesSubscriptionProvider;

    /**
     * Yields an UpdatePosition, the type UpdatePositionFactory builds from LansaTorStorage and
     * LansaTorInteractorFactory also consumes.
     */
    private final Provider<UpdatePosition> updatePositionProvider;

    /**
     * Yields the UpdateLansaTorSelectedCluster type that UpdateSelectedClusterFactory builds from
     * a DataLocker and a LansaTorRepository.
     */
    private final Provider<UpdateLansaTorSelectedCluster> updateClusterProvider;

    private final Provider<GetInfoForTaskOnMap> infoForTaskProvider;

    /**
     * Yields a ResourceProvider, which the module method receives as mapSettingsRepository.
     */
    private final Provider<ResourceProvider> mapSettingsProvider;

    /**
     * Yields a FeaturingManager, which the module method receives as filterStateStorage.
     */
    private final Provider<FeaturingManager> filterStateProvider;

    private final Provider<InitTaskFilterSettings> filterSettingsProvider;

    /**
     * Yields a CachedThreadPoolDispatcher, which the module method receives as
     * uSessionThreadDispatcher.
     */
    private final Provider<CachedThreadPoolDispatcher> deviceLocationProvider;

    private final Provider<LoadLansaTor> loadTasksProvider;

    /**
     * Yields UpdateLansaTorPosition, the type LansaTorInteractorFactory builds from the
     * filter-settings mapper and an UpdatePosition.
     */
    private final Provider<UpdateLansaTorPosition> interactorProvider;

    /**
     * Yields UpdateWhereIsUserNow, the type UpdateWhereIsUserNowFactory builds from a DataLocker
     * and AppSettings.
     */
    private final Provider<UpdateWhereIsUserNow> whereIsUserNowProvider;

    private final Provider<GetLansaTorSearchRequestUUID> searchUuidProvider;

    /**
     * Private, so create is the only way to get an instance. Every provider has a distinct type
     * argument, so passing two of them in swapped positions here, in create or in get() fails to
     * compile rather than wiring the wrong value.
     */
    private LansaTorControllerFactory(
            LansaTorModule component,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<ClusterDetailsFormatter> sessionProvider,
            Provider<UiUpdater> updaterProvider,
            Provider<MapPrerequisitesChangedSubscription> prerequisitesSubscriptionProvider,
            Provider<UpdatePosition> updatePositionProvider,
            Provider<UpdateLansaTorSelectedCluster> updateClusterProvider,
            Provider<GetInfoForTaskOnMap> infoForTaskProvider,
            Provider<ResourceProvider> mapSettingsProvider,
            Provider<FeaturingManager> filterStateProvider,
            Provider<InitTaskFilterSettings> filterSettingsProvider,
            Provider<CachedThreadPoolDispatcher> deviceLocationProvider,
            Provider<LoadLansaTor> loadTasksProvider,
            Provider<UpdateLansaTorPosition> interactorProvider,
            Provider<UpdateWhereIsUserNow> whereIsUserNowProvider,
            Provider<GetLansaTorSearchRequestUUID> searchUuidProvider
    ) {
        // Only the providers themselves are stored, never their values, so no dependency is
        // resolved until get() runs.
        this.component = component;
        this.controllerProvider = controllerProvider;
        this.sessionProvider = sessionProvider;
        this.updaterProvider = updaterProvider;
        this.prerequisitesSubscriptionProvider = prerequisitesSubscriptionProvider;
        this.updatePositionProvider = updatePositionProvider;
        this.updateClusterProvider = updateClusterProvider;
        this.infoForTaskProvider = infoForTaskProvider;
        this.mapSettingsProvider = mapSettingsProvider;
        this.filterStateProvider = filterStateProvider;
        this.filterSettingsProvider = filterSettingsProvider;
        this.deviceLocationProvider = deviceLocationProvider;
        this.loadTasksProvider = loadTasksProvider;
        this.interactorProvider = interactorProvider;
        this.whereIsUserNowProvider = whereIsUserNowProvider;
        this.searchUuidProvider = searchUuidProvider;
    }

    @Override
    public LansaTorController get() {
        // Java evaluates these arguments left to right, so the providers are asked in field order
        // on every call. If one throws, the ones after it are never asked and no controller is
        // built.
        return provideLansaTorController(
                component,
                controllerProvider.get(),
                sessionProvider.get(),
                updaterProvider.get(),
                prerequisitesSubscriptionProvider.get(),
                updatePositionProvider.get(),
                updateClusterProvider.get(),
                infoForTaskProvider.get(),
                mapSettingsProvider.get(),
                filterStateProvider.get(),
                filterSettingsProvider.get(),
                deviceLocationProvider.get(),
                loadTasksProvider.get(),
                interactorProvider.get(),
                whereIsUserNowProvider.get(),
                searchUuidProvider.get()
        );
    }

    /**
     * Stores the providers without calling any of them, so building the factory does not yet
     * construct any dependency.
     */
    public static LansaTorControllerFactory create(
            LansaTorModule component,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<ClusterDetailsFormatter> sessionProvider,
            Provider<UiUpdater> updaterProvider,
            Provider<MapPrerequisitesChangedSubscription> prerequisitesSubscriptionProvider,
            Provider<UpdatePosition> updatePositionProvider,
            Provider<UpdateLansaTorSelectedCluster> updateClusterProvider,
            Provider<GetInfoForTaskOnMap> infoForTaskProvider,
            Provider<ResourceProvider> mapSettingsProvider,
            Provider<FeaturingManager> filterStateProvider,
            Provider<InitTaskFilterSettings> filterSettingsProvider,
            Provider<CachedThreadPoolDispatcher> deviceLocationProvider,
            Provider<LoadLansaTor> loadTasksProvider,
            Provider<UpdateLansaTorPosition> interactorProvider,
            Provider<UpdateWhereIsUserNow> whereIsUserNowProvider,
            Provider<GetLansaTorSearchRequestUUID> searchUuidProvider
    ) {
        return new LansaTorControllerFactory(
                component,
                controllerProvider,
                sessionProvider,
                updaterProvider,
                prerequisitesSubscriptionProvider,
                updatePositionProvider,
                updateClusterProvider,
                infoForTaskProvider,
                mapSettingsProvider,
                filterStateProvider,
                filterSettingsProvider,
                deviceLocationProvider,
                loadTasksProvider,
                interactorProvider,
                whereIsUserNowProvider,
                searchUuidProvider
        );
    }

    /**
     * Being public and static, this lets a caller that already holds all fifteen resolved values
     * build a controller without a factory instance. get() delegates here after resolving its
     * providers.
     */
    public static LansaTorController provideLansaTorController(
            LansaTorModule instance,
            BaseControllerDependencies controllerDependencies,
            ClusterDetailsFormatter mapClusterPopupController,
            UiUpdater uiUpdater,
            MapPrerequisitesChangedSubscription mapPrerequisitesChangedSubscription,
            UpdatePosition updatePosition,
            UpdateLansaTorSelectedCluster selectedCluster,
            GetInfoForTaskOnMap infoForTaskOnMap,
            ResourceProvider mapSettingsRepository,
            FeaturingManager filterStateStorage,
            InitTaskFilterSettings initFilterSettings,
            CachedThreadPoolDispatcher uSessionThreadDispatcher,
            LoadLansaTor loadLansaTor,
            UpdateLansaTorPosition updateCamera,
            UpdateWhereIsUserNow updateWhereIsUserNow,
            GetLansaTorSearchRequestUUID getLansaTorSearchRequestUUID
    ) {
        // The values are forwarded in the order they arrive, minus the module itself, and the
        // module's result is returned only through Preconditions.e.
        return Preconditions.e(
                instance.provideLansaTorController(
                        controllerDependencies,
                        mapClusterPopupController,
                        uiUpdater,
                        mapPrerequisitesChangedSubscription,
                        updatePosition,
                        selectedCluster,
                        infoForTaskOnMap,
                        mapSettingsRepository,
                        filterStateStorage,
                        initFilterSettings,
                        uSessionThreadDispatcher,
                        loadLansaTor,
                        updateCamera,
                        updateWhereIsUserNow,
                        getLansaTorSearchRequestUUID
                )
        );
    }
}
