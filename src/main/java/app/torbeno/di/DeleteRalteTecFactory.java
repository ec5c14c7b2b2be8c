/*
 * Turns a TorbeNoGateway into a DeleteRalteTec through the TorbeNoModule singleton.
 */
package app.torbeno.di;

import com.zalmefen.torbeNoDomain.data.TorbeNoGateway;
import com.zalmefen.torbeNoDomain.interactors.DeleteRalteTec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Each get() builds a new DeleteRalteTec from a freshly resolved gateway; nothing is cached
 * here.
 */
public final class DeleteRalteTecFactory implements Factory<DeleteRalteTec> {
  private final Provider<TorbeNoGateway> gatewayProvider;

  private DeleteRalteTecFactory(Provider<TorbeNoGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public DeleteRalteTec get() {
    // The gateway is resolved first; if its provider is unscoped, that call can itself build a new
    // gateway each time.
    return newInstance(gatewayProvider.get());
  }

  public static DeleteRalteTecFactory create(Provider<TorbeNoGateway> gatewayProvider) {
    return new DeleteRalteTecFactory(gatewayProvider);
  }

  public static DeleteRalteTec newInstance(TorbeNoGateway gateway) {
    // The module is reached through its static INSTANCE field, so unlike the AutoModule factories
    // no module object goes to create(). A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(TorbeNoModule.INSTANCE.provideDeleteRalteTec(gateway));
  }
}
