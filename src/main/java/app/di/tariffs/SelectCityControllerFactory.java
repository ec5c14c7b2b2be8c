/*
 * Assembles a SelectCityController through SelectCityModule.provideController from an
 * InitCityList, the controller base dependencies, a CachedThreadPoolDispatcher and a
 * SelectCityReducer. Each get() resolves the four providers in declaration order and sends the
 * values through the static proxy, which refuses a null result. No instance is kept, so repeated
 * get() calls reach the module each time.
 */
package app.di.tariffs;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.tariffsImpl.pages.selectCity.interactor.InitCityList;
import com.zalmefen.tariffsImpl.pages.selectCity.interactor.SelectCityReducer;
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SelectCityControllerFactory implements Factory<SelectCityController> {
  private final SelectCityModule module;

  /**
   * InitCityList comes first here, ahead of the base controller dependencies. In
   * SubcategoriesControllerFactory, the base dependencies come first instead.
   */
  private final Provider<InitCityList> initCityListProvider;

  /**
   * Despite its name, this provider yields BaseControllerDependencies.
   */
  private final Provider<BaseControllerDependencies> presentationControllerProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<SelectCityReducer> reducerProvider;

  private SelectCityControllerFactory(SelectCityModule module,
      Provider<InitCityList> initCityListProvider,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider, Provider<SelectCityReducer> reducerProvider) {
    this.module = module;
    this.initCityListProvider = initCityListProvider;
    this.presentationControllerProvider = presentationControllerProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public SelectCityController get() {
    // The providers are read in the listed order before provideController runs, so a failing
    // provider throws before any controller exists.
    return proxyProvideSelectCityController(
        module,
        initCityListProvider.get(),
        presentationControllerProvider.get(),
        osProvider.get(),
        reducerProvider.get());
  }

  public static SelectCityControllerFactory create(
      SelectCityModule module,
      Provider<InitCityList> initCityListProvider,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<SelectCityReducer> reducerProvider) {
    return new SelectCityControllerFactory(
        module,
        initCityListProvider,
        presentationControllerProvider,
        osProvider,
        reducerProvider);
  }

  /** Proxies {@link SelectCityModule#provideController(InitCityList,BaseControllerDependencies,CachedThreadPoolDispatcher,SelectCityReducer)}. */
  public static SelectCityController proxyProvideSelectCityController(
      SelectCityModule instance,
      InitCityList initCityList,
      BaseControllerDependencies presentationController,
      CachedThreadPoolDispatcher os,
      SelectCityReducer reducer) {
    // checkNotNullFromProvides throws a NullPointerException if provideController returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideController(initCityList, presentationController, os, reducer));
  }
}
