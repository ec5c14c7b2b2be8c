/*
 * Dagger factory for MyTariffsController. get() resolves a TariffsActionHandler,
 * BaseControllerDependencies, a CachedThreadPoolDispatcher, a GetTariffState interactor and a
 * MyTariffsReducer. It then passes them, with the module, to MyTariffsModule.createController
 * through the static provideMyTariffsController. Nothing is cached, so each get() asks the module
 * for a new controller, and a null result raises NullPointerException.
 */
package app.tariffs.di;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.tariffsImpl.pages.myTariffs.interactors.GetTariffState;
import com.zalmefen.tariffsImpl.pages.myTariffs.interactors.MyTariffsReducer;
import com.zalmefen.tariffsImpl.pages.myTariffs.presentation.MyTariffsController;
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MyTariffsControllerFactory implements Factory<MyTariffsController> {
  private final MyTariffsModule module;

  /**
   * Supplies the TariffsActionHandler, the first dependency argument of createController.
   */
  private final Provider<TariffsActionHandler> presentationProvider;

  private final Provider<BaseControllerDependencies> controllerProvider;

  /**
   * Supplies the CachedThreadPoolDispatcher, the third dependency argument.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<GetTariffState> getTariffStateProvider;

  private final Provider<MyTariffsReducer> reducerProvider;

  private MyTariffsControllerFactory(MyTariffsModule module,
          Provider<TariffsActionHandler> presentationProvider,
          Provider<BaseControllerDependencies> controllerProvider,
          Provider<CachedThreadPoolDispatcher> osProvider,
          Provider<GetTariffState> getTariffStateProvider,
          Provider<MyTariffsReducer> reducerProvider) {
    this.module = module;
    this.presentationProvider = presentationProvider;
    this.controllerProvider = controllerProvider;
    this.osProvider = osProvider;
    this.getTariffStateProvider = getTariffStateProvider;
    this.reducerProvider = reducerProvider;
  }

  public static MyTariffsControllerFactory create(MyTariffsModule module,
          Provider<TariffsActionHandler> presentationProvider,
          Provider<BaseControllerDependencies> controllerProvider,
          Provider<CachedThreadPoolDispatcher> osProvider,
          Provider<GetTariffState> getTariffStateProvider,
          Provider<MyTariffsReducer> reducerProvider) {
    return new MyTariffsControllerFactory(module, presentationProvider, controllerProvider, osProvider, getTariffStateProvider, reducerProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds all five dependencies; they
   * reach createController in this order.
   */
  public static MyTariffsController provideMyTariffsController(MyTariffsModule instance,
          TariffsActionHandler presentation, BaseControllerDependencies controller,
          CachedThreadPoolDispatcher os, GetTariffState getTariffState, MyTariffsReducer reducer) {
    return Preconditions.checkNotNullFromProvides(instance.createController(presentation, controller, os, getTariffState, reducer));
  }

  @Override
  public MyTariffsController get() {
    // Arguments are evaluated left to right, so the providers are called in the order
    // createController lists them; a provider that throws skips the rest.
    return provideMyTariffsController(module, presentationProvider.get(), controllerProvider.get(), osProvider.get(), getTariffStateProvider.get(), reducerProvider.get());
  }
}
