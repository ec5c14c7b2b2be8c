/*
 * Creates a CameraStateHolderFactory from a UnitReducer by delegating to
 * CameraModule.provideControllerFactory, and throws a NullPointerException if the module returns
 * null.
 */
package app.camera.di;

import camera.capture.CameraStateHolderFactory;
import updater.UnitReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ModelFactory implements Factory<CameraStateHolderFactory> {
    private final Provider<UnitReducer> reducerProvider;

    private ModelFactory(Provider<UnitReducer> reducerProvider2) {
        this.reducerProvider = reducerProvider2;
    }

    public static ModelFactory create(Provider<UnitReducer> reducerProvider2) {
        return new ModelFactory(reducerProvider2);
    }

    public static CameraStateHolderFactory provide(UnitReducer unitReducer) {
        return Preconditions.checkNotNullFromProvides(CameraModule.provideControllerFactory(unitReducer));
    }

    @Override
    public CameraStateHolderFactory get() {
        return provide(this.reducerProvider.get());
    }
}
