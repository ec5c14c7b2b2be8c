/*
 * Builds the verification status interactor from a UserVerificationRepository. get() reads the
 * provider and passes the result to NavigationMenuModule through provideVerificationStatus, which
 * throws NullPointerException on a null return.
 */
package navigationmenu;

import com.zalmefen.navigationMenuImpl.interactors.GetVerificationStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import navigationmenu.state.UserVerificationRepository;

public final class VerificationStatusFactory implements Factory<GetVerificationStatus> {
  private final Provider<UserVerificationRepository> userVerificationRepositoryProvider;

  private VerificationStatusFactory(
      Provider<UserVerificationRepository> userVerificationRepositoryProvider) {
    this.userVerificationRepositoryProvider = userVerificationRepositoryProvider;
  }

  public static VerificationStatusFactory create(
      Provider<UserVerificationRepository> userVerificationRepositoryProvider) {
    return new VerificationStatusFactory(userVerificationRepositoryProvider);
  }

  public static GetVerificationStatus provideVerificationStatus(
      UserVerificationRepository userVerificationRepository) {
    return Preconditions.checkNotNullFromProvides(NavigationMenuModule.provideGetVerificationStatus(userVerificationRepository));
  }

  @Override
  public GetVerificationStatus get() {
    // The repository provider is itself memoized and built from the GetCurrentProfile forwarder,
    // so repeated get() calls reuse one repository.
    return provideVerificationStatus(userVerificationRepositoryProvider.get());
  }
}
