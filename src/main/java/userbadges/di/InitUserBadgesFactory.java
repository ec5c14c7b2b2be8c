/*
 * Dagger factory that makes InitUserBadges by passing a DataLocker and a UserBadgesRepository to
 * the module's provideInitUserBadges. create only stores the module and the two providers. Every
 * get() reads both providers and builds a new instance, so any reuse comes from a wrapper such as
 * the DoubleCheck in UserBadgesComponent.
 */
package userbadges.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.userProfileRedesignImpl.userBadges.interactors.InitUserBadges;

import app.badges2.UserBadgesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitUserBadgesFactory implements Factory<InitUserBadges> {
  private final UserBadgesModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<UserBadgesRepository> repositoryProvider;

  private InitUserBadgesFactory(UserBadgesModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<UserBadgesRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InitUserBadges get() {
    return newInstance(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static InitUserBadgesFactory create(UserBadgesModule module,
      Provider<DataLocker> dataLockerProvider, Provider<UserBadgesRepository> repositoryProvider) {
    return new InitUserBadgesFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static InitUserBadges newInstance(UserBadgesModule instance, DataLocker dataLocker,
      UserBadgesRepository userBadgesRepository) {
    // A null from the module method fails here with NullPointerException rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideInitUserBadges(dataLocker, userBadgesRepository));
  }
}
