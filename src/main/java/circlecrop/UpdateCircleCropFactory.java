/*
 * Dagger factory for UpdateCircleCrop, built from a DataLocker and a CircleCropRepository, the
 * same pair GetImageUriCircleCropFactory takes. Each get resolves both providers and calls
 * CircleCropProviders.provideUpdate through the static provideUpdate.
 */
package circlecrop;

import app.circlecrop.CircleCropRepository;
import com.zalmefen.circleCropImpl.interactors.UpdateCircleCrop;
import com.zalmefen.data.repositories.DataLocker;

public final class UpdateCircleCropFactory implements dagger.internal.Factory<UpdateCircleCrop> {
  private final dagger.internal.Provider<DataLocker> lockerProvider;

  private final dagger.internal.Provider<CircleCropRepository> repositoryProvider;

  private UpdateCircleCropFactory(dagger.internal.Provider<DataLocker> lockerProvider,
      dagger.internal.Provider<CircleCropRepository> repositoryProvider) {
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * No instance is kept between calls. Every get builds again through
   * CircleCropProviders.provideUpdate with freshly resolved dependencies.
   */
  @Override
  public UpdateCircleCrop get() {
    return provideUpdate(lockerProvider.get(), repositoryProvider.get());
  }

  public static UpdateCircleCropFactory create(dagger.internal.Provider<DataLocker> lockerProvider,
      dagger.internal.Provider<CircleCropRepository> repositoryProvider) {
    return new UpdateCircleCropFactory(lockerProvider, repositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if CircleCropProviders.provideUpdate
   * returns null.
   */
  public static UpdateCircleCrop provideUpdate(DataLocker locker, CircleCropRepository repository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CircleCropProviders.provideUpdate(locker, repository));
  }
}
