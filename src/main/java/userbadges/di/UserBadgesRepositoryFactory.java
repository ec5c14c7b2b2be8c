/*
 * Dagger factory that builds a UserBadgesRepository from a RepositoryDelegate through the module's
 * provideRepository. Each get() makes a new repository, and UserBadgesComponent wraps this factory
 * in DoubleCheck so one component keeps a single repository.
 */
package userbadges.di;

import com.zalmefen.data.repositories.RepositoryDelegate;

import app.badges2.UserBadgesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserBadgesRepositoryFactory implements Factory<UserBadgesRepository> {
  private final UserBadgesModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private UserBadgesRepositoryFactory(UserBadgesModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public UserBadgesRepository get() {
    return newInstance(module, repositoryDelegateProvider.get());
  }

  public static UserBadgesRepositoryFactory create(UserBadgesModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new UserBadgesRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static UserBadgesRepository newInstance(UserBadgesModule instance,
      RepositoryDelegate repositoryDelegate) {
    // A null repository from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(repositoryDelegate));
  }
}
