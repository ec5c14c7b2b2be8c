package app.camera3;

import com.zalmefen.cameraImpl.page.camera.interactors.CameraReducer;
import com.zalmefen.cameraImpl.page.camera.presentation.CameraPresenter;

import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * A factory for creating CameraPresenter objects.
 */
public final class CameraPresenterFactory implements d_2<CameraPresenter> {
  
  /** The reducer. */
  private final j_2<CameraReducer> reducer;

  /**
   * Instantiates a new camera presenter factory.
   *
   * @param reducer the reducer
   */
  private CameraPresenterFactory(j_2<CameraReducer> reducer) {
    this.reducer = reducer;
  }

  /**
   * Creates the factory.
   *
   * @param reducer the reducer
   * @return the camera presenter factory
   */
  public static CameraPresenterFactory create(j_2<CameraReducer> reducer) {
    return new CameraPresenterFactory(reducer);
  }

  /**
   * New instance.
   *
   * @param reducer the reducer
   * @return the camera presenter
   */
  public static CameraPresenter newInstance(
      CameraReducer reducer) {
    // The module method is named createCameraPresenterFactory but returns the CameraPresenter
    // itself. That presenter passes through e before it is returned.
    return i_2.e(CameraModule.createCameraPresenterFactory(reducer));
  }

  @Override
  public CameraPresenter get() {
    // A reducer is fetched on every call, so each presenter gets whatever that supplier returns at
    // that moment.
    return newInstance(reducer.get());
  }

}
