/*
 * Builds the email sign-up EmailSignUpReducer by passing a DataLocker and an EmailSignUpRepository
 * to the module's provideReducer method. get() resolves both Providers, left to right, and
 * forwards them to the static provideReducer, which also serves callers that already hold the two
 * objects. A null result from the module raises a NullPointerException through
 * checkNotNullFromProvides.
 */
package app.auth.emailsignup;

import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.EmailSignUpReducer;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import emailsignup.EmailSignUpRepository;

public final class EmailSignUpReducerFactory implements Factory<EmailSignUpReducer> {
  private final EmailSignUpModule module;

  private final Provider<DataLocker> dataLocker;

  private final Provider<EmailSignUpRepository> signUpRepository;

  /**
   * Private, so create() is the only way to build one, and no Provider is called until get().
   */
  private EmailSignUpReducerFactory(EmailSignUpModule module, Provider<DataLocker> dataLocker,
      Provider<EmailSignUpRepository> signUpRepository) {
    this.module = module;
    this.dataLocker = dataLocker;
    this.signUpRepository = signUpRepository;
  }

  public static EmailSignUpReducerFactory create(EmailSignUpModule module,
      Provider<DataLocker> dataLocker, Provider<EmailSignUpRepository> signUpRepository) {
    return new EmailSignUpReducerFactory(module, dataLocker, signUpRepository);
  }

  public static EmailSignUpReducer provideReducer(EmailSignUpModule instance,
      DataLocker dataLocker, EmailSignUpRepository signUpRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideReducer(dataLocker, signUpRepository));
  }

  @Override
  public EmailSignUpReducer get() {
    return provideReducer(module, dataLocker.get(), signUpRepository.get());
  }
}
