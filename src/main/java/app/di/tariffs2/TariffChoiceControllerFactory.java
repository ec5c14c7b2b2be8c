/*
 * Assembles a TariffChoiceController from five dependencies: an action handler, shared controller
 * dependencies, a CachedThreadPoolDispatcher, the InitTariffChoice interactor and a
 * TariffChoiceReducer. The factory stores one provider per dependency plus the TariffChoiceModule.
 * get() resolves each provider and passes everything to the static provideController, which calls
 * the module's provideTariffChoiceController and null-checks the result. The reducer type is the
 * one TariffChoiceReducerFactory produces.
 */
package app.di.tariffs2;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.tariffsImpl.pages.tariffChoice.interactors.InitTariffChoice;
import com.zalmefen.tariffsImpl.pages.tariffChoice.interactors.TariffChoiceReducer;
import com.zalmefen.tariffsImpl.pages.tariffChoice.presentation.TariffChoiceController;
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TariffChoiceControllerFactory implements Factory<TariffChoiceController> {
  private final TariffChoiceModule module;

  private final Provider<TariffsActionHandler> arg0Provider;

  private final Provider<BaseControllerDependencies> arg1Provider;

  private final Provider<CachedThreadPoolDispatcher> arg2Provider;

  private final Provider<InitTariffChoice> arg3Provider;

  private final Provider<TariffChoiceReducer> arg4Provider;

  private TariffChoiceControllerFactory(
      TariffChoiceModule module,
      Provider<TariffsActionHandler> arg0Provider,
      Provider<BaseControllerDependencies> arg1Provider,
      Provider<CachedThreadPoolDispatcher> arg2Provider,
      Provider<InitTariffChoice> arg3Provider,
      Provider<TariffChoiceReducer> arg4Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
  }

  public static TariffChoiceControllerFactory create(
      TariffChoiceModule module,
      Provider<TariffsActionHandler> arg0Provider,
      Provider<BaseControllerDependencies> arg1Provider,
      Provider<CachedThreadPoolDispatcher> arg2Provider,
      Provider<InitTariffChoice> arg3Provider,
      Provider<TariffChoiceReducer> arg4Provider) {
    return new TariffChoiceControllerFactory(module, arg0Provider, arg1Provider, arg2Provider, arg3Provider,
        arg4Provider);
  }

  /**
   * All five parameter types differ, so an order that does not match the module method shows up as
   * a compile error rather than a silent swap.
   */
  public static TariffChoiceController provideController(
      TariffChoiceModule instance,
      TariffsActionHandler tariffsActionHandler,
      BaseControllerDependencies baseControllerDependencies,
      CachedThreadPoolDispatcher cachedThreadPoolDispatcher,
      InitTariffChoice initTariffChoice,
      TariffChoiceReducer tariffChoiceReducer) {
    // A null controller from the module raises NullPointerException here instead of failing later.
    return Preconditions.checkNotNullFromProvides(instance.provideTariffChoiceController(tariffsActionHandler, baseControllerDependencies,
        cachedThreadPoolDispatcher, initTariffChoice, tariffChoiceReducer));
  }

  @Override
  public TariffChoiceController get() {
    // Providers are queried in order from arg0 to arg4, so any side effects of resolving the
    // handler happen before those of the reducer.
    return provideController(module, arg0Provider.get(), arg1Provider.get(), arg2Provider.get(),
        arg3Provider.get(), arg4Provider.get());
  }
}
