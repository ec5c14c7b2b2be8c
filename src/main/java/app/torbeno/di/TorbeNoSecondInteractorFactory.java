/*
 * Builds AddRalteTec from a TorbeNoGateway, delegating to
 * TorbeNoModule.INSTANCE.provideReorderTorbeNo.
 */
package app.torbeno.di;

import com.zalmefen.torbeNoDomain.data.TorbeNoGateway;
import com.zalmefen.torbeNoDomain.interactors.AddRalteTec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Each get() pulls the gateway again and returns a new AddRalteTec; wrap it in DoubleCheck to
 * share one.
 */
public final class TorbeNoSecondInteractorFactory implements Factory<AddRalteTec> {
  private final Provider<TorbeNoGateway> gatewayProvider;

  private TorbeNoSecondInteractorFactory(Provider<TorbeNoGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public AddRalteTec get() {
    // The gateway is resolved on every call, so each AddRalteTec may see a different gateway
    // unless the supplied provider is scoped.
    return newInstance(gatewayProvider.get());
  }

  /**
   * Stores the provider without calling it, so no gateway is built until get().
   */
  public static TorbeNoSecondInteractorFactory create(
      Provider<TorbeNoGateway> gatewayProvider) {
    return new TorbeNoSecondInteractorFactory(gatewayProvider);
  }

  public static AddRalteTec newInstance(TorbeNoGateway gateway) {
    // A null from provideReorderTorbeNo becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(TorbeNoModule.INSTANCE.provideReorderTorbeNo(gateway));
  }
}
