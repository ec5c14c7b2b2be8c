/*
 * Supplies InitVerification. The repository and locker providers are stored at creation and read
 * on each get, and their values go straight to the module's provideInitVerification. A null from
 * the module throws NullPointerException. Every get builds a fresh result unless the caller
 * memoizes this factory.
 */
package verification.di;

import app.verification.VerificationCacheRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.verificationImpl.main.interactors.InitVerification;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitVerificationFactory implements Factory<InitVerification> {
  private final VerificationModule module;

  private final Provider<VerificationCacheRepository> verificationRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private InitVerificationFactory(VerificationModule module,
      Provider<VerificationCacheRepository> verificationRepositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.verificationRepositoryProvider = verificationRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static InitVerificationFactory create(VerificationModule module,
      Provider<VerificationCacheRepository> verificationRepositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    return new InitVerificationFactory(module, verificationRepositoryProvider, dataLockerProvider);
  }

  /**
   * The static path for callers holding the values directly takes the same null check as get.
   */
  public static InitVerification provideInitVerification(VerificationModule instance,
      VerificationCacheRepository verificationRepository, DataLocker dataLocker) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitVerification(verificationRepository, dataLocker));
  }

  @Override
  public InitVerification get() {
    // The providers are read in the order repository then locker, once per call; an exception from
    // either one stops the call before the module runs.
    return provideInitVerification(module, verificationRepositoryProvider.get(), dataLockerProvider.get());
  }
}
