/*
 * Produces UserProfileAnalytics, despite the class name, by reading an EventHandler from its
 * provider and passing it to UserProfileModule.provideEventController.
 */
package app.injection.userprofile;

import analytics.core.EventHandler;
import com.zalmefen.userProfileImpl.presentation.UserProfileAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterFactory implements Factory<UserProfileAnalytics> {
  private final UserProfileModule module;

  /**
   * Supplies an EventHandler; the component wires it to the app component's getDealRepository.
   */
  private final Provider<EventHandler> configProvider;

  private PresenterFactory(UserProfileModule module, Provider<EventHandler> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public UserProfileAnalytics get() {
    return providePresenter(module, configProvider.get());
  }

  public static PresenterFactory create(UserProfileModule module,
      Provider<EventHandler> configProvider) {
    return new PresenterFactory(module, configProvider);
  }

  /**
   * The returned analytics object goes through Preconditions.e; in the component, only the
   * controller consumes it.
   */
  public static UserProfileAnalytics providePresenter(UserProfileModule instance,
      EventHandler config) {
    return Preconditions.e(instance.provideEventController(config));
  }
}
