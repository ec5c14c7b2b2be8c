/*
 * Yields an AddressesPresenterFactory from the module's provideAddressesState, fed with an
 * AddressesReducer taken from its provider on each get(). A null result raises
 * NullPointerException.
 */
package addresses.di;

import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.AddressesReducer;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AddressesStateFactory implements Factory<AddressesPresenterFactory> {
  private final AddressesModule module;
  private final Provider<AddressesReducer> reducerProvider;

  private AddressesStateFactory(
      AddressesModule module,
      Provider<AddressesReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public AddressesPresenterFactory get() {
    // Each call fetches the reducer again and reruns the module method; nothing is cached here.
    return provideAddressesState(module, reducerProvider.get());
  }

  public static AddressesStateFactory create(
      AddressesModule module,
      Provider<AddressesReducer> reducerProvider) {
    // The constructor is private, so create() is the only entry point. The reducer provider stays
    // unevaluated until get() is called.
    return new AddressesStateFactory(module, reducerProvider);
  }

  /**
   * Proxies {@link AddressesModule#provideAddressesState(AddressesReducer)}.
   */
  public static AddressesPresenterFactory provideAddressesState(
      AddressesModule instance, AddressesReducer reducer) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddressesState(reducer));
  }
}
