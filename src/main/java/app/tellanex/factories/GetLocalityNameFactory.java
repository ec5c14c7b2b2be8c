/*
 * Turns a GetAddressesByPoint into a GetLocalityName through provideGetLocalityName, resolving its
 * single provider anew on each get call.
 */
package app.tellanex.factories;

import com.zalmefen.network.interactors.geo.GetAddressesByPoint;
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.GetLocalityName;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies GetLocalityName from FilterAddressModule.provideGetLocalityName (the filter's address page graph).
 */
public final class GetLocalityNameFactory implements Factory<GetLocalityName> {
  private final FilterAddressModule module;

  private final Provider<GetAddressesByPoint> getAddressesByPointProvider;

  private GetLocalityNameFactory(FilterAddressModule module, Provider<GetAddressesByPoint> getAddressesByPointProvider) {
    this.module = module;
    this.getAddressesByPointProvider = getAddressesByPointProvider;
  }

  /**
   * No result is kept between calls; repeat calls go through the module again, and a failing
   * provider means the module method is never reached.
   */
  @Override
  public GetLocalityName get() {
    return module.provideGetLocalityName(getAddressesByPointProvider.get());
  }

  public static GetLocalityNameFactory create(FilterAddressModule module, Provider<GetAddressesByPoint> getAddressesByPointProvider) {
    return new GetLocalityNameFactory(module, getAddressesByPointProvider);
  }
}
