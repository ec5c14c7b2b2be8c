package app.camera3;

import app.camera4.CameraRepository;

import com.zalmefen.cameraImpl.page.camera.interactors.CameraReducer;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A factory for creating CameraReducer objects.
 */
public final class CameraReducerFactory implements Factory<CameraReducer> {
  
  /** The data locker. */
  private final Provider<DataLocker> dataLocker;

  /** The repository. */
  private final Provider<CameraRepository> repository;

  /**
   * Instantiates a new camera reducer factory.
   *
   * @param dataLocker the data locker
   * @param repository the repository
   */
  private CameraReducerFactory(Provider<DataLocker> dataLocker, Provider<CameraRepository> repository) {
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
  public static CameraReducerFactory create(Provider<DataLocker> dataLocker, Provider<CameraRepository> repository) {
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
    return Preconditions.checkNotNullFromProvides(CameraModule.createCameraReducer(dataLocker, repository));
  }

  @Override
  public CameraReducer get() {
    // The module is called on every get, and dataLocker is queried before repository.
    return newInstance(dataLocker.get(), repository.get());
  }

}
