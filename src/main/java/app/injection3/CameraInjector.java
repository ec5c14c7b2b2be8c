package app.injection3;

import com.zalmefen.cameraImpl.android.CameraHostFragment;

import camera.capture.CameraController2;
import ds0.a_2;

public final class CameraInjector
        implements a_2<CameraHostFragment> {

    /**
     * Stores presenter in host.router unchecked, so a null is stored as is.
     */
    public static void injectPresenter(CameraHostFragment host,
                                       CameraController2 presenter) {
        host.router = presenter;
    }
}
