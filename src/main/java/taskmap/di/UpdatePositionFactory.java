package taskmap.di;

import com.zalmefen.torteDor.pages.map.interactors.UpdatePosition;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskmap.LansaTorStorage;

/**
 * Supplies UpdatePosition built on LansaTorStorage. Both LansaTorControllerFactory and
 * LansaTorInteractorFactory take an UpdatePosition. This factory asks the module anew on each
 * get(), so the two see the same object only if scoping around it keeps one.
 */
public final class UpdatePositionFactory implements Factory<UpdatePosition> {
    private final LansaTorModule component;

    private final Provider<LansaTorStorage> localDataSourceProvider;

    private UpdatePositionFactory(
            LansaTorModule component,
            Provider<LansaTorStorage> localDataSourceProvider
    ) {
        this.component = component;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    @Override
    public UpdatePosition get() {
        return provideUpdatePosition(
                component,
                localDataSourceProvider.get()
        );
    }

    public static UpdatePositionFactory create(
            LansaTorModule component,
            Provider<LansaTorStorage> localDataSourceProvider
    ) {
        return new UpdatePositionFactory(
                component,
                localDataSourceProvider
        );
    }

    public static UpdatePosition provideUpdatePosition(
            LansaTorModule instance,
            LansaTorStorage lansaTorPositionLocalDataSource
    ) {
        return Preconditions.e(
                instance.provideUpdatePosition(
                        lansaTorPositionLocalDataSource
                )
        );
    }
}
