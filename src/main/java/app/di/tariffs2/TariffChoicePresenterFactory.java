package app.di.tariffs2;

import app.resources.ResourceProvider;

import com.zalmefen.tariffsImpl.pages.tariffChoice.interactors.TariffChoiceReducer;
import com.zalmefen.tariffsImpl.pages.tariffChoice.presentation.TariffChoicePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the presenter from the reducer and a ResourceProvider through the module's
 * providePresenter.
 */
public final class TariffChoicePresenterFactory implements Factory<TariffChoicePresenter> {
  private final TariffChoiceModule module;

  private final Provider<TariffChoiceReducer> arg0Provider;

  private final Provider<ResourceProvider> arg1Provider;

  private TariffChoicePresenterFactory(
      TariffChoiceModule module,
      Provider<TariffChoiceReducer> arg0Provider,
      Provider<ResourceProvider> arg1Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  public static TariffChoicePresenterFactory create(
      TariffChoiceModule module,
      Provider<TariffChoiceReducer> arg0Provider,
      Provider<ResourceProvider> arg1Provider) {
    return new TariffChoicePresenterFactory(module, arg0Provider, arg1Provider);
  }

  public static TariffChoicePresenter providePresenter(
      TariffChoiceModule instance,
      TariffChoiceReducer reducer,
      ResourceProvider resourceProvider) {
    return Preconditions.e(instance.providePresenter(reducer, resourceProvider));
  }

  @Override
  public TariffChoicePresenter get() {
    // Whether presenter and controller see the same reducer depends on the reducer provider's
    // scope, not on this factory.
    return providePresenter(module, arg0Provider.get(), arg1Provider.get());
  }
}
