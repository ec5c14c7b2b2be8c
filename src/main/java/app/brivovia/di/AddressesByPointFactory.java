/*
 * Supplies an AddressesGateway to Dagger by passing a GetAddressesByPoint from its provider to
 * IxsaRaModule.provideAddressesGateway. get and the static provide method share one path, and a
 * null from the module raises NullPointerException rather than being returned.
 */
package app.brivovia.di;

import gateway.AddressesGateway;

import com.zalmefen.network.interactors.geo.GetAddressesByPoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AddressesByPointFactory implements Factory<AddressesGateway> {
  private final IxsaRaModule module;

  private final Provider<GetAddressesByPoint> getAddressesByPointProvider;

  private AddressesByPointFactory(IxsaRaModule module, Provider<GetAddressesByPoint> getAddressesByPointProvider) {
    this.module = module;
    this.getAddressesByPointProvider = getAddressesByPointProvider;
  }

  public static AddressesByPointFactory create(IxsaRaModule module, Provider<GetAddressesByPoint> getAddressesByPointProvider) {
    return new AddressesByPointFactory(module, getAddressesByPointProvider);
  }

  /**
   * Calls module.provideAddressesGateway even though its own name says AddressesByPoint, so
   * renaming either side means updating this call.
   */
  public static AddressesGateway provideAddressesByPoint(IxsaRaModule module, GetAddressesByPoint getAddressesByPoint) {
    return Preconditions.checkNotNullFromProvides(module.provideAddressesGateway(getAddressesByPoint));
  }

  @Override
  public AddressesGateway get() {
    // The provider is read on every call, so each gateway is built from whatever
    // GetAddressesByPoint the provider returns at that moment.
    return provideAddressesByPoint(this.module, this.getAddressesByPointProvider.get());
  }
}
