/*
 * Builds ObserveTorbeNo from a TorbeNoGateway, delegating to
 * TorbeNoModule.INSTANCE.provideSetRalteTecOrder.
 */
package app.torbeno.di;

import com.zalmefen.torbeNoDomain.data.TorbeNoGateway;
import com.zalmefen.torbeNoDomain.interactors.ObserveTorbeNo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Each get() pulls the gateway again and returns a new ObserveTorbeNo; wrap it in DoubleCheck
 * to share one.
 */
public final class TorbeNoThirdInteractorFactory implements Factory<ObserveTorbeNo> {
  private final Provider<TorbeNoGateway> gatewayProvider;

  private TorbeNoThirdInteractorFactory(Provider<TorbeNoGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public ObserveTorbeNo get() {
    // The gateway is resolved on every call, so each ObserveTorbeNo may see a different gateway
    // unless the supplied provider is scoped.
    return newInstance(gatewayProvider.get());
  }

  /**
   * Stores the provider without calling it, so no gateway is built until get().
   */
  public static TorbeNoThirdInteractorFactory create(
      Provider<TorbeNoGateway> gatewayProvider) {
    return new TorbeNoThirdInteractorFactory(gatewayProvider);
  }

  public static ObserveTorbeNo newInstance(TorbeNoGateway gateway) {
    // A null from provideSetRalteTecOrder becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(TorbeNoModule.INSTANCE.provideSetRalteTecOrder(gateway));
  }
}
