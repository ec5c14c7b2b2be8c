/*
 * Produces a FilterAddressReducer by resolving a DataLocker, a SuggestionListRepository, a
 * LocationRepository and a LocationCallback2 from stored providers. These are passed, in that
 * order, to provideFilterAddressReducer. The controller factory and the presenter factory in this
 * package both consume FilterAddressReducer through providers of their own.
 */
package app.tellanex.factories;

import analytics.core.LocationCallback2;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.FilterAddressReducer;
import dagger.internal.Factory;
import dagger.internal.Provider;
import suggestions.LocationRepository;
import suggestions.SuggestionListRepository;

/**
 * Supplies FilterAddressReducer from FilterAddressModule.provideFilterAddressReducer (the filter's address page graph).
 */
public final class FilterAddressReducerFactory implements Factory<FilterAddressReducer> {
  private final FilterAddressModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SuggestionListRepository> suggestionRepositoryProvider;

  /**
   * Provides the LocationRepository, the third argument to provideFilterAddressReducer.
   */
  private final Provider<LocationRepository> queryRepositoryProvider;

  /**
   * Provides the LocationCallback2 passed last; the controller factory asks for the same type.
   */
  private final Provider<LocationCallback2> crashAnalyticsProvider;

  private FilterAddressReducerFactory(FilterAddressModule module, Provider<DataLocker> dataLockerProvider, Provider<SuggestionListRepository> suggestionRepositoryProvider, Provider<LocationRepository> queryRepositoryProvider, Provider<LocationCallback2> crashAnalyticsProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.suggestionRepositoryProvider = suggestionRepositoryProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
    this.crashAnalyticsProvider = crashAnalyticsProvider;
  }

  /**
   * Dependencies are resolved only here, so their values are not needed until the first get. Each
   * call invokes the module method again.
   */
  @Override
  public FilterAddressReducer get() {
    return module.provideFilterAddressReducer(dataLockerProvider.get(), suggestionRepositoryProvider.get(), queryRepositoryProvider.get(), crashAnalyticsProvider.get());
  }

  /**
   * Stores its arguments without resolving any provider.
   */
  public static FilterAddressReducerFactory create(FilterAddressModule module, Provider<DataLocker> dataLockerProvider, Provider<SuggestionListRepository> suggestionRepositoryProvider, Provider<LocationRepository> queryRepositoryProvider, Provider<LocationCallback2> crashAnalyticsProvider) {
    return new FilterAddressReducerFactory(module, dataLockerProvider, suggestionRepositoryProvider, queryRepositoryProvider, crashAnalyticsProvider);
  }
}
