/*
 * Builds the AllBadgesUiStateReducer: get() resolves a DataLocker and a BadgesRepository from its
 * two providers and hands them, in that order, through the static provide() to
 * BadgesModule.BadgesFactories.allBadgesUiStateReducer.
 */
package app.allbadges.di;

import badges.BadgesRepository;
import com.zalmefen.allBadgesImpl.presentation.AllBadgesUiStateReducer;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AllBadgesUiStateReducerFactory implements Factory<AllBadgesUiStateReducer> {
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<BadgesRepository> repositoryProvider;

  private AllBadgesUiStateReducerFactory(Provider<DataLocker> dataLockerProvider,
      Provider<BadgesRepository> repositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static AllBadgesUiStateReducerFactory create(Provider<DataLocker> dataLockerProvider,
      Provider<BadgesRepository> repositoryProvider) {
    return new AllBadgesUiStateReducerFactory(dataLockerProvider, repositoryProvider);
  }

  /**
   * Static entry used by get(); a null from the module method fails with a NullPointerException
   * rather than being returned.
   */
  public static AllBadgesUiStateReducer provide(DataLocker dataLocker, BadgesRepository repository) {
    return Preconditions.checkNotNullFromProvides(BadgesModule.BadgesFactories.allBadgesUiStateReducer(dataLocker, repository));
  }

  @Override
  @SuppressWarnings("NullableProblems")
  public AllBadgesUiStateReducer get() {
    // Each call resolves both providers again, so the reducer is reused only if the caller wraps
    // this factory, as DaggerAllBadgesComponent does with DoubleCheck.
    return provide(dataLockerProvider.get(), repositoryProvider.get());
  }
}
