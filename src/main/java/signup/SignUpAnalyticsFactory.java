/*
 * Wraps SignUpModule.createAnalytics for the injector. get() takes one EventHandler from the
 * stored provider and passes it, with the module, to the static createAnalytics, which rejects a
 * null result with a NullPointerException.
 */
package signup;

import analytics.core.EventHandler;
import belbeTix.SignUpModule;
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation.SignUpAnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the sign-up page's SignUpAnalyticsTracker through SignUpModule.createAnalytics.
 */
public final class SignUpAnalyticsFactory implements Factory<SignUpAnalyticsTracker> {
  private final SignUpModule module;

  private final Provider<EventHandler> eventHandlerProvider;

  /**
   * Private; create is the only way to build one.
   */
  private SignUpAnalyticsFactory(SignUpModule module, Provider<EventHandler> eventHandlerProvider) {
    this.module = module;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  public static SignUpAnalyticsFactory create(SignUpModule module,
      Provider<EventHandler> eventHandlerProvider) {
    return new SignUpAnalyticsFactory(module, eventHandlerProvider);
  }

  public static SignUpAnalyticsTracker createAnalytics(SignUpModule instance, EventHandler eventHandler) {
    return Preconditions.checkNotNullFromProvides(instance.createAnalytics(eventHandler));
  }

  @Override
  public SignUpAnalyticsTracker get() {
    // Each call invokes the module again with a freshly requested EventHandler.
    return createAnalytics(module, eventHandlerProvider.get());
  }
}
