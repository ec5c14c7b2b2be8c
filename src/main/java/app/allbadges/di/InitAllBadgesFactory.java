/*
 * Builds the InitAllBadges interactor from a BadgesRepository and a DataLocker: get() resolves
 * both providers, repository first, and passes them through the static provide() to
 * BadgesModule.BadgesFactories.initAllBadges.
 */
package app.allbadges.di;

import badges.BadgesRepository;
import com.zalmefen.allBadgesImpl.interactors.InitAllBadges;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitAllBadgesFactory implements Factory<InitAllBadges> {
  private final Provider<BadgesRepository> repositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private InitAllBadgesFactory(Provider<BadgesRepository> repositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static InitAllBadgesFactory create(Provider<BadgesRepository> repositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    return new InitAllBadgesFactory(repositoryProvider, dataLockerProvider);
  }

  /**
   * The static form lets callers that already hold both dependencies skip the providers; a null
   * from the module method becomes a NullPointerException.
   */
  public static InitAllBadges provide(BadgesRepository repository, DataLocker dataLocker) {
    return Preconditions.checkNotNullFromProvides(BadgesModule.BadgesFactories.initAllBadges(repository, dataLocker));
  }

  @Override
  @SuppressWarnings("NullableProblems")
  public InitAllBadges get() {
    return provide(repositoryProvider.get(), dataLockerProvider.get());
  }
}
