/*
 * Supplies an EnterCodeCheckCodeLength built by VerifyPhoneNumberEnterCodeModule from a DataLocker
 * and a VerifySmsCodeRepository. get resolves both providers and forwards them, with the module,
 * to proxyProvideCheckCodeLength, which calls createEnterCodeCheckCodeLength.
 */
package app.phoneverification.entercode;

import app.verifyphone.cache.VerifySmsCodeRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.phoneVerificationImpl.pages.enterCode.interactors.EnterCodeCheckCodeLength;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EnterCodeCheckCodeLengthFactory implements Factory<EnterCodeCheckCodeLength> {
  private final VerifyPhoneNumberEnterCodeModule module;

  private final Provider<DataLocker> locker;

  /**
   * Provides the VerifySmsCodeRepository passed second to the module method.
   */
  private final Provider<VerifySmsCodeRepository> config;

  private EnterCodeCheckCodeLengthFactory(VerifyPhoneNumberEnterCodeModule module,
      Provider<DataLocker> locker, Provider<VerifySmsCodeRepository> config) {
    this.module = module;
    this.locker = locker;
    this.config = config;
  }

  @Override
  public EnterCodeCheckCodeLength get() {
    return proxyProvideCheckCodeLength(module, locker.get(), config.get());
  }

  public static EnterCodeCheckCodeLengthFactory create(VerifyPhoneNumberEnterCodeModule module,
      Provider<DataLocker> locker, Provider<VerifySmsCodeRepository> config) {
    // Stores the providers unresolved; nothing is built until get.
    return new EnterCodeCheckCodeLengthFactory(module, locker, config);
  }

  public static EnterCodeCheckCodeLength proxyProvideCheckCodeLength(
      VerifyPhoneNumberEnterCodeModule instance, DataLocker locker,
      VerifySmsCodeRepository config) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // a null result is not handed on to the injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.createEnterCodeCheckCodeLength(locker, config));
  }
}
