/*
 * Supplies the camera UnitReducer from CameraModule.provideCameraMainReducer, which takes no
 * inputs, through one shared factory instance.
 */
package app.camera.di;

import updater.UnitReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<UnitReducer> {

    /**
     * Holder defers creating INSTANCE until getInstance() first runs, and JVM class initialization
     * makes that creation happen once across threads.
     */
    private static final class Holder {
        static final ServiceFactory INSTANCE = new ServiceFactory();
    }

    public static ServiceFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static UnitReducer provide() {
        return Preconditions.checkNotNullFromProvides(CameraModule.provideCameraMainReducer());
    }

    @Override
    public UnitReducer get() {
        return provide();
    }
}
