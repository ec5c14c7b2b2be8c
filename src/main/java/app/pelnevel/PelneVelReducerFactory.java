/*
 * Produces a PelneVelReducer from five inputs taken from their providers: a DataLocker, a
 * CategoryPinIconCache, a PelneVelRepository, a ServerUrlResolver and a PlatformMapDisplayManager.
 * These are passed to createReducer on the stored module. get() is the provider path and
 * provideReducer is the static path for ready instances; both end in the same createReducer call
 * and the same null check. Nothing is memoized here, so each get() calls createReducer once more.
 */
package app.pelnevel;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.platform.map.PlatformMapDisplayManager;
import com.zalmefen.taskCardImpl.pages.pelneVel.data.PelneVelRepository;
import com.zalmefen.taskCardImpl.pages.pelneVel.interactors.PelneVelReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.imageLoading.CategoryPinIconCache;

/**
 * Builds the PelneVelReducer through the module's createReducer. The
 * CategoryPinIconCache provider is held in taskDetailsRepositoryProvider and becomes
 * createReducer's second argument. Keep the field, the parameter and the argument positions
 * aligned when editing.
 */
public final class PelneVelReducerFactory implements Factory<PelneVelReducer> {
    private final PelneVelModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<CategoryPinIconCache> taskDetailsRepositoryProvider;
    /**
     * Supplies the PelneVelRepository that reaches createReducer as its third argument, data.
     */
    private final Provider<PelneVelRepository> dataProvider;
    private final Provider<ServerUrlResolver> serverUrlProvider;
    /**
     * The map display manager goes last to createReducer; a new dependency added to the module
     * method must be placed here in the matching position.
     */
    private final Provider<PlatformMapDisplayManager> mapProvider;

    private PelneVelReducerFactory(PelneVelModule module,
                                              Provider<DataLocker> dataLockerProvider,
                                              Provider<CategoryPinIconCache> taskDetailsRepositoryProvider,
                                              Provider<PelneVelRepository> dataProvider,
                                              Provider<ServerUrlResolver> serverUrlProvider,
                                              Provider<PlatformMapDisplayManager> mapProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.taskDetailsRepositoryProvider = taskDetailsRepositoryProvider;
        this.dataProvider = dataProvider;
        this.serverUrlProvider = serverUrlProvider;
        this.mapProvider = mapProvider;
    }

    public static PelneVelReducerFactory create(PelneVelModule module,
                                                           Provider<DataLocker> dataLockerProvider,
                                                           Provider<CategoryPinIconCache> taskDetailsRepositoryProvider,
                                                           Provider<PelneVelRepository> dataProvider,
                                                           Provider<ServerUrlResolver> serverUrlProvider,
                                                           Provider<PlatformMapDisplayManager> mapProvider) {
        return new PelneVelReducerFactory(module, dataLockerProvider, taskDetailsRepositoryProvider, dataProvider, serverUrlProvider, mapProvider);
    }

    /**
     * The parameter named repository receives the CategoryPinIconCache, not a repository; the
     * PelneVelRepository arrives as data.
     */
    public static PelneVelReducer provideReducer(PelneVelModule instance,
                                                            DataLocker dataLocker,
                                                            CategoryPinIconCache repository,
                                                            PelneVelRepository data,
                                                            ServerUrlResolver serverUrlResolver,
                                                            PlatformMapDisplayManager map) {
        // If createReducer returns null, checkNotNullFromProvides throws NullPointerException, so
        // callers never receive a null reducer.
        return Preconditions.checkNotNullFromProvides(instance.createReducer(dataLocker, repository, data, serverUrlResolver, map));
    }

    @Override
    public PelneVelReducer get() {
        // Providers are evaluated left to right in this call, so an exception from
        // dataLockerProvider stops the remaining four from being asked, and createReducer is not
        // reached.
        return provideReducer(module, dataLockerProvider.get(), taskDetailsRepositoryProvider.get(), dataProvider.get(), serverUrlProvider.get(), mapProvider.get());
    }
}
