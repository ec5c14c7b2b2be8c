/*
 * Produces the DrareRiaController by handing DrareRiaModule.createController eight dependencies,
 * each read from its own Provider at the moment get runs. The static create is the only way to
 * build the factory, and the static provideController lets a caller that already holds the eight
 * values build a controller without providers. The factory keeps no instance; in
 * DaggerDrareRiaComponent it is wrapped in DoubleCheck, which makes the controller one per
 * component.
 */
package drareria.di;

import app.resources.ResourceProvider;
import com.zalmefen.drareRiaImpl.list.interactors.GetWelroBexInfo;
import com.zalmefen.drareRiaImpl.list.interactors.InitDrareRia;
import com.zalmefen.drareRiaImpl.list.interactors.LoadDrareRia;
import com.zalmefen.drareRiaImpl.list.interactors.DrareRiaReducer;
import com.zalmefen.drareRiaImpl.list.interactors.RemoveTemplate;
import com.zalmefen.drareRiaImpl.list.presentation.DrareRiaController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DrareRiaControllerFactory implements Factory<DrareRiaController> {
  private final DrareRiaModule module;

  /**
   * Providers are held instead of values, so nothing is resolved until get, and building the
   * factory triggers no AppComponent or module calls.
   */
  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<DrareRiaReducer> reducerProvider;

  private final Provider<InitDrareRia> initProvider;

  private final Provider<LoadDrareRia> loadProvider;

  private final Provider<GetWelroBexInfo> getInfoProvider;

  private final Provider<RemoveTemplate> removeProvider;

  /**
   * Supplies a ResourceProvider, passed as the navigator argument.
   */
  private final Provider<ResourceProvider> navigatorProvider;

  private DrareRiaControllerFactory(
      DrareRiaModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<DrareRiaReducer> reducerProvider,
      Provider<InitDrareRia> initProvider,
      Provider<LoadDrareRia> loadProvider,
      Provider<GetWelroBexInfo> getInfoProvider,
      Provider<RemoveTemplate> removeProvider,
      Provider<ResourceProvider> navigatorProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.initProvider = initProvider;
    this.loadProvider = loadProvider;
    this.getInfoProvider = getInfoProvider;
    this.removeProvider = removeProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static DrareRiaControllerFactory create(
      DrareRiaModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<DrareRiaReducer> reducerProvider,
      Provider<InitDrareRia> initProvider,
      Provider<LoadDrareRia> loadProvider,
      Provider<GetWelroBexInfo> getInfoProvider,
      Provider<RemoveTemplate> removeProvider,
      Provider<ResourceProvider> navigatorProvider) {
    return new DrareRiaControllerFactory(
        module,
        controllerProvider,
        osProvider,
        reducerProvider,
        initProvider,
        loadProvider,
        getInfoProvider,
        removeProvider,
        navigatorProvider);
  }

  public static DrareRiaController provideController(
      DrareRiaModule instance,
      BaseControllerDependencies controllerDependencies,
      CachedThreadPoolDispatcher osInfo,
      DrareRiaReducer reducer,
      InitDrareRia init,
      LoadDrareRia load,
      GetWelroBexInfo getWelroBexInfo,
      RemoveTemplate removeTemplate,
      ResourceProvider navigator) {
    // A null from createController becomes a NullPointerException here, so callers of get never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.createController(
        controllerDependencies,
        osInfo,
        reducer,
        init,
        load,
        getWelroBexInfo,
        removeTemplate,
        navigator));
  }

  @Override
  public DrareRiaController get() {
    // Arguments are resolved left to right; if one provider throws, for example an AppComponent
    // adapter returning null, the later providers are not called and createController does not
    // run.
    return provideController(
        module,
        controllerProvider.get(),
        osProvider.get(),
        reducerProvider.get(),
        initProvider.get(),
        loadProvider.get(),
        getInfoProvider.get(),
        removeProvider.get(),
        navigatorProvider.get());
  }
}
