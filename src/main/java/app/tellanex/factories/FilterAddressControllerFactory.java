/*
 * Assembles a FilterAddressController from twelve provider-supplied dependencies plus a
 * FilterAddressModule instance. create only stores the providers, so nothing is resolved until get
 * runs. get then asks every provider for a value, left to right in parameter order, and passes all
 * twelve to provideFilterAddressController. The same module object serves every call, so any state
 * it holds is shared by all controllers built through this factory.
 */
package app.tellanex.factories;

import analytics.core.LocationCallback2;
import android.content.Context;
import app.resources.ResourceProvider;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.ChangeLocality;
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.FilterAddressReducer;
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.GetLocalityName;
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.InitFilterAddresses;
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.SaveQuery;
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.UpdateLocalitySuggestions;
import com.zalmefen.torteDor.pages.filter.pages.address.presentation.FilterAddressController;
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterRequestHandler;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies FilterAddressController from FilterAddressModule.provideFilterAddressController (the filter's address page graph).
 */
public final class FilterAddressControllerFactory implements Factory<FilterAddressController> {
  /**
   * The module whose provideFilterAddressController builds the controller; the field is final, so
   * every controller from this factory comes from this one instance.
   */
  private final FilterAddressModule module;

  private final Provider<Context> contextProvider;

  /**
   * Its value is the second argument to provideFilterAddressController; the field order mirrors
   * that method's parameter order, which get follows.
   */
  private final Provider<UpdateLocalitySuggestions> updateLocalitySuggestionsProvider;

  /**
   * Supplies the ChangeLocality; ChangeLocalityFactory in this package produces that type through
   * the same module.
   */
  private final Provider<ChangeLocality> changeLocalityProvider;

  private final Provider<TaskFilterRequestHandler> requestHandlerProvider;

  private final Provider<InitFilterAddresses> initFilterAddressesProvider;

  private final Provider<GetLocalityName> getLocalityNameProvider;

  private final Provider<SaveQuery> saveQueryProvider;

  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  /**
   * Supplies the FilterAddressReducer; ProvideFilterAddressPresenterFactory also takes a
   * FilterAddressReducer provider, so whether controller and presenter factory see one reducer
   * depends on how the providers are scoped.
   */
  private final Provider<FilterAddressReducer> reducerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<BaseControllerDependencies> dependenciesProvider;

  /**
   * Supplies the LocationCallback2 passed last to the module method; FilterAddressReducerFactory
   * takes the same type.
   */
  private final Provider<LocationCallback2> crashAnalyticsProvider;

  /**
   * Private, so instances come only through create; it stores the providers without calling any of
   * them.
   */
  private FilterAddressControllerFactory(FilterAddressModule module, Provider<Context> contextProvider, Provider<UpdateLocalitySuggestions> updateLocalitySuggestionsProvider, Provider<ChangeLocality> changeLocalityProvider, Provider<TaskFilterRequestHandler> requestHandlerProvider, Provider<InitFilterAddresses> initFilterAddressesProvider, Provider<GetLocalityName> getLocalityNameProvider, Provider<SaveQuery> saveQueryProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<FilterAddressReducer> reducerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<BaseControllerDependencies> dependenciesProvider, Provider<LocationCallback2> crashAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.updateLocalitySuggestionsProvider = updateLocalitySuggestionsProvider;
    this.changeLocalityProvider = changeLocalityProvider;
    this.requestHandlerProvider = requestHandlerProvider;
    this.initFilterAddressesProvider = initFilterAddressesProvider;
    this.getLocalityNameProvider = getLocalityNameProvider;
    this.saveQueryProvider = saveQueryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.reducerProvider = reducerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.crashAnalyticsProvider = crashAnalyticsProvider;
  }

  /**
   * Every provider's get runs before the module method is entered, in parameter order; if one
   * throws, the later providers are not asked and no controller is built. Each call returns
   * whatever the module yields, with no caching in this class.
   */
  @Override
  public FilterAddressController get() {
    return module.provideFilterAddressController(contextProvider.get(), updateLocalitySuggestionsProvider.get(), changeLocalityProvider.get(), requestHandlerProvider.get(), initFilterAddressesProvider.get(), getLocalityNameProvider.get(), saveQueryProvider.get(), dispatcherProvider.get(), reducerProvider.get(), resourceProviderProvider.get(), dependenciesProvider.get(), crashAnalyticsProvider.get());
  }

  /**
   * Each parameter has a distinct type, so passing providers in the wrong order fails to compile
   * rather than wiring the wrong dependency.
   */
  public static FilterAddressControllerFactory create(FilterAddressModule module, Provider<Context> contextProvider, Provider<UpdateLocalitySuggestions> updateLocalitySuggestionsProvider, Provider<ChangeLocality> changeLocalityProvider, Provider<TaskFilterRequestHandler> requestHandlerProvider, Provider<InitFilterAddresses> initFilterAddressesProvider, Provider<GetLocalityName> getLocalityNameProvider, Provider<SaveQuery> saveQueryProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<FilterAddressReducer> reducerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<BaseControllerDependencies> dependenciesProvider, Provider<LocationCallback2> crashAnalyticsProvider) {
    return new FilterAddressControllerFactory(module, contextProvider, updateLocalitySuggestionsProvider, changeLocalityProvider, requestHandlerProvider, initFilterAddressesProvider, getLocalityNameProvider, saveQueryProvider, dispatcherProvider, reducerProvider, resourceProviderProvider, dependenciesProvider, crashAnalyticsProvider);
  }
}
