/*
 * Supplies GetProfile to Dagger. create() only stores the module and two providers, and nothing is
 * fetched until get() reads a DataLocker and a UserProfileRepository and forwards them to
 * UserProfileModule.provideGetProfile.
 */
package app.injection.userprofile;

import app.repository.UserProfileRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.userProfileImpl.domain.interactors.GetProfile;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetProfileFactory implements Factory<GetProfile> {
  private final UserProfileModule module;

  private final Provider<DataLocker> locker;

  private final Provider<UserProfileRepository> statusSource;

  private GetProfileFactory(UserProfileModule module, Provider<DataLocker> locker,
      Provider<UserProfileRepository> statusSource) {
    this.module = module;
    this.locker = locker;
    this.statusSource = statusSource;
  }

  @Override
  public GetProfile get() {
    return provideGetProfile(module, locker.get(), statusSource.get());
  }

  public static GetProfileFactory create(UserProfileModule module, Provider<DataLocker> locker,
      Provider<UserProfileRepository> statusSource) {
    return new GetProfileFactory(module, locker, statusSource);
  }

  /**
   * Usable without Dagger when both dependencies already exist; it adds nothing beyond the module
   * call and Preconditions.e.
   */
  public static GetProfile provideGetProfile(UserProfileModule instance, DataLocker locker,
      UserProfileRepository statusSource) {
    return Preconditions.e(instance.provideGetProfile(locker, statusSource));
  }
}
