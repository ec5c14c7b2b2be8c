/*
 * Dagger factory that builds a UserBadgesUiStateReducer by calling the module's
 * provideUiStateReducer with a DataLocker, a UserBadgesRepository and a ResourceProvider. create
 * only records the module and the three providers. Each get() reads the providers and returns a
 * new reducer, leaving reuse to the DoubleCheck wrapper that UserBadgesComponent puts around this
 * factory.
 */
package userbadges.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.userProfileRedesignImpl.userBadges.presentation.UserBadgesUiStateReducer;

import app.badges2.UserBadgesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

public final class UserBadgesReducerFactory implements Factory<UserBadgesUiStateReducer> {
  private final UserBadgesModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<UserBadgesRepository> repositoryProvider;

  private final Provider<ResourceProvider> userSessionProvider;

  private UserBadgesReducerFactory(UserBadgesModule module, Provider<DataLocker> dataLockerProvider,
      Provider<UserBadgesRepository> repositoryProvider,
      Provider<ResourceProvider> userSessionProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public UserBadgesUiStateReducer get() {
    // Arguments are evaluated left to right, data locker first, so a provider that throws stops
    // the later providers from being asked.
    return newInstance(module, dataLockerProvider.get(), repositoryProvider.get(), userSessionProvider.get());
  }

  public static UserBadgesReducerFactory create(UserBadgesModule module,
      Provider<DataLocker> dataLockerProvider, Provider<UserBadgesRepository> repositoryProvider,
      Provider<ResourceProvider> userSessionProvider) {
    return new UserBadgesReducerFactory(module, dataLockerProvider, repositoryProvider, userSessionProvider);
  }

  public static UserBadgesUiStateReducer newInstance(UserBadgesModule instance,
      DataLocker dataLocker, UserBadgesRepository userBadgesRepository,
      ResourceProvider resourceProvider) {
    // A null reducer from the module fails here with NullPointerException rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideUiStateReducer(dataLocker, userBadgesRepository, resourceProvider));
  }
}
