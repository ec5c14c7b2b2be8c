/*
 * Builds a GetGallery interactor for Dagger from the stored UserProfileModule plus a DataLocker
 * and a UserProfileRepository, both fetched from their providers on every get().
 */
package app.injection.userprofile;

import app.repository.UserProfileRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.userProfileImpl.domain.interactors.GetGallery;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetGalleryFactory implements Factory<GetGallery> {
  private final UserProfileModule module;

  private final Provider<DataLocker> locker;

  /**
   * Holds the UserProfileRepository provider; the name does not match the type it supplies.
   */
  private final Provider<UserProfileRepository> statusSource;

  private GetGalleryFactory(UserProfileModule module, Provider<DataLocker> locker,
      Provider<UserProfileRepository> statusSource) {
    this.module = module;
    this.locker = locker;
    this.statusSource = statusSource;
  }

  @Override
  public GetGallery get() {
    // Java evaluates the arguments left to right, so the locker is read before the repository,
    // matching provideGetGallery's parameter order.
    return provideGetGallery(module, locker.get(), statusSource.get());
  }

  public static GetGalleryFactory create(UserProfileModule module,
      Provider<DataLocker> locker, Provider<UserProfileRepository> statusSource) {
    return new GetGalleryFactory(module, locker, statusSource);
  }

  public static GetGallery provideGetGallery(UserProfileModule instance, DataLocker locker,
      UserProfileRepository statusSource) {
    return Preconditions.e(instance.provideGetGallery(locker, statusSource));
  }
}
