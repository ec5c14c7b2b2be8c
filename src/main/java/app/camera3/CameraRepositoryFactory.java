package app.camera3;

import app.camera4.CameraRepository;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A factory for creating CameraRepository objects.
 */
public final class CameraRepositoryFactory implements Factory<CameraRepository> {
  
  /** The repository delegate. */
  private final Provider<RepositoryDelegate> repositoryDelegate;

  /**
   * Instantiates a new camera repository factory.
   *
   * @param repositoryDelegate the repository delegate
   */
  private CameraRepositoryFactory(Provider<RepositoryDelegate> repositoryDelegate) {
    this.repositoryDelegate = repositoryDelegate;
  }

  /**
   * Creates the factory.
   *
   * @param repositoryDelegate the repository delegate
   * @return the camera repository factory
   */
  public static CameraRepositoryFactory create(Provider<RepositoryDelegate> repositoryDelegate) {
    return new CameraRepositoryFactory(repositoryDelegate);
  }

  /**
   * New instance.
   *
   * @param repositoryDelegate the repository delegate
   * @return the camera repository
   */
  public static CameraRepository newInstance(RepositoryDelegate repositoryDelegate) {
    // The module turns the delegate into a CameraRepository. That result passes through e before
    // it is returned.
    return Preconditions.checkNotNullFromProvides(CameraModule.createCameraRepository(repositoryDelegate));
  }

  @Override
  public CameraRepository get() {
    // A delegate is fetched and the module is called again on every get. Repeated calls therefore
    // share a repository only if the module or delegate supplier arranges it.
    return newInstance(repositoryDelegate.get());
  }

}
