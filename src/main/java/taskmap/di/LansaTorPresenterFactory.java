/*
 * Produces a MapPresenterFactory from a LansaTorReducer. get() resolves the reducer on each call
 * and hands it to the static providePresenter. That method calls the module's providePresenter and
 * returns the result through Preconditions.e.
 */
package taskmap.di;

import com.zalmefen.torteDor.pages.map.interactors.LansaTorReducer;
import com.zalmefen.torteDor.pages.map.presentation.MapPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the MapPresenterFactory that the module builds from a LansaTorReducer.
 * LansaTorUpdaterFactory takes the same reducer type, so both get one reducer only if that
 * binding returns a single instance.
 */
public final class LansaTorPresenterFactory implements Factory<MapPresenterFactory> {
    private final LansaTorModule component;

    private final Provider<LansaTorReducer> reducerProvider;

    private LansaTorPresenterFactory(
            LansaTorModule component,
            Provider<LansaTorReducer> reducerProvider
    ) {
        this.component = component;
        this.reducerProvider = reducerProvider;
    }

    @Override
    public MapPresenterFactory get() {
        // A fresh reducer lookup happens on every call. The factory keeps neither the reducer nor
        // the object it returns.
        return providePresenter(
                component,
                reducerProvider.get()
        );
    }

    public static LansaTorPresenterFactory create(
            LansaTorModule component,
            Provider<LansaTorReducer> reducerProvider
    ) {
        return new LansaTorPresenterFactory(
                component,
                reducerProvider
        );
    }

    /**
     * Takes an already-resolved reducer, so a caller can hand the same instance to both this and
     * LansaTorUpdaterFactory.provideUpdater.
     */
    public static MapPresenterFactory providePresenter(
            LansaTorModule instance,
            LansaTorReducer reducer
    ) {
        return Preconditions.e(
                instance.providePresenter(
                        reducer
                )
        );
    }
}
