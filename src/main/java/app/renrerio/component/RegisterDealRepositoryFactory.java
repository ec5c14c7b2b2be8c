/*
 * Builds the SuspendRequest that InitWalletOneDealFactory consumes. get() resolves the API, the
 * escrow config loader and the form-info interactor, and newInstance passes them to
 * AutoModule.suspendRequest. The factory keeps no state beyond the module and providers, so
 * scoping is left to whoever wraps it.
 */
package app.renrerio.component;

import app.data.results.EscrowConfigLoader;
import app.network.request.SuspendRequest;

import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.data.RegisterDealApi;
import com.zalmefen.network.interactors.config.GetFormInfoForConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RegisterDealRepositoryFactory implements Factory<SuspendRequest> {
  private final AutoModule module;

  /**
   * In the component this provider is a DoubleCheck, so every SuspendRequest built there receives
   * the same RegisterDealApi.
   */
  private final Provider<RegisterDealApi> registerDealApiProvider;

  private final Provider<EscrowConfigLoader> escrowConfigLoaderProvider;

  private final Provider<GetFormInfoForConfig> getFormInfoForConfigProvider;

  private RegisterDealRepositoryFactory(AutoModule module,
      Provider<RegisterDealApi> registerDealApiProvider,
      Provider<EscrowConfigLoader> escrowConfigLoaderProvider,
      Provider<GetFormInfoForConfig> getFormInfoForConfigProvider) {
    this.module = module;
    this.registerDealApiProvider = registerDealApiProvider;
    this.escrowConfigLoaderProvider = escrowConfigLoaderProvider;
    this.getFormInfoForConfigProvider = getFormInfoForConfigProvider;
  }

  @Override
  public SuspendRequest get() {
    // Providers are read in the order api, escrow config, form info; a failure in any of them
    // prevents the module call.
    return newInstance(module, registerDealApiProvider.get(), escrowConfigLoaderProvider.get(), getFormInfoForConfigProvider.get());
  }

  public static RegisterDealRepositoryFactory create(AutoModule module,
      Provider<RegisterDealApi> registerDealApiProvider,
      Provider<EscrowConfigLoader> escrowConfigLoaderProvider,
      Provider<GetFormInfoForConfig> getFormInfoForConfigProvider) {
    return new RegisterDealRepositoryFactory(module, registerDealApiProvider, escrowConfigLoaderProvider, getFormInfoForConfigProvider);
  }

  public static SuspendRequest newInstance(AutoModule instance, RegisterDealApi api,
      EscrowConfigLoader escrowConfigLoader, GetFormInfoForConfig getFormInfoForConfig) {
    // A null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.suspendRequest(api, escrowConfigLoader, getFormInfoForConfig));
  }
}
