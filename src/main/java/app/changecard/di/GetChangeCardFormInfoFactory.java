/*
 * Builds the form-info use case by passing a gateway from its provider to the module's
 * provideGetFormInfo. get() resolves the gateway on each call. A null result from the module
 * throws, and reuse depends on the caller's wrapper.
 */
package app.changecard.di;

import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.data.ChangeCardForExecutorInfoGateway;
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.interactors.GetChangeCardForExecutorFormInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetChangeCardFormInfoFactory implements Factory<GetChangeCardForExecutorFormInfo> {
  private final ChangeCardInfoModule componentModule;

  private final Provider<ChangeCardForExecutorInfoGateway> gatewayProvider;

  private GetChangeCardFormInfoFactory(ChangeCardInfoModule componentModule,
      Provider<ChangeCardForExecutorInfoGateway> gatewayProvider) {
    this.componentModule = componentModule;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetChangeCardForExecutorFormInfo get() {
    // If the gateway provider is scoped, every use case built here shares one gateway.
    return provideFormInfo(componentModule, gatewayProvider.get());
  }

  public static GetChangeCardFormInfoFactory create(ChangeCardInfoModule componentModule,
      Provider<ChangeCardForExecutorInfoGateway> gatewayProvider) {
    return new GetChangeCardFormInfoFactory(componentModule, gatewayProvider);
  }

  public static GetChangeCardForExecutorFormInfo provideFormInfo(
      ChangeCardInfoModule componentModule, ChangeCardForExecutorInfoGateway gateway) {
    // A null use case from the module throws here.
    return Preconditions.checkNotNullFromProvides(componentModule.provideGetFormInfo(gateway));
  }
}
