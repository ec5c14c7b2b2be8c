package navigationmenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import navigationmenu.state.UserVerificationRepository;
import profile.GetCurrentProfile;

/**
 * Provides UserVerificationRepository through NavigationMenuModule.provideNavigationMenuGateway, written in the form of the other generated
 * factories of this graph. Nothing is cached here: each get() resolves its providers again.
 */
public final class UserVerificationRepositoryFactory implements Factory<UserVerificationRepository> {
  private final Provider<GetCurrentProfile> getCurrentProfileProvider;

  private UserVerificationRepositoryFactory(Provider<GetCurrentProfile> getCurrentProfileProvider) {
    this.getCurrentProfileProvider = getCurrentProfileProvider;
  }

  public static UserVerificationRepositoryFactory create(Provider<GetCurrentProfile> getCurrentProfileProvider) {
    return new UserVerificationRepositoryFactory(getCurrentProfileProvider);
  }

  public static UserVerificationRepository provideNavigationMenuGateway(GetCurrentProfile getCurrentProfile) {
    return Preconditions.checkNotNullFromProvides(NavigationMenuModule.provideNavigationMenuGateway(getCurrentProfile));
  }

  @Override
  public UserVerificationRepository get() {
    return provideNavigationMenuGateway(getCurrentProfileProvider.get());
  }
}
