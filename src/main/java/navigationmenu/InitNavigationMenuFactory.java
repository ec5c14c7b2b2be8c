/*
 * Supplies the navigation menu's init interactor from a DataLocker, the navigation menu repository
 * and the current-screen repository. get() pulls one value from each provider in that order and
 * passes them to provideInitNavigationMenu. That method delegates to NavigationMenuModule and
 * throws NullPointerException on a null result. The component wraps this factory in DoubleCheck,
 * so the interactor is built once per component.
 */
package navigationmenu;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.navigationMenuImpl.interactors.InitNavigationMenu;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import navigationmenu.state.CurrentScreenRepository;
import navigationmenu.state.NavigationMenuRepository;

public final class InitNavigationMenuFactory implements Factory<InitNavigationMenu> {
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<NavigationMenuRepository> navigationMenuRepositoryProvider;

  private final Provider<CurrentScreenRepository> currentScreenRepositoryProvider;

  private InitNavigationMenuFactory(Provider<DataLocker> dataLockerProvider,
      Provider<NavigationMenuRepository> navigationMenuRepositoryProvider,
      Provider<CurrentScreenRepository> currentScreenRepositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.navigationMenuRepositoryProvider = navigationMenuRepositoryProvider;
    this.currentScreenRepositoryProvider = currentScreenRepositoryProvider;
  }

  public static InitNavigationMenuFactory create(Provider<DataLocker> dataLockerProvider,
      Provider<NavigationMenuRepository> navigationMenuRepositoryProvider,
      Provider<CurrentScreenRepository> currentScreenRepositoryProvider) {
    return new InitNavigationMenuFactory(dataLockerProvider, navigationMenuRepositoryProvider, currentScreenRepositoryProvider);
  }

  /**
   * Static so a caller holding the three values can build the interactor without providers; the
   * null check applies on this path too.
   */
  public static InitNavigationMenu provideInitNavigationMenu(DataLocker dataLocker,
      NavigationMenuRepository navigationMenuRepository,
      CurrentScreenRepository currentScreenRepository) {
    return Preconditions.checkNotNullFromProvides(NavigationMenuModule.provideInitNavigationMenu(dataLocker, navigationMenuRepository, currentScreenRepository));
  }

  @Override
  public InitNavigationMenu get() {
    // Each get() reads all three providers again; caching is left to the DoubleCheck wrapper
    // around this factory.
    return provideInitNavigationMenu(dataLockerProvider.get(), navigationMenuRepositoryProvider.get(), currentScreenRepositoryProvider.get());
  }
}
