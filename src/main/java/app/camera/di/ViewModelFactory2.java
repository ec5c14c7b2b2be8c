/*
 * Turns the CameraController2 from its provider into a CameraOutputListener via
 * CameraModule.provideCameraControllerInterface, and rejects a null result with a
 * NullPointerException.
 */
package app.camera.di;

import camera.capture.CameraController2;
import camera.capture.CameraOutputListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelFactory2 implements Factory<CameraOutputListener> {
    private final Provider<CameraController2> cameraControllerProvider;

    private ViewModelFactory2(Provider<CameraController2> cameraControllerProvider2) {
        this.cameraControllerProvider = cameraControllerProvider2;
    }

    public static ViewModelFactory2 create(Provider<CameraController2> cameraControllerProvider2) {
        return new ViewModelFactory2(cameraControllerProvider2);
    }

    public static CameraOutputListener provide(CameraController2 cameraController) {
        return Preconditions.checkNotNullFromProvides(CameraModule.provideCameraControllerInterface(cameraController));
    }

    @Override
    public CameraOutputListener get() {
        return provide(this.cameraControllerProvider.get());
    }
}
