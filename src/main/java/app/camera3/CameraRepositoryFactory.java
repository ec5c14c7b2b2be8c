package app.camera3;

import app.camera4.CameraRepository;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * A factory for creating CameraRepository objects.
 */
public final class CameraRepositoryFactory implements d_2<CameraRepository> {
  
  /** The repository delegate. */
  private final j_2<RepositoryDelegate> repositoryDelegate;

  /**
   * Instantiates a new camera repository factory.
   *
   * @param repositoryDelegate the repository delegate
   */
  private CameraRepositoryFactory(j_2<RepositoryDelegate> repositoryDelegate) {
    this.repositoryDelegate = repositoryDelegate;
  }

  /**
   * Creates the factory.
   *
   * @param repositoryDelegate the repository delegate
   * @return the camera repository factory
   */
  public static CameraRepositoryFactory create(j_2<RepositoryDelegate> repositoryDelegate) {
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
    return i_2.e(CameraModule.createCameraRepository(repositoryDelegate));
  }

  @Override
  public CameraRepository get() {
    // A delegate is fetched and the module is called again on every get. Repeated calls therefore
    // share a repository only if the module or delegate supplier arranges it.
    return newInstance(repositoryDelegate.get());
  }

}
