/*
 * Builds the LoadAllBadges interactor from three dependencies: a BadgesRepository, a DataLocker
 * and the GetAllBadges network service. get() resolves the providers in that order and passes the
 * results to the static provide(), which delegates to BadgesModule.BadgesFactories.loadAllBadges
 * and rejects a null result.
 */
package app.allbadges.di;

import badges.BadgesRepository;
import com.zalmefen.allBadgesImpl.interactors.LoadAllBadges;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.service.GetAllBadges;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoadAllBadgesFactory implements Factory<LoadAllBadges> {
  private final Provider<BadgesRepository> repositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<GetAllBadges> getAllBadgesProvider;

  private LoadAllBadgesFactory(Provider<BadgesRepository> repositoryProvider,
      Provider<DataLocker> dataLockerProvider, Provider<GetAllBadges> getAllBadgesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.getAllBadgesProvider = getAllBadgesProvider;
  }

  /**
   * Only stores the three providers; none of them is called until get(), so the service is not
   * fetched at graph setup.
   */
  public static LoadAllBadgesFactory create(Provider<BadgesRepository> repositoryProvider,
      Provider<DataLocker> dataLockerProvider, Provider<GetAllBadges> getAllBadgesProvider) {
    return new LoadAllBadgesFactory(repositoryProvider, dataLockerProvider, getAllBadgesProvider);
  }

  public static LoadAllBadges provide(BadgesRepository repository, DataLocker dataLocker,
      GetAllBadges getAllBadges) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never see a null interactor.
    return Preconditions.checkNotNullFromProvides(BadgesModule.BadgesFactories.loadAllBadges(repository, dataLocker, getAllBadges));
  }

  @Override
  @SuppressWarnings("NullableProblems")
  public LoadAllBadges get() {
    return provide(repositoryProvider.get(), dataLockerProvider.get(), getAllBadgesProvider.get());
  }
}
