/*
 * Produces an AddressesGateway by passing a GetAddressesByPoint, drawn from its provider on each
 * get(), to the module's provideAddressesByPoint. The static provideAddressesByPoint then rejects
 * a null result.
 */
package addresses.di;

import com.zalmefen.network.interactors.geo.GetAddressesByPoint;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import gateway.AddressesGateway;

public final class AddressesByPointFactory implements Factory<AddressesGateway> {
  private final AddressesModule module;
  private final Provider<GetAddressesByPoint> getAddressesByPointProvider;

  private AddressesByPointFactory(
      AddressesModule module,
      Provider<GetAddressesByPoint> getAddressesByPointProvider) {
    this.module = module;
    this.getAddressesByPointProvider = getAddressesByPointProvider;
  }

  @Override
  public AddressesGateway get() {
    // Nothing is cached here. Every call asks the provider again and reruns the module method, so
    // any single-instance behavior must come from the module or from whatever wraps this factory.
    return provideAddressesByPoint(module, getAddressesByPointProvider.get());
  }

  public static AddressesByPointFactory create(
      AddressesModule module,
      Provider<GetAddressesByPoint> getAddressesByPointProvider) {
    return new AddressesByPointFactory(module, getAddressesByPointProvider);
  }

  /**
   * Proxies {@link AddressesModule#provideAddressesByPoint(GetAddressesByPoint)}.
   */
  public static AddressesGateway provideAddressesByPoint(
      AddressesModule instance, GetAddressesByPoint getAddressesByPoint) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressesByPoint(getAddressesByPoint));
  }
}
