/*
 * Builds LoadTorbeNo from a TorbeNoGateway by delegating to
 * TorbeNoModule.INSTANCE.provideLoadTorbeNo.
 */
package app.torbeno.di;

import com.zalmefen.torbeNoDomain.data.TorbeNoGateway;
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Each get() pulls the gateway again and returns a new LoadTorbeNo; wrap it in DoubleCheck to
 * share one.
 */
public final class LoadTorbeNoFactory implements Factory<LoadTorbeNo> {
  private final Provider<TorbeNoGateway> gatewayProvider;

  private LoadTorbeNoFactory(Provider<TorbeNoGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public LoadTorbeNo get() {
    return newInstance(gatewayProvider.get());
  }

  /**
   * This is the only way to construct the factory, since the constructor is private. The provider
   * is stored, not called, so nothing is resolved until get().
   */
  public static LoadTorbeNoFactory create(Provider<TorbeNoGateway> gatewayProvider) {
    return new LoadTorbeNoFactory(gatewayProvider);
  }

  public static LoadTorbeNo newInstance(TorbeNoGateway gateway) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(TorbeNoModule.INSTANCE.provideLoadTorbeNo(gateway));
  }
}
