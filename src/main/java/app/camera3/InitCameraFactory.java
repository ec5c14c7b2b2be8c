package app.camera3;

import app.camera4.CameraRepository;

import com.zalmefen.cameraImpl.page.camera.interactors.InitCamera;
import com.zalmefen.cameraImpl.types.CameraOrientationType;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A factory for creating InitCamera objects.
 */
public final class InitCameraFactory implements Factory<InitCamera> {
  
  /** The data locker. */
  private final Provider<DataLocker> dataLocker;

  /** The repository. */
  private final Provider<CameraRepository> repository;

  /** The orientation type. */
  private final Provider<CameraOrientationType> orientationType;

  /**
   * Instantiates a new init camera factory.
   *
   * @param dataLocker the data locker
   * @param repository the repository
   * @param orientationType the orientation type
   */
  private InitCameraFactory(Provider<DataLocker> dataLocker, Provider<CameraRepository> repository, Provider<CameraOrientationType> orientationType) {
    this.dataLocker = dataLocker;
    this.repository = repository;
    // orientationType is held as a supplier too, so the orientation is read only when get runs,
    // not when the factory is built.
    this.orientationType = orientationType;
  }

  /**
   * Creates the factory.
   *
   * @param dataLocker the data locker
   * @param repository the repository
   * @param orientationType the orientation type
   * @return the init camera factory
   */
  public static InitCameraFactory create(Provider<DataLocker> dataLocker, Provider<CameraRepository> repository, Provider<CameraOrientationType> orientationType) {
    return new InitCameraFactory(dataLocker, repository, orientationType);
  }

  /**
   * New instance.
   *
   * @param dataLocker the data locker
   * @param repository the repository
   * @param orientationType the orientation type
   * @return the init camera
   */
  public static InitCamera newInstance(DataLocker dataLocker, CameraRepository repository, CameraOrientationType orientationType) {
    // Among the camera interactor factories, only this one passes a CameraOrientationType into the
    // module. SwitchCameraOrientationFactory gets only the locker and the repository.
    return Preconditions.checkNotNullFromProvides(CameraModule.createInitCamera(dataLocker, repository, orientationType));
  }

  @Override
  public InitCamera get() {
    // On each call the suppliers are queried in order: dataLocker, repository, orientationType.
    return newInstance(dataLocker.get(), repository.get(), orientationType.get());
  }

}
