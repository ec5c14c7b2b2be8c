/*
 * Builds the navigation menu's reducer for the dependency graph from a data locker, the menu
 * repository and the featuring manager. get() pulls one value from each provider, passes them to
 * NavigationMenuModule and null-checks the result.
 */
package navigationmenu;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.navigationMenuImpl.interactors.NavigationMenuReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;
import navigationmenu.state.NavigationMenuRepository;

/**
 * Provides NavigationMenuReducer through NavigationMenuModule.provideNavigationMenuReducer, written in the form of the other generated
 * factories of this graph. Nothing is cached here: each get() resolves its providers again.
 */
public final class NavigationMenuReducerFactory implements Factory<NavigationMenuReducer> {
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<NavigationMenuRepository> navigationMenuRepositoryProvider;

  private final Provider<FeaturingManager> featuringManagerProvider;

  private NavigationMenuReducerFactory(Provider<DataLocker> dataLockerProvider,
      Provider<NavigationMenuRepository> navigationMenuRepositoryProvider,
      Provider<FeaturingManager> featuringManagerProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.navigationMenuRepositoryProvider = navigationMenuRepositoryProvider;
    this.featuringManagerProvider = featuringManagerProvider;
  }

  /**
   * Only stores the three providers; nothing is resolved until get() is called.
   */
  public static NavigationMenuReducerFactory create(Provider<DataLocker> dataLockerProvider,
      Provider<NavigationMenuRepository> navigationMenuRepositoryProvider,
      Provider<FeaturingManager> featuringManagerProvider) {
    return new NavigationMenuReducerFactory(dataLockerProvider, navigationMenuRepositoryProvider, featuringManagerProvider);
  }

  /**
   * Takes already-resolved arguments, so callers can build a reducer without providers; a null
   * from the module method makes checkNotNullFromProvides throw NullPointerException instead of
   * returning it.
   */
  public static NavigationMenuReducer provideNavigationMenuReducer(DataLocker dataLocker, NavigationMenuRepository navigationMenuRepository, FeaturingManager featuringManager) {
    return Preconditions.checkNotNullFromProvides(NavigationMenuModule.provideNavigationMenuReducer(dataLocker, navigationMenuRepository, featuringManager));
  }

  @Override
  public NavigationMenuReducer get() {
    // The providers are called left to right, which is also the module method's parameter order:
    // locker, repository, featuring manager.
    return provideNavigationMenuReducer(dataLockerProvider.get(), navigationMenuRepositoryProvider.get(), featuringManagerProvider.get());
  }
}
