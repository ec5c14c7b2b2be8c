/*
 * Supplies VerificationUiStateReducer. get reads four providers, for routes holder, resource
 * provider, data locker and cache repository, and passes their values in that order to the
 * module's provideVerificationUiStateReducer. A null result throws NullPointerException. The
 * factory caches nothing, so each get resolves all four inputs and calls the module again.
 */
package verification.di;

import app.resources.ResourceProvider;
import app.verification.VerificationCacheRepository;
import app.verification.VerificationRoutesHolder;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.verificationImpl.main.presentation.VerificationUiStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VerificationUiStateReducerFactory implements Factory<VerificationUiStateReducer> {
  private final VerificationModule module;

  private final Provider<VerificationRoutesHolder> verificationServiceProvider;

  private final Provider<ResourceProvider> localizerProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<VerificationCacheRepository> verificationRepositoryProvider;

  /**
   * All four provider types differ, so a wrong argument order fails at compile time. The providers
   * are only stored here and are not read until get.
   */
  private VerificationUiStateReducerFactory(VerificationModule module,
      Provider<VerificationRoutesHolder> verificationServiceProvider,
      Provider<ResourceProvider> localizerProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<VerificationCacheRepository> verificationRepositoryProvider) {
    this.module = module;
    this.verificationServiceProvider = verificationServiceProvider;
    this.localizerProvider = localizerProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.verificationRepositoryProvider = verificationRepositoryProvider;
  }

  public static VerificationUiStateReducerFactory create(VerificationModule module,
      Provider<VerificationRoutesHolder> verificationServiceProvider,
      Provider<ResourceProvider> localizerProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<VerificationCacheRepository> verificationRepositoryProvider) {
    return new VerificationUiStateReducerFactory(module, verificationServiceProvider, localizerProvider, dataLockerProvider, verificationRepositoryProvider);
  }

  public static VerificationUiStateReducer provideVerificationUiStateReducer(
      VerificationModule instance, VerificationRoutesHolder verificationService,
      ResourceProvider localizer, DataLocker dataLocker,
      VerificationCacheRepository verificationRepository) {
    // Arguments reach the module in the order routes holder, resource provider, locker,
    // repository; if the module returns null, NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationUiStateReducer(verificationService, localizer, dataLocker, verificationRepository));
  }

  @Override
  public VerificationUiStateReducer get() {
    // The providers are queried once per call, left to right. If one of them throws, the later
    // ones are skipped and the module is not called.
    return provideVerificationUiStateReducer(module, verificationServiceProvider.get(), localizerProvider.get(), dataLockerProvider.get(), verificationRepositoryProvider.get());
  }
}
