/*
 * Produces the EmailSignUpPresenterFactory by giving an EmailSignUpReducer to the module's
 * provideViewFactory method. get() resolves the reducer Provider first; the static
 * provideViewModel makes the call directly for callers that already hold a reducer.
 */
package app.auth.emailsignup;

import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.EmailSignUpReducer;
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.EmailSignUpPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EmailSignUpViewModelFactory implements Factory<EmailSignUpPresenterFactory> {
  /**
   * Held directly, so every get() uses the same module instance.
   */
  private final EmailSignUpModule module;

  private final Provider<EmailSignUpReducer> reducer;

  private EmailSignUpViewModelFactory(EmailSignUpModule module, 
      Provider<EmailSignUpReducer> reducer) {
    this.module = module;
    this.reducer = reducer;
  }

  public static EmailSignUpViewModelFactory create(EmailSignUpModule module,
      Provider<EmailSignUpReducer> reducer) {
    return new EmailSignUpViewModelFactory(module, reducer);
  }

  public static EmailSignUpPresenterFactory provideViewModel(
      EmailSignUpModule instance, EmailSignUpReducer reducer) {
    // A null from provideViewFactory makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideViewFactory(reducer));
  }

  @Override
  public EmailSignUpPresenterFactory get() {
    return provideViewModel(module, reducer.get());
  }
}
