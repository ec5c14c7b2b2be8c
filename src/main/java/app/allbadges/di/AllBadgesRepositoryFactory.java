/*
 * Builds the BadgesRepository for the all-badges graph: get() pulls a RepositoryDelegate from its
 * provider and passes it to provide(), which delegates to
 * BadgesModule.BadgesFactories.allBadgesRepository.
 */
package app.allbadges.di;

import badges.BadgesRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AllBadgesRepositoryFactory implements Factory<BadgesRepository> {
  private final Provider<RepositoryDelegate> delegateProvider;

  private AllBadgesRepositoryFactory(Provider<RepositoryDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static AllBadgesRepositoryFactory create(Provider<RepositoryDelegate> delegateProvider) {
    return new AllBadgesRepositoryFactory(delegateProvider);
  }

  /**
   * Can be called without a factory instance; Dagger's checkNotNullFromProvides turns a null
   * result from the module method into a NullPointerException.
   */
  public static BadgesRepository provide(RepositoryDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(BadgesModule.BadgesFactories.allBadgesRepository(delegate));
  }

  @Override
  @SuppressWarnings("NullableProblems")
  public BadgesRepository get() {
    return provide(delegateProvider.get());
  }
}
