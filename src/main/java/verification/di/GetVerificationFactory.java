/*
 * Supplies GetVerification. get reads the cache repository and the data locker from their
 * providers and passes both to the module's provideGetVerification, and a null result is rejected.
 * The factory holds no instance, so each get calls the module anew; any reuse of the result
 * depends on how the caller wraps this factory.
 */
package verification.di;

import app.verification.VerificationCacheRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.verificationImpl.main.interactors.GetVerification;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetVerificationFactory implements Factory<GetVerification> {
  private final VerificationModule module;

  private final Provider<VerificationCacheRepository> verificationRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private GetVerificationFactory(VerificationModule module,
      Provider<VerificationCacheRepository> verificationRepositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.verificationRepositoryProvider = verificationRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static GetVerificationFactory create(VerificationModule module,
      Provider<VerificationCacheRepository> verificationRepositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    return new GetVerificationFactory(module, verificationRepositoryProvider, dataLockerProvider);
  }

  /**
   * A caller that already holds both values can use this static path and skip the providers. If
   * the module returns null, NullPointerException is thrown.
   */
  public static GetVerification provideGetVerification(VerificationModule instance,
      VerificationCacheRepository verificationRepository, DataLocker dataLocker) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetVerification(verificationRepository, dataLocker));
  }

  @Override
  public GetVerification get() {
    // The repository is read before the locker; if either provider throws, the module is not
    // called.
    return provideGetVerification(module, verificationRepositoryProvider.get(), dataLockerProvider.get());
  }
}
