/*
 * Supplies an EnterCodeSendToServer built by VerifyPhoneNumberEnterCodeModule from five
 * dependencies: VerifyPhoneByCode, ReloadCurrentProfile, DataLocker, VerifySmsCodeRepository and
 * ResourceProvider. create stores the module and the providers. get resolves every provider and
 * forwards the values to proxyProvideSendToServer, which calls createEnterCodeSendToServer.
 */
package app.phoneverification.entercode;

import app.verifyphone.cache.VerifySmsCodeRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.phone.VerifyPhoneByCode;
import com.zalmefen.phoneVerificationImpl.pages.enterCode.interactors.EnterCodeSendToServer;
import profile.ReloadCurrentProfile;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EnterCodeSendToServerFactory implements Factory<EnterCodeSendToServer> {
  private final VerifyPhoneNumberEnterCodeModule module;

  private final Provider<VerifyPhoneByCode> verifyByCode;

  /**
   * Provides the ReloadCurrentProfile, passed second after VerifyPhoneByCode.
   */
  private final Provider<ReloadCurrentProfile> verifier;

  private final Provider<DataLocker> locker;

  private final Provider<VerifySmsCodeRepository> config;

  /**
   * Provides the ResourceProvider, passed last.
   */
  private final Provider<ResourceProvider> analytics;

  private EnterCodeSendToServerFactory(VerifyPhoneNumberEnterCodeModule module,
      Provider<VerifyPhoneByCode> verifyByCode, Provider<ReloadCurrentProfile> verifier,
      Provider<DataLocker> locker, Provider<VerifySmsCodeRepository> config,
      Provider<ResourceProvider> analytics) {
    this.module = module;
    this.verifyByCode = verifyByCode;
    this.verifier = verifier;
    this.locker = locker;
    this.config = config;
    this.analytics = analytics;
  }

  @Override
  public EnterCodeSendToServer get() {
    // Providers are queried left to right on each call; all five types differ, so an argument out
    // of order would fail to compile.
    return proxyProvideSendToServer(module, verifyByCode.get(), verifier.get(), locker.get(), config.get(), analytics.get());
  }

  public static EnterCodeSendToServerFactory create(VerifyPhoneNumberEnterCodeModule module,
      Provider<VerifyPhoneByCode> verifyByCode, Provider<ReloadCurrentProfile> verifier,
      Provider<DataLocker> locker, Provider<VerifySmsCodeRepository> config,
      Provider<ResourceProvider> analytics) {
    // Nothing is resolved here; the providers are stored as given.
    return new EnterCodeSendToServerFactory(module, verifyByCode, verifier, locker, config, analytics);
  }

  public static EnterCodeSendToServer proxyProvideSendToServer(
      VerifyPhoneNumberEnterCodeModule instance, VerifyPhoneByCode verifyByCode,
      ReloadCurrentProfile verifier, DataLocker locker, VerifySmsCodeRepository config,
      ResourceProvider analytics) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, instead
    // of passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.createEnterCodeSendToServer(verifyByCode, verifier, locker, config, analytics));
  }
}
