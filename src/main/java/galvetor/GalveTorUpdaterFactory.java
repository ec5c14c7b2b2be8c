/*
 * Creates the UiUpdater by giving the module's provideUpdater a reducer from reducerProvider.
 */
package galvetor;

import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.GalveTorReducer;
import com.zalmefen.presentation.updater.UiUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GalveTorUpdaterFactory implements Factory<UiUpdater> {

    private final GalveTorModule galveTorModule;
    /**
     * In the component this is the cached reducer that the binder factory also uses.
     */
    private final Provider<GalveTorReducer> reducerProvider;

    private GalveTorUpdaterFactory(GalveTorModule galveTorModule,
                                     Provider<GalveTorReducer> reducerProvider) {
        this.galveTorModule = galveTorModule;
        this.reducerProvider = reducerProvider;
    }

    public static GalveTorUpdaterFactory create(GalveTorModule galveTorModule,
                                                  Provider<GalveTorReducer> reducerProvider) {
        return new GalveTorUpdaterFactory(galveTorModule, reducerProvider);
    }

    public static UiUpdater provideUpdater(GalveTorModule instance,
                                           GalveTorReducer reducer) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideUpdater(reducer));
    }

    @Override
    public UiUpdater get() {
        // Looks up the reducer on every call; caching the updater is left to the component's
        // DoubleCheck.
        return provideUpdater(galveTorModule, reducerProvider.get());
    }
}
