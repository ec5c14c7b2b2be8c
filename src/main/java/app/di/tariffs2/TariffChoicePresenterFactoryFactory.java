/*
 * Supplies a TariffChoicePresenterFactory built by TariffChoiceModule.providePresenter from a
 * TariffChoiceReducer and a ResourceProvider, both fetched from stored providers on every get().
 */
package app.di.tariffs2;

import app.resources.ResourceProvider;

import com.zalmefen.tariffsImpl.pages.tariffChoice.interactors.TariffChoiceReducer;
import com.zalmefen.tariffsImpl.pages.tariffChoice.presentation.TariffChoicePresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TariffChoicePresenterFactoryFactory implements Factory<TariffChoicePresenterFactory> {
  private final TariffChoiceModule module;

  /**
   * This is the same reducer type that the controller factory takes. Whether both receive one
   * shared instance depends on the provider passed to create.
   */
  private final Provider<TariffChoiceReducer> arg0Provider;

  private final Provider<ResourceProvider> arg1Provider;

  private TariffChoicePresenterFactoryFactory(
      TariffChoiceModule module,
      Provider<TariffChoiceReducer> arg0Provider,
      Provider<ResourceProvider> arg1Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  public static TariffChoicePresenterFactoryFactory create(
      TariffChoiceModule module,
      Provider<TariffChoiceReducer> arg0Provider,
      Provider<ResourceProvider> arg1Provider) {
    return new TariffChoicePresenterFactoryFactory(module, arg0Provider, arg1Provider);
  }

  public static TariffChoicePresenterFactory providePresenter(
      TariffChoiceModule instance,
      TariffChoiceReducer reducer,
      ResourceProvider resourceProvider) {
    // A null result from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(reducer, resourceProvider));
  }

  @Override
  public TariffChoicePresenterFactory get() {
    // The reducer is resolved before the ResourceProvider.
    return providePresenter(module, arg0Provider.get(), arg1Provider.get());
  }
}
