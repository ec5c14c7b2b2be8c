/*
 * Supplies a VerifyPhoneNumberEnterCodeUiStateReducer built by VerifyPhoneNumberEnterCodeModule
 * from a DataLocker, a VerifySmsCodeRepository and a ResourceProvider. get resolves the three
 * providers and forwards them, with the module, to proxyProvideUiStateReducer, which calls
 * createEnterCodeUiStateReducer.
 */
package app.phoneverification.entercode;

import app.verifyphone.cache.VerifySmsCodeRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation.VerifyPhoneNumberEnterCodeUiStateReducer;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VerifyPhoneNumberEnterCodeUiStateReducerFactory implements Factory<VerifyPhoneNumberEnterCodeUiStateReducer> {
  private final VerifyPhoneNumberEnterCodeModule module;

  private final Provider<DataLocker> locker;

  private final Provider<VerifySmsCodeRepository> config;

  /**
   * Provides the ResourceProvider passed third to the module method.
   */
  private final Provider<ResourceProvider> analytics;

  private VerifyPhoneNumberEnterCodeUiStateReducerFactory(VerifyPhoneNumberEnterCodeModule module,
      Provider<DataLocker> locker, Provider<VerifySmsCodeRepository> config,
      Provider<ResourceProvider> analytics) {
    this.module = module;
    this.locker = locker;
    this.config = config;
    this.analytics = analytics;
  }

  @Override
  public VerifyPhoneNumberEnterCodeUiStateReducer get() {
    // All three providers are queried again on every call, in argument order; this factory caches
    // nothing.
    return proxyProvideUiStateReducer(module, locker.get(), config.get(), analytics.get());
  }

  public static VerifyPhoneNumberEnterCodeUiStateReducerFactory create(
      VerifyPhoneNumberEnterCodeModule module, Provider<DataLocker> locker,
      Provider<VerifySmsCodeRepository> config, Provider<ResourceProvider> analytics) {
    // Stores the providers unresolved, so no dependency is created until get.
    return new VerifyPhoneNumberEnterCodeUiStateReducerFactory(module, locker, config, analytics);
  }

  public static VerifyPhoneNumberEnterCodeUiStateReducer proxyProvideUiStateReducer(
      VerifyPhoneNumberEnterCodeModule instance, DataLocker locker,
      VerifySmsCodeRepository config, ResourceProvider analytics) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.createEnterCodeUiStateReducer(locker, config, analytics));
  }
}
