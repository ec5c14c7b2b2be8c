/*
 * Produces GetAddressFromSuggestion from three inputs, the address search interactor, AppSettings
 * and a ResourceProvider. get resolves them and passes them to
 * EditTaskAddressModule.provideGetAddressFromSuggestion, and a null result throws.
 */
package editTask.addressSuggestions;

import app.prefs.AppSettings;
import app.resources.ResourceProvider;
import com.zalmefen.editTaskAddressImpl.interactors.GetAddressFromSuggestion;
import com.zalmefen.network.interactors.geo.GetAddressSearch;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetAddressFromSuggestionFactory implements Factory<GetAddressFromSuggestion> {
  private final EditTaskAddressModule module;

  private final Provider<GetAddressSearch> getAddressSearchProvider;

  /**
   * Typed AppSettings; the module receives it as its geoMapper argument.
   */
  private final Provider<AppSettings> geoMapperProvider;

  /**
   * Typed ResourceProvider; the module receives it as its errorReporter argument.
   */
  private final Provider<ResourceProvider> errorReporterProvider;

  private GetAddressFromSuggestionFactory(EditTaskAddressModule module,
      Provider<GetAddressSearch> getAddressSearchProvider,
      Provider<AppSettings> geoMapperProvider, Provider<ResourceProvider> errorReporterProvider) {
    this.module = module;
    this.getAddressSearchProvider = getAddressSearchProvider;
    this.geoMapperProvider = geoMapperProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public GetAddressFromSuggestion get() {
    // Resolves search, then settings, then the resource provider, so a failure in an earlier
    // provider stops the later ones from being called.
    return provideGetAddressFromSuggestion(module, getAddressSearchProvider.get(), geoMapperProvider.get(), errorReporterProvider.get());
  }

  public static GetAddressFromSuggestionFactory create(EditTaskAddressModule module,
      Provider<GetAddressSearch> getAddressSearchProvider,
      Provider<AppSettings> geoMapperProvider, Provider<ResourceProvider> errorReporterProvider) {
    return new GetAddressFromSuggestionFactory(module, getAddressSearchProvider, geoMapperProvider, errorReporterProvider);
  }

  public static GetAddressFromSuggestion provideGetAddressFromSuggestion(
      EditTaskAddressModule instance, GetAddressSearch getAddressSearch, AppSettings geoMapper,
      ResourceProvider errorReporter) {
    // Checks only the module's result; a null there raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAddressFromSuggestion(getAddressSearch, geoMapper, errorReporter));
  }
}
