/*
 * Builds the UpdateEmailSignUp interactor from a DataLocker and an EmailSignUpRepository through
 * the module's provideUpdateEmailSignUp. It works like InitEmailSignUpFactory: create() stores the
 * module and two Providers, and get() resolves them left to right. The static method then calls
 * the module and turns a null result into a NullPointerException.
 */
package app.auth.emailsignup;

import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.UpdateEmailSignUp;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import emailsignup.EmailSignUpRepository;

public final class UpdateEmailSignUpFactory implements Factory<UpdateEmailSignUp> {
  private final EmailSignUpModule module;

  private final Provider<DataLocker> dataLocker;

  private final Provider<EmailSignUpRepository> signUpRepository;

  /**
   * Private, so create() is the only way to build one; the Providers stay unresolved until get().
   */
  private UpdateEmailSignUpFactory(EmailSignUpModule module, Provider<DataLocker> dataLocker,
      Provider<EmailSignUpRepository> signUpRepository) {
    this.module = module;
    this.dataLocker = dataLocker;
    this.signUpRepository = signUpRepository;
  }

  public static UpdateEmailSignUpFactory create(EmailSignUpModule module,
      Provider<DataLocker> dataLocker, Provider<EmailSignUpRepository> signUpRepository) {
    return new UpdateEmailSignUpFactory(module, dataLocker, signUpRepository);
  }

  public static UpdateEmailSignUp provideUpdateEmailSignUp(EmailSignUpModule instance,
      DataLocker dataLocker, EmailSignUpRepository signUpRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateEmailSignUp(dataLocker, signUpRepository));
  }

  @Override
  public UpdateEmailSignUp get() {
    return provideUpdateEmailSignUp(module, dataLocker.get(), signUpRepository.get());
  }
}
