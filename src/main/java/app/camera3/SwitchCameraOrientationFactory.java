package app.camera3;

import app.camera4.CameraRepository;

import com.zalmefen.cameraImpl.page.camera.interactors.SwitchCameraOrientation;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A factory for creating SwitchCameraOrientation objects.
 */
public final class SwitchCameraOrientationFactory implements Factory<SwitchCameraOrientation> {
  
  /** The data locker. */
  private final Provider<DataLocker> dataLocker;

  /** The repository. */
  private final Provider<CameraRepository> repository;

  /**
   * Instantiates a new switch camera orientation factory.
   *
   * @param dataLocker the data locker
   * @param repository the repository
   */
  private SwitchCameraOrientationFactory(Provider<DataLocker> dataLocker, Provider<CameraRepository> repository) {
    this.dataLocker = dataLocker;
    this.repository = repository;
  }

  /**
   * Creates the factory.
   *
   * @param dataLocker the data locker
   * @param repository the repository
   * @return the switch camera orientation factory
   */
  public static SwitchCameraOrientationFactory create(Provider<DataLocker> dataLocker, Provider<CameraRepository> repository) {
    return new SwitchCameraOrientationFactory(dataLocker, repository);
  }

  /**
   * New instance.
   *
   * @param dataLocker the data locker
   * @param repository the repository
   * @return the switch camera orientation
   */
  public static SwitchCameraOrientation newInstance(DataLocker dataLocker, CameraRepository repository) {
    // This takes the same DataLocker and CameraRepository pair as CameraReducerFactory. Unlike
    // InitCameraFactory, it passes no orientation type.
    return Preconditions.checkNotNullFromProvides(CameraModule.createSwitchCameraOrientation(dataLocker, repository));
  }

  @Override
  public SwitchCameraOrientation get() {
    // Both suppliers are queried on every call, dataLocker first, and the module is called again
    // each time.
    return newInstance(dataLocker.get(), repository.get());
  }

}
