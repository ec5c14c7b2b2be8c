package navigationmenu;

import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuController;
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuDrawerView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides NavigationMenuDrawerView through NavigationMenuModule.provideNavigationMenuHost, written in the form of the other generated
 * factories of this graph. Nothing is cached here: each get() resolves its providers again.
 */
public final class NavigationMenuHostFactory implements Factory<NavigationMenuDrawerView> {
  private final Provider<NavigationMenuController> controllerProvider;

  private NavigationMenuHostFactory(Provider<NavigationMenuController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static NavigationMenuHostFactory create(Provider<NavigationMenuController> controllerProvider) {
    return new NavigationMenuHostFactory(controllerProvider);
  }

  public static NavigationMenuDrawerView provideNavigationMenuHost(NavigationMenuController controller) {
    return Preconditions.checkNotNullFromProvides(NavigationMenuModule.provideNavigationMenuHost(controller));
  }

  @Override
  public NavigationMenuDrawerView get() {
    return provideNavigationMenuHost(controllerProvider.get());
  }
}
