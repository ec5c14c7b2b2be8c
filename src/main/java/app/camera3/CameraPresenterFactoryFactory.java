package app.camera3;

import com.zalmefen.cameraImpl.page.camera.interactors.CameraReducer;
import com.zalmefen.cameraImpl.page.camera.presentation.CameraPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A factory for creating CameraPresenterFactory objects.
 */
public final class CameraPresenterFactoryFactory implements Factory<CameraPresenterFactory> {
  
  /** The reducer. */
  private final Provider<CameraReducer> reducer;

  /**
   * Instantiates a new camera presenter factory.
   *
   * @param reducer the reducer
   */
  private CameraPresenterFactoryFactory(Provider<CameraReducer> reducer) {
    this.reducer = reducer;
  }

  /**
   * Creates the factory.
   *
   * @param reducer the reducer
   * @return the camera presenter factory
   */
  public static CameraPresenterFactoryFactory create(Provider<CameraReducer> reducer) {
    return new CameraPresenterFactoryFactory(reducer);
  }

  /**
   * New instance.
   *
   * @param reducer the reducer
   * @return the camera presenter
   */
  public static CameraPresenterFactory newInstance(
      CameraReducer reducer) {
    // The module method returns the page's presenter factory; a null from it throws here.
    return Preconditions.checkNotNullFromProvides(CameraModule.createCameraPresenterFactory(reducer));
  }

  @Override
  public CameraPresenterFactory get() {
    // A reducer is fetched on every call, so each presenter gets whatever that supplier returns at
    // that moment.
    return newInstance(reducer.get());
  }

}
