/*
 * Supplies UpdateVerification. get pulls the cache repository and the data locker from their
 * providers, in that order, and hands them to the module's provideUpdateVerification. A null
 * result throws NullPointerException. The factory keeps no instance, so sharing the result is up
 * to whatever wraps it.
 */
package verification.di;

import app.verification.VerificationCacheRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.verificationImpl.main.interactors.UpdateVerification;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateVerificationFactory implements Factory<UpdateVerification> {
  private final VerificationModule module;

  private final Provider<VerificationCacheRepository> verificationRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private UpdateVerificationFactory(VerificationModule module,
      Provider<VerificationCacheRepository> verificationRepositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.verificationRepositoryProvider = verificationRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static UpdateVerificationFactory create(VerificationModule module,
      Provider<VerificationCacheRepository> verificationRepositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    return new UpdateVerificationFactory(module, verificationRepositoryProvider, dataLockerProvider);
  }

  /**
   * Lets callers that already hold both values bypass the providers; the null check on the
   * module's result is the same as in get.
   */
  public static UpdateVerification provideUpdateVerification(VerificationModule instance,
      VerificationCacheRepository verificationRepository, DataLocker dataLocker) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateVerification(verificationRepository, dataLocker));
  }

  @Override
  public UpdateVerification get() {
    // Both providers are queried on every call, so a provider that is not memoized yields a fresh
    // repository or locker each time.
    return provideUpdateVerification(module, verificationRepositoryProvider.get(), dataLockerProvider.get());
  }
}
