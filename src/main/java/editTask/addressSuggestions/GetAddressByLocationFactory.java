/*
 * Produces GetAddressByLocation: get resolves the GetAddressesByPoint provider and passes the
 * value to EditTaskAddressModule.provideGetAddressByLocation, and the result is null-checked.
 */
package editTask.addressSuggestions;

import com.zalmefen.editTaskAddressImpl.interactors.GetAddressByLocation;
import com.zalmefen.network.interactors.geo.GetAddressesByPoint;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetAddressByLocationFactory implements Factory<GetAddressByLocation> {
  private final EditTaskAddressModule module;

  private final Provider<GetAddressesByPoint> getAddressesByPointProvider;

  private GetAddressByLocationFactory(EditTaskAddressModule module,
      Provider<GetAddressesByPoint> getAddressesByPointProvider) {
    this.module = module;
    this.getAddressesByPointProvider = getAddressesByPointProvider;
  }

  @Override
  public GetAddressByLocation get() {
    // The GetAddressesByPoint provider is resolved on every get, not in create, so the value is
    // looked up only when an instance is needed.
    return provideGetAddressByLocation(module, getAddressesByPointProvider.get());
  }

  public static GetAddressByLocationFactory create(EditTaskAddressModule module,
      Provider<GetAddressesByPoint> getAddressesByPointProvider) {
    return new GetAddressByLocationFactory(module, getAddressesByPointProvider);
  }

  public static GetAddressByLocation provideGetAddressByLocation(EditTaskAddressModule instance,
      GetAddressesByPoint getAddressesByPoint) {
    // A null from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAddressByLocation(getAddressesByPoint));
  }
}
