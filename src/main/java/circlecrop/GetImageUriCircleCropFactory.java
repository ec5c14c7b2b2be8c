/*
 * Dagger factory for GetImageUriCircleCrop, built from a DataLocker and a CircleCropRepository.
 * get resolves both providers, the locker first, and passes them to
 * CircleCropProviders.provideImageUri.
 */
package circlecrop;

import app.circlecrop.CircleCropRepository;
import com.zalmefen.circleCropImpl.interactors.GetImageUriCircleCrop;
import com.zalmefen.data.repositories.DataLocker;

public final class GetImageUriCircleCropFactory implements dagger.internal.Factory<GetImageUriCircleCrop> {
  private final dagger.internal.Provider<DataLocker> lockerProvider;

  private final dagger.internal.Provider<CircleCropRepository> repositoryProvider;

  private GetImageUriCircleCropFactory(dagger.internal.Provider<DataLocker> lockerProvider,
      dagger.internal.Provider<CircleCropRepository> repositoryProvider) {
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Both dependencies are fetched anew on every get, so any sharing of the locker or repository
   * with other interactors depends on how their providers are scoped.
   */
  @Override
  public GetImageUriCircleCrop get() {
    return provideImageUri(lockerProvider.get(), repositoryProvider.get());
  }

  public static GetImageUriCircleCropFactory create(
      dagger.internal.Provider<DataLocker> lockerProvider,
      dagger.internal.Provider<CircleCropRepository> repositoryProvider) {
    return new GetImageUriCircleCropFactory(lockerProvider, repositoryProvider);
  }

  /**
   * A null result from CircleCropProviders.provideImageUri surfaces here as a
   * NullPointerException.
   */
  public static GetImageUriCircleCrop provideImageUri(DataLocker locker,
      CircleCropRepository repository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CircleCropProviders.provideImageUri(locker, repository));
  }
}
