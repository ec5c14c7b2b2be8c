/*
 * Dagger factory that builds LoadUsersBadges from a DataLocker, a UserBadgesRepository,
 * GetAllBadges and a ResourceProvider, using the module's provideLoadUsersBadges. The static
 * create stores the module and four providers without calling them, so nothing is resolved until
 * get(). Each get() asks all four providers in parameter order and makes a fresh instance.
 * newInstance can be called directly when the four objects are already at hand.
 */
package userbadges.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.service.GetAllBadges;
import com.zalmefen.userProfileRedesignImpl.userBadges.interactors.LoadUsersBadges;

import app.badges2.UserBadgesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

public final class LoadUsersBadgesFactory implements Factory<LoadUsersBadges> {
  private final UserBadgesModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<UserBadgesRepository> repositoryProvider;

  private final Provider<GetAllBadges> getAllBadgesProvider;

  /**
   * Supplies the ResourceProvider argument, which is passed last to provideLoadUsersBadges.
   */
  private final Provider<ResourceProvider> userSessionProvider;

  private LoadUsersBadgesFactory(UserBadgesModule module, Provider<DataLocker> dataLockerProvider,
      Provider<UserBadgesRepository> repositoryProvider, Provider<GetAllBadges> getAllBadgesProvider,
      Provider<ResourceProvider> userSessionProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.getAllBadgesProvider = getAllBadgesProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public LoadUsersBadges get() {
    // The providers are read on every call: a caching provider hands back its stored object, while
    // any other provider builds new dependencies too.
    return newInstance(module, dataLockerProvider.get(), repositoryProvider.get(), getAllBadgesProvider.get(), userSessionProvider.get());
  }

  public static LoadUsersBadgesFactory create(UserBadgesModule module,
      Provider<DataLocker> dataLockerProvider, Provider<UserBadgesRepository> repositoryProvider,
      Provider<GetAllBadges> getAllBadgesProvider, Provider<ResourceProvider> userSessionProvider) {
    return new LoadUsersBadgesFactory(module, dataLockerProvider, repositoryProvider, getAllBadgesProvider, userSessionProvider);
  }

  public static LoadUsersBadges newInstance(UserBadgesModule instance, DataLocker dataLocker,
      UserBadgesRepository userBadgesRepository, GetAllBadges getAllBadges,
      ResourceProvider resourceProvider) {
    // A null from the module method fails here with NullPointerException rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadUsersBadges(dataLocker, userBadgesRepository, getAllBadges, resourceProvider));
  }
}
