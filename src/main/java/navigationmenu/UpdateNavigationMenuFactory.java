/*
 * Supplies the interactor that updates the navigation menu: get() resolves a data locker and the
 * menu repository, passes them to NavigationMenuModule and null-checks what it returns.
 */
package navigationmenu;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.navigationMenuImpl.interactors.UpdateNavigationMenu;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import navigationmenu.state.NavigationMenuRepository;

/**
 * Provides UpdateNavigationMenu through NavigationMenuModule.provideUpdateNavigationMenu, written in the form of the other generated
 * factories of this graph. Nothing is cached here: each get() resolves its providers again.
 */
public final class UpdateNavigationMenuFactory implements Factory<UpdateNavigationMenu> {
  /**
   * The reducer and current-screen factories in this package take a DataLocker provider too;
   * whether they receive the same instance depends on the graph.
   */
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<NavigationMenuRepository> navigationMenuRepositoryProvider;

  private UpdateNavigationMenuFactory(Provider<DataLocker> dataLockerProvider,
      Provider<NavigationMenuRepository> navigationMenuRepositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.navigationMenuRepositoryProvider = navigationMenuRepositoryProvider;
  }

  public static UpdateNavigationMenuFactory create(Provider<DataLocker> dataLockerProvider,
      Provider<NavigationMenuRepository> navigationMenuRepositoryProvider) {
    return new UpdateNavigationMenuFactory(dataLockerProvider, navigationMenuRepositoryProvider);
  }

  /**
   * Callable directly with resolved arguments; a null from the module method makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static UpdateNavigationMenu provideUpdateNavigationMenu(DataLocker dataLocker, NavigationMenuRepository navigationMenuRepository) {
    return Preconditions.checkNotNullFromProvides(NavigationMenuModule.provideUpdateNavigationMenu(dataLocker, navigationMenuRepository));
  }

  @Override
  public UpdateNavigationMenu get() {
    // Both providers are called on every get(), the locker first.
    return provideUpdateNavigationMenu(dataLockerProvider.get(), navigationMenuRepositoryProvider.get());
  }
}
