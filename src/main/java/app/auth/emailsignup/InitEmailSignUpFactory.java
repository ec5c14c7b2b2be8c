/*
 * Builds the InitEmailSignUp interactor from a DataLocker and an EmailSignUpRepository through the
 * module's provideInitEmailSignUp. get() resolves both Providers in that order and passes them to
 * the static provideInitEmailSignUp, which rejects a null module result with a
 * NullPointerException.
 */
package app.auth.emailsignup;

import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.InitEmailSignUp;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import emailsignup.EmailSignUpRepository;

public final class InitEmailSignUpFactory implements Factory<InitEmailSignUp> {
  private final EmailSignUpModule module;

  private final Provider<DataLocker> dataLocker;

  /**
   * EmailSignUpRepository is the type SignUpRepositoryFactory in this package yields. The same two
   * inputs also feed the reducer, update and upload factories.
   */
  private final Provider<EmailSignUpRepository> signUpRepository;

  /**
   * Stores the Providers only; nothing is resolved here.
   */
  private InitEmailSignUpFactory(EmailSignUpModule module, Provider<DataLocker> dataLocker,
      Provider<EmailSignUpRepository> signUpRepository) {
    this.module = module;
    this.dataLocker = dataLocker;
    this.signUpRepository = signUpRepository;
  }

  public static InitEmailSignUpFactory create(EmailSignUpModule module, Provider<DataLocker> dataLocker,
      Provider<EmailSignUpRepository> signUpRepository) {
    return new InitEmailSignUpFactory(module, dataLocker, signUpRepository);
  }

  public static InitEmailSignUp provideInitEmailSignUp(EmailSignUpModule instance,
      DataLocker dataLocker, EmailSignUpRepository signUpRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitEmailSignUp(dataLocker, signUpRepository));
  }

  @Override
  public InitEmailSignUp get() {
    return provideInitEmailSignUp(module, dataLocker.get(), signUpRepository.get());
  }
}
