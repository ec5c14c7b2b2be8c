package navigationmenu;

import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuController;
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides NavigationMenuRouter through NavigationMenuModule.provideNavigationMenuRouter, written in the form of the other generated
 * factories of this graph. Nothing is cached here: each get() resolves its providers again.
 */
public final class NavigationMenuRouterFactory implements Factory<NavigationMenuRouter> {
  private final Provider<NavigationMenuController> controllerProvider;

  private NavigationMenuRouterFactory(Provider<NavigationMenuController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static NavigationMenuRouterFactory create(Provider<NavigationMenuController> controllerProvider) {
    return new NavigationMenuRouterFactory(controllerProvider);
  }

  public static NavigationMenuRouter provideNavigationMenuRouter(NavigationMenuController controller) {
    return Preconditions.checkNotNullFromProvides(NavigationMenuModule.provideNavigationMenuRouter(controller));
  }

  @Override
  public NavigationMenuRouter get() {
    return provideNavigationMenuRouter(controllerProvider.get());
  }
}
