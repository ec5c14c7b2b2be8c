/*
 * Produces the toolbar icon type interactor from a DataLocker and the navigation menu repository.
 * get() reads both providers and hands them to provideToolbarIconType, which calls
 * NavigationMenuModule and throws NullPointerException if the module returns null.
 */
package navigationmenu;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.navigationMenuImpl.interactors.GetNavigationMenuToolbarIconType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import navigationmenu.state.NavigationMenuRepository;

public final class ToolbarIconTypeFactory implements Factory<GetNavigationMenuToolbarIconType> {
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<NavigationMenuRepository> navigationMenuRepositoryProvider;

  private ToolbarIconTypeFactory(Provider<DataLocker> dataLockerProvider,
      Provider<NavigationMenuRepository> navigationMenuRepositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.navigationMenuRepositoryProvider = navigationMenuRepositoryProvider;
  }

  public static ToolbarIconTypeFactory create(Provider<DataLocker> dataLockerProvider,
      Provider<NavigationMenuRepository> navigationMenuRepositoryProvider) {
    return new ToolbarIconTypeFactory(dataLockerProvider, navigationMenuRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold both values; it goes through the same null
   * check as get().
   */
  public static GetNavigationMenuToolbarIconType provideToolbarIconType(DataLocker dataLocker,
      NavigationMenuRepository navigationMenuRepository) {
    return Preconditions.checkNotNullFromProvides(NavigationMenuModule.provideGetNavigationMenuToolbarIconType(dataLocker, navigationMenuRepository));
  }

  @Override
  public GetNavigationMenuToolbarIconType get() {
    // In the navigation menu component, the repository provider is memoized, so this interactor
    // shares its NavigationMenuRepository with the reducer and the init and update interactors.
    return provideToolbarIconType(dataLockerProvider.get(), navigationMenuRepositoryProvider.get());
  }
}
