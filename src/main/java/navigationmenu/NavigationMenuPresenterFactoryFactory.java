/*
 * Supplies the navigation menu's presenter factory to the dependency graph: get() asks its
 * provider for a reducer, passes it to NavigationMenuModule, and null-checks the result before
 * handing it out.
 */
package navigationmenu;

import com.zalmefen.navigationMenuImpl.interactors.NavigationMenuReducer;
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides NavigationMenuPresenterFactory through NavigationMenuModule.provideNavigationMenuPresenterFactory, written in the form of the other generated
 * factories of this graph. Nothing is cached here: each get() resolves its providers again.
 */
public final class NavigationMenuPresenterFactoryFactory implements Factory<NavigationMenuPresenterFactory> {
  /**
   * Called on each get(); whether that yields a fresh reducer or a shared one depends on how the
   * graph built this provider.
   */
  private final Provider<NavigationMenuReducer> navigationMenuReducerProvider;

  private NavigationMenuPresenterFactoryFactory(Provider<NavigationMenuReducer> navigationMenuReducerProvider) {
    this.navigationMenuReducerProvider = navigationMenuReducerProvider;
  }

  public static NavigationMenuPresenterFactoryFactory create(Provider<NavigationMenuReducer> navigationMenuReducerProvider) {
    return new NavigationMenuPresenterFactoryFactory(navigationMenuReducerProvider);
  }

  /**
   * Static so callers already holding a reducer can skip the provider; checkNotNullFromProvides
   * throws NullPointerException when the module method returns null, so null never reaches the
   * graph.
   */
  public static NavigationMenuPresenterFactory provideNavigationMenuPresenterFactory(NavigationMenuReducer navigationMenuReducer) {
    return Preconditions.checkNotNullFromProvides(NavigationMenuModule.provideNavigationMenuPresenterFactory(navigationMenuReducer));
  }

  @Override
  public NavigationMenuPresenterFactory get() {
    return provideNavigationMenuPresenterFactory(navigationMenuReducerProvider.get());
  }
}
