/*
 * Lets the component build the info-page gateway from the config use case and the payment-service
 * loader without calling them up front. get() resolves both providers and delegates to the static
 * provideGateway, which calls the module and rejects a null result. Nothing is cached here, and
 * the component's DoubleCheck wrapper is what makes the gateway a single instance.
 */
package app.changecard.di;

import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.data.ChangeCardForExecutorInfoGateway;
import com.zalmefen.network.interactors.config.GetFormInfoForConfig;

import app.data.results.EscrowConfigLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChangeCardInfoGatewayFactory implements Factory<ChangeCardForExecutorInfoGateway> {
  private final ChangeCardInfoModule componentModule;

  private final Provider<GetFormInfoForConfig> configProvider;

  private final Provider<EscrowConfigLoader> serviceProvider;

  private ChangeCardInfoGatewayFactory(ChangeCardInfoModule componentModule,
      Provider<GetFormInfoForConfig> configProvider, Provider<EscrowConfigLoader> serviceProvider) {
    this.componentModule = componentModule;
    this.configProvider = configProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChangeCardForExecutorInfoGateway get() {
    // Both providers are resolved on every call, config first, then service.
    return provideGateway(componentModule, configProvider.get(), serviceProvider.get());
  }

  public static ChangeCardInfoGatewayFactory create(ChangeCardInfoModule componentModule,
      Provider<GetFormInfoForConfig> configProvider, Provider<EscrowConfigLoader> serviceProvider) {
    return new ChangeCardInfoGatewayFactory(componentModule, configProvider, serviceProvider);
  }

  public static ChangeCardForExecutorInfoGateway provideGateway(ChangeCardInfoModule componentModule,
      GetFormInfoForConfig config, EscrowConfigLoader service) {
    // A module returning null makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(componentModule.provideGateway(config, service));
  }
}
