/*
 * Produces a UiUpdater from a LansaTorReducer. get() resolves the reducer and calls the static
 * provideUpdater, which asks the module's provideUiUpdater and returns its value through
 * Preconditions.e.
 */
package taskmap.di;

import com.zalmefen.presentation.updater.UiUpdater;
import com.zalmefen.torteDor.pages.map.interactors.LansaTorReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a UiUpdater through the module's provideUiUpdater, built from a LansaTorReducer.
 * LansaTorControllerFactory also takes a UiUpdater, through its updaterProvider.
 */
public final class LansaTorUpdaterFactory implements Factory<UiUpdater> {
    private final LansaTorModule component;

    private final Provider<LansaTorReducer> reducerProvider;

    private LansaTorUpdaterFactory(
            LansaTorModule component,
            Provider<LansaTorReducer> reducerProvider
    ) {
        this.component = component;
        this.reducerProvider = reducerProvider;
    }

    @Override
    public UiUpdater get() {
        // The reducer is looked up on every call and not cached, so repeated get() calls build
        // through the module each time.
        return provideUpdater(
                component,
                reducerProvider.get()
        );
    }

    public static LansaTorUpdaterFactory create(
            LansaTorModule component,
            Provider<LansaTorReducer> reducerProvider
    ) {
        return new LansaTorUpdaterFactory(
                component,
                reducerProvider
        );
    }

    /**
     * Named provideUpdater while the module method is provideUiUpdater, so a rename on the module
     * must be mirrored in the call below. Callable directly with an existing reducer.
     */
    public static UiUpdater provideUpdater(
            LansaTorModule instance,
            LansaTorReducer reducer
    ) {
        return Preconditions.e(
                instance.provideUiUpdater(
                        reducer
                )
        );
    }
}
