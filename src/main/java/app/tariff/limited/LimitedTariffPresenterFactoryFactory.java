/*
 * Supplies the limited-tariff presenter factory to a Dagger object graph. create stores the module
 * together with reducer and resource providers. get() resolves both providers and calls the
 * module's createLimitedTariffViewFactory. A null result is rejected.
 */
package app.tariff.limited;

import com.zalmefen.tariffsImpl.pages.limitedTariff.interactor.LimitedTariffReducer;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LimitedTariffPresenterFactoryFactory implements Factory<com.zalmefen.tariffsImpl.pages.limitedTariff.presentation.LimitedTariffPresenterFactory> {
  private final LimitedTariffModule component;

  /**
   * Reducer input for the presenter factory; whether it matches the controller's reducer depends
   * on the provider supplied here.
   */
  private final Provider<LimitedTariffReducer> reducerProvider;

  private final Provider<ResourceProvider> schedulerProvider;

  private LimitedTariffPresenterFactoryFactory(LimitedTariffModule component,
      Provider<LimitedTariffReducer> reducerProvider, Provider<ResourceProvider> schedulerProvider) {
    this.component = component;
    this.reducerProvider = reducerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static LimitedTariffPresenterFactoryFactory create(LimitedTariffModule component, Provider<LimitedTariffReducer> reducerProvider, Provider<ResourceProvider> schedulerProvider) {
    return new LimitedTariffPresenterFactoryFactory(component, reducerProvider, schedulerProvider);
  }

  public static com.zalmefen.tariffsImpl.pages.limitedTariff.presentation.LimitedTariffPresenterFactory newInstance(LimitedTariffModule instance, LimitedTariffReducer reducer, ResourceProvider scheduler) {
    // The module method is createLimitedTariffViewFactory, and its result is returned as
    // LimitedTariffPresenterFactory. Null is not allowed and raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createLimitedTariffViewFactory(reducer, scheduler));
  }

  @Override
  public com.zalmefen.tariffsImpl.pages.limitedTariff.presentation.LimitedTariffPresenterFactory get() {
    // A new presenter factory is requested from the module on every call, using freshly resolved
    // inputs.
    return newInstance(component, reducerProvider.get(), schedulerProvider.get());
  }
}
