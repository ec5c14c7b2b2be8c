package app.injection3;

import com.zalmefen.cameraImpl.android.CameraHostFragment;

import camera.capture.CameraController2;

public final class CameraInjector {

    /**
     * Stores presenter in host.controller unchecked, so a null is stored as is.
     */
    public static void injectPresenter(CameraHostFragment host,
                                       CameraController2 presenter) {
        host.controller = presenter;
    }
}
