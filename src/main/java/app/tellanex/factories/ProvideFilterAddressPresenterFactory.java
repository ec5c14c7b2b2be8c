/*
 * Wraps provideFilterAddressPresenterFactory so that a FilterAddressPresenterFactory can be
 * obtained through a provider. The FilterAddressReducer it needs is resolved only when get runs.
 */
package app.tellanex.factories;

import com.zalmefen.torteDor.pages.filter.pages.address.interactors.FilterAddressReducer;
import com.zalmefen.torteDor.pages.filter.pages.address.presentation.FilterAddressPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies FilterAddressPresenterFactory from FilterAddressModule.provideFilterAddressPresenterFactory (the filter's address page graph).
 */
public final class ProvideFilterAddressPresenterFactory implements Factory<FilterAddressPresenterFactory> {
  private final FilterAddressModule module;

  private final Provider<FilterAddressReducer> reducerProvider;

  private ProvideFilterAddressPresenterFactory(FilterAddressModule module, Provider<FilterAddressReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  /**
   * Despite the class name, this returns a FilterAddressPresenterFactory, itself a factory, not a
   * presenter; each call asks the module for a fresh one.
   */
  @Override
  public FilterAddressPresenterFactory get() {
    return module.provideFilterAddressPresenterFactory(reducerProvider.get());
  }

  public static ProvideFilterAddressPresenterFactory create(FilterAddressModule module, Provider<FilterAddressReducer> reducerProvider) {
    return new ProvideFilterAddressPresenterFactory(module, reducerProvider);
  }
}
