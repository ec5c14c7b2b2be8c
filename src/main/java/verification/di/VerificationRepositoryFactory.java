/*
 * Supplies VerificationCacheRepository, the type that the other verification factories here take
 * as their repository input. get reads a RepositoryDelegate from its provider and passes it to the
 * module's provideVerificationRepository, and a null result throws NullPointerException. Each get
 * builds a new repository unless the caller memoizes this factory.
 */
package verification.di;

import app.verification.VerificationCacheRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VerificationRepositoryFactory implements Factory<VerificationCacheRepository> {
  private final VerificationModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private VerificationRepositoryFactory(VerificationModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static VerificationRepositoryFactory create(VerificationModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new VerificationRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static VerificationCacheRepository provideVerificationRepository(
      VerificationModule instance, RepositoryDelegate repositoryDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationRepository(repositoryDelegate));
  }

  @Override
  public VerificationCacheRepository get() {
    return provideVerificationRepository(module, repositoryDelegateProvider.get());
  }
}
