/*
 * Builds the profile-screen GetCertificates interactor, the userProfileImpl type rather than the
 * network one with the same simple name. On each get() it fetches a DataLocker and a
 * UserProfileRepository and passes both to UserProfileModule.provideGetCertificates.
 */
package app.injection.userprofile;

import app.repository.UserProfileRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.userProfileImpl.domain.interactors.GetCertificates;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetCertificatesFactory implements Factory<GetCertificates> {
  private final UserProfileModule module;

  private final Provider<DataLocker> locker;

  private final Provider<UserProfileRepository> statusSource;

  private GetCertificatesFactory(UserProfileModule module, Provider<DataLocker> locker,
      Provider<UserProfileRepository> statusSource) {
    this.module = module;
    this.locker = locker;
    this.statusSource = statusSource;
  }

  @Override
  public GetCertificates get() {
    return provideGetCertificates(module, locker.get(), statusSource.get());
  }

  public static GetCertificatesFactory create(UserProfileModule module,
      Provider<DataLocker> locker, Provider<UserProfileRepository> statusSource) {
    return new GetCertificatesFactory(module, locker, statusSource);
  }

  /**
   * Static, so a caller already holding the module, locker and repository can build the interactor
   * without providers. The module's result goes through Preconditions.e before it is returned.
   */
  public static GetCertificates provideGetCertificates(UserProfileModule instance,
      DataLocker locker, UserProfileRepository statusSource) {
    return Preconditions.e(instance.provideGetCertificates(locker, statusSource));
  }
}
