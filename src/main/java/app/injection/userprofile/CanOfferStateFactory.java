/*
 * Produces a GetCanOfferTaskOrDraneZaState for Dagger. On each get() it reads a DataLocker and a
 * UserProfileRepository from their providers and passes them, with the stored UserProfileModule,
 * to the module's provideGetCanOfferTaskOrDraneZaState. The user profile component wraps this
 * factory's create() result with c_2.b and feeds it to the controller.
 */
package app.injection.userprofile;

import app.repository.UserProfileRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.userProfileImpl.domain.interactors.GetCanOfferTaskOrDraneZaState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CanOfferStateFactory implements Factory<GetCanOfferTaskOrDraneZaState> {
  private final UserProfileModule module;

  private final Provider<DataLocker> locker;

  /**
   * Despite its name, this supplies the UserProfileRepository, not a status value.
   */
  private final Provider<UserProfileRepository> statusSource;

  private CanOfferStateFactory(UserProfileModule module, Provider<DataLocker> locker,
      Provider<UserProfileRepository> statusSource) {
    this.module = module;
    this.locker = locker;
    this.statusSource = statusSource;
  }

  @Override
  public GetCanOfferTaskOrDraneZaState get() {
    return provideCanOfferState(module, locker.get(), statusSource.get());
  }

  public static CanOfferStateFactory create(UserProfileModule module,
      Provider<DataLocker> locker, Provider<UserProfileRepository> statusSource) {
    return new CanOfferStateFactory(module, locker, statusSource);
  }

  public static GetCanOfferTaskOrDraneZaState provideCanOfferState(
      UserProfileModule instance, DataLocker locker, UserProfileRepository statusSource) {
    return Preconditions.e(instance.provideGetCanOfferTaskOrDraneZaState(locker, statusSource));
  }
}
