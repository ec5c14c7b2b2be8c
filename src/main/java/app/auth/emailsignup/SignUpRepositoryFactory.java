/*
 * Yields the EmailSignUpRepository by passing a RepositoryDelegate to the module's
 * provideRepository method. get() resolves the delegate Provider and calls the static
 * provideSignUpRepository, which throws a NullPointerException if the module returns null.
 */
package app.auth.emailsignup;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import emailsignup.EmailSignUpRepository;

/**
 * The type it produces is the repository input taken by the reducer, init, update and upload
 * factories in this package.
 */
public final class SignUpRepositoryFactory implements Factory<EmailSignUpRepository> {
  private final EmailSignUpModule module;

  private final Provider<RepositoryDelegate> repositoryDelegate;

  private SignUpRepositoryFactory(EmailSignUpModule module,
      Provider<RepositoryDelegate> repositoryDelegate) {
    this.module = module;
    this.repositoryDelegate = repositoryDelegate;
  }

  public static SignUpRepositoryFactory create(EmailSignUpModule module,
      Provider<RepositoryDelegate> repositoryDelegate) {
    return new SignUpRepositoryFactory(module, repositoryDelegate);
  }

  public static EmailSignUpRepository provideSignUpRepository(EmailSignUpModule instance,
      RepositoryDelegate repositoryDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(repositoryDelegate));
  }

  @Override
  public EmailSignUpRepository get() {
    return provideSignUpRepository(module, repositoryDelegate.get());
  }
}
