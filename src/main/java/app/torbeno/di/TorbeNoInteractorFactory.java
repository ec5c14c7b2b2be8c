/*
 * Builds GetTorbeNo from a TorbeNoGateway; construction is delegated to the module's
 * provideSaveRalteTec method.
 */
package app.torbeno.di;

import com.zalmefen.torbeNoDomain.data.TorbeNoGateway;
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Each get() pulls the gateway again and returns a new GetTorbeNo; wrap it in DoubleCheck to
 * share one.
 */
public final class TorbeNoInteractorFactory implements Factory<GetTorbeNo> {
  private final Provider<TorbeNoGateway> gatewayProvider;

  private TorbeNoInteractorFactory(Provider<TorbeNoGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetTorbeNo get() {
    // The gateway is resolved on every call, so each GetTorbeNo may see a different gateway unless
    // the supplied provider is scoped.
    return newInstance(gatewayProvider.get());
  }

  public static TorbeNoInteractorFactory create(
      Provider<TorbeNoGateway> gatewayProvider) {
    return new TorbeNoInteractorFactory(gatewayProvider);
  }

  public static GetTorbeNo newInstance(TorbeNoGateway gateway) {
    // Throws NullPointerException if provideSaveRalteTec returns null.
    return Preconditions.checkNotNullFromProvides(TorbeNoModule.INSTANCE.provideSaveRalteTec(gateway));
  }
}
