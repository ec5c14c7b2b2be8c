/*
 * Creates UpdateLocalitySuggestions by collecting a DataLocker, a SuggestionListRepository, an
 * AppSettings and a GetAddressSearch from stored providers, then passing them in that order to
 * provideUpdateLocalitySuggestions. It shares the DataLocker and SuggestionListRepository types
 * with the reducer and init-addresses factories. Those objects are shared only if the same
 * provider, or a scoped one, is wired in.
 */
package app.tellanex.factories;

import app.prefs.AppSettings;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.geo.GetAddressSearch;
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.UpdateLocalitySuggestions;
import dagger.internal.Factory;
import dagger.internal.Provider;
import suggestions.SuggestionListRepository;

/**
 * Supplies UpdateLocalitySuggestions from FilterAddressModule.provideUpdateLocalitySuggestions (the filter's address page graph).
 */
public final class UpdateLocalitySuggestionsFactory implements Factory<UpdateLocalitySuggestions> {
  private final FilterAddressModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SuggestionListRepository> suggestionRepositoryProvider;

  /**
   * Supplies the AppSettings, the third argument to the module method.
   */
  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Supplies the GetAddressSearch passed last to the module method.
   */
  private final Provider<GetAddressSearch> getAddressSearchProvider;

  private UpdateLocalitySuggestionsFactory(FilterAddressModule module, Provider<DataLocker> dataLockerProvider, Provider<SuggestionListRepository> suggestionRepositoryProvider, Provider<AppSettings> appSettingsProvider, Provider<GetAddressSearch> getAddressSearchProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.suggestionRepositoryProvider = suggestionRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.getAddressSearchProvider = getAddressSearchProvider;
  }

  /**
   * No caching happens here; every call reaches the module again, and only after all four
   * providers have returned.
   */
  @Override
  public UpdateLocalitySuggestions get() {
    return module.provideUpdateLocalitySuggestions(dataLockerProvider.get(), suggestionRepositoryProvider.get(), appSettingsProvider.get(), getAddressSearchProvider.get());
  }

  public static UpdateLocalitySuggestionsFactory create(FilterAddressModule module, Provider<DataLocker> dataLockerProvider, Provider<SuggestionListRepository> suggestionRepositoryProvider, Provider<AppSettings> appSettingsProvider, Provider<GetAddressSearch> getAddressSearchProvider) {
    return new UpdateLocalitySuggestionsFactory(module, dataLockerProvider, suggestionRepositoryProvider, appSettingsProvider, getAddressSearchProvider);
  }
}
