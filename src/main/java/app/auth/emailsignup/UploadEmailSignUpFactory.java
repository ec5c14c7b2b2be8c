/*
 * Builds the UploadEmailSignUp interactor from four inputs, a DataLocker, an
 * EmailSignUpRepository, a SignUp and a SessionLoader, handed in that order to the module's
 * provideUploadEmailSignUp. get() resolves each Provider and calls the static
 * provideUploadEmailSignUp. That method also serves callers that already hold the inputs, and it
 * throws a NullPointerException if the module returns null.
 */
package app.auth.emailsignup;

import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.UploadEmailSignUp;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.users.SignUp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.session.SessionLoader;
import emailsignup.EmailSignUpRepository;

public final class UploadEmailSignUpFactory implements Factory<UploadEmailSignUp> {
  private final EmailSignUpModule module;

  private final Provider<DataLocker> dataLocker;

  private final Provider<EmailSignUpRepository> signUpRepository;

  private final Provider<SignUp> signUpApi;

  /**
   * Supplies the SessionLoader passed as the fourth module argument.
   */
  private final Provider<SessionLoader> validator;

  /**
   * Nothing is resolved at construction; the Providers are only stored.
   */
  private UploadEmailSignUpFactory(EmailSignUpModule module, Provider<DataLocker> dataLocker,
      Provider<EmailSignUpRepository> signUpRepository, Provider<SignUp> signUpApi,
      Provider<SessionLoader> validator) {
    this.module = module;
    this.dataLocker = dataLocker;
    this.signUpRepository = signUpRepository;
    this.signUpApi = signUpApi;
    this.validator = validator;
  }

  public static UploadEmailSignUpFactory create(EmailSignUpModule module,
      Provider<DataLocker> dataLocker, Provider<EmailSignUpRepository> signUpRepository,
      Provider<SignUp> signUpApi, Provider<SessionLoader> validator) {
    return new UploadEmailSignUpFactory(module, dataLocker, signUpRepository, signUpApi, validator);
  }

  public static UploadEmailSignUp provideUploadEmailSignUp(EmailSignUpModule instance,
      DataLocker dataLocker, EmailSignUpRepository signUpRepository, SignUp signUpApi,
      SessionLoader validator) {
    return Preconditions.checkNotNullFromProvides(instance.provideUploadEmailSignUp(dataLocker, signUpRepository, signUpApi, validator));
  }

  @Override
  public UploadEmailSignUp get() {
    // The four Providers are called left to right; if one throws, the later ones and the module
    // method are skipped.
    return provideUploadEmailSignUp(module, dataLocker.get(), signUpRepository.get(), signUpApi.get(), validator.get());
  }
}
