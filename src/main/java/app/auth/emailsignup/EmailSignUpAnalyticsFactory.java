/*
 * Builds the email sign-up EmailSignUpAnalytics by handing an EventHandler to the module's
 * provideAnalytics method. get() first resolves the handler from its Provider, while the static
 * providePresenter makes the same call for a caller that already holds one.
 */
package app.auth.emailsignup;

import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.EmailSignUpAnalytics;
import analytics.core.EventHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EmailSignUpAnalyticsFactory implements Factory<EmailSignUpAnalytics> {
  private final EmailSignUpModule module;

  private final Provider<EventHandler> eventTracker;

  private EmailSignUpAnalyticsFactory(EmailSignUpModule module, Provider<EventHandler> eventTracker) {
    this.module = module;
    this.eventTracker = eventTracker;
  }

  public static EmailSignUpAnalyticsFactory create(EmailSignUpModule module,
      Provider<EventHandler> eventTracker) {
    return new EmailSignUpAnalyticsFactory(module, eventTracker);
  }

  public static EmailSignUpAnalytics providePresenter(EmailSignUpModule instance,
      EventHandler eventTracker) {
    // checkNotNullFromProvides throws a NullPointerException if provideAnalytics returns null, so
    // no caller receives a null analytics object.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(eventTracker));
  }

  @Override
  public EmailSignUpAnalytics get() {
    return providePresenter(module, eventTracker.get());
  }
}
