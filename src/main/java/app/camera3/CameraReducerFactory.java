package app.camera3;

import app.camera4.CameraRepository;

import com.zalmefen.cameraImpl.page.camera.interactors.CameraReducer;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * A factory for creating CameraReducer objects.
 */
public final class CameraReducerFactory implements d_2<CameraReducer> {
  
  /** The data locker. */
  private final j_2<DataLocker> dataLocker;

  /** The repository. */
  private final j_2<CameraRepository> repository;

  /**
   * Instantiates a new camera reducer factory.
   *
   * @param dataLocker the data locker
   * @param repository the repository
   */
  private CameraReducerFactory(j_2<DataLocker> dataLocker, j_2<CameraRepository> repository) {
    // This factory takes the same DataLocker and CameraRepository pair as InitCameraFactory and
    // SwitchCameraOrientationFactory. Whether the three share one repository depends on the
    // suppliers handed to each create call.
    this.dataLocker = dataLocker;
    this.repository = repository;
  }

  /**
   * Creates the factory.
   *
   * @param dataLocker the data locker
   * @param repository the repository
   * @return the camera reducer factory
   */
  public static CameraReducerFactory create(j_2<DataLocker> dataLocker, j_2<CameraRepository> repository) {
    return new CameraReducerFactory(dataLocker, repository);
  }

  /**
   * New instance.
   *
   * @param dataLocker the data locker
   * @param repository the repository
   * @return the camera reducer
   */
  public static CameraReducer newInstance(DataLocker dataLocker, CameraRepository repository) {
    return i_2.e(CameraModule.createCameraReducer(dataLocker, repository));
  }

  @Override
  public CameraReducer get() {
    // The module is called on every get, and dataLocker is queried before repository.
    return newInstance(dataLocker.get(), repository.get());
  }

}
