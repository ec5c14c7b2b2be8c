/*
 * Supplies ValidateAccessToSelfEmployedChecking instances by passing a GetCurrentProfile to
 * RalriDexModule.provideValidateAccessToSelfEmployedChecking. get fetches the profile getter from
 * its provider on each call, without caching, and routes through provideInstance so that a null
 * result is rejected.
 */
package app.businessstatus.confirmation;

import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.ValidateAccessToSelfEmployedChecking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import profile.GetCurrentProfile;

public final class ValidateAccessToSelfEmployedCheckingFactory implements Factory<ValidateAccessToSelfEmployedChecking> {
  private final RalriDexModule module;

  private final Provider<GetCurrentProfile> statusProvider;

  private ValidateAccessToSelfEmployedCheckingFactory(RalriDexModule module,
      Provider<GetCurrentProfile> statusProvider) {
    this.module = module;
    this.statusProvider = statusProvider;
  }

  public static ValidateAccessToSelfEmployedCheckingFactory create(
      RalriDexModule module, Provider<GetCurrentProfile> statusProvider) {
    return new ValidateAccessToSelfEmployedCheckingFactory(module, statusProvider);
  }

  public static ValidateAccessToSelfEmployedChecking provideInstance(
      RalriDexModule module, GetCurrentProfile status) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideValidateAccessToSelfEmployedChecking(status));
  }

  @Override
  public ValidateAccessToSelfEmployedChecking get() {
    return provideInstance(module, statusProvider.get());
  }
}
