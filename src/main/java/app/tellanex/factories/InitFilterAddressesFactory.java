/*
 * Builds InitFilterAddresses from a DataLocker, a SuggestionListRepository and a
 * LocationRepository, the same first three types the reducer factory takes. create keeps the
 * module and providers. get resolves them left to right and forwards them to
 * provideInitFilterAddresses.
 */
package app.tellanex.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.InitFilterAddresses;
import dagger.internal.Factory;
import dagger.internal.Provider;
import suggestions.LocationRepository;
import suggestions.SuggestionListRepository;

/**
 * Supplies InitFilterAddresses from FilterAddressModule.provideInitFilterAddresses (the filter's address page graph).
 */
public final class InitFilterAddressesFactory implements Factory<InitFilterAddresses> {
  private final FilterAddressModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the SuggestionListRepository; LocalitySuggestionRepositoryFactory in this package
   * produces that type.
   */
  private final Provider<SuggestionListRepository> suggestionRepositoryProvider;

  private final Provider<LocationRepository> queryRepositoryProvider;

  private InitFilterAddressesFactory(FilterAddressModule module, Provider<DataLocker> dataLockerProvider, Provider<SuggestionListRepository> suggestionRepositoryProvider, Provider<LocationRepository> queryRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.suggestionRepositoryProvider = suggestionRepositoryProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
  }

  /**
   * All three providers are asked before the module runs, so a failing provider stops construction
   * without a partial result; nothing is cached between calls.
   */
  @Override
  public InitFilterAddresses get() {
    return module.provideInitFilterAddresses(dataLockerProvider.get(), suggestionRepositoryProvider.get(), queryRepositoryProvider.get());
  }

  public static InitFilterAddressesFactory create(FilterAddressModule module, Provider<DataLocker> dataLockerProvider, Provider<SuggestionListRepository> suggestionRepositoryProvider, Provider<LocationRepository> queryRepositoryProvider) {
    return new InitFilterAddressesFactory(module, dataLockerProvider, suggestionRepositoryProvider, queryRepositoryProvider);
  }
}
