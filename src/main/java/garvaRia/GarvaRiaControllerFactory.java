/*
 * Creates a GarvaRiaController by resolving eight providers and passing their values, together
 * with the module, to createController. create only stores the providers, so nothing is resolved
 * at that point. get() resolves them in parameter order and hands off to proxyProvideController,
 * which can also be called directly with ready values.
 */
package garvaRia;

import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.GetGarvaRia;
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.InitGarvaRia;
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.LoadGarvaRia;
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.GarvaRiaReducer;
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.UpdateGarvaRia;
import com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

/**
 * Builds a GarvaRiaController from the module and eight providers. It stores providers
 * rather than values, so nothing is resolved until get().
 */
public final class GarvaRiaControllerFactory implements Factory<GarvaRiaController> {
  /**
   * The module whose createController builds the object. It is not null-checked here, so a null
   * module fails only when get() calls it.
   */
  private final GarvaRiaModule module;

  private final Provider<BaseControllerDependencies> presentationControllerProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<GarvaRiaReducer> reducerProvider;

  private final Provider<InitGarvaRia> initProvider;

  private final Provider<LoadGarvaRia> loadProvider;

  private final Provider<GetGarvaRia> getProvider;

  private final Provider<UpdateGarvaRia> updateProvider;

  /**
   * Supplies the last argument, the ResourceProvider; the component passes its resource-manager
   * provider here.
   */
  private final Provider<ResourceProvider> presenterProvider;

  private GarvaRiaControllerFactory(GarvaRiaModule module,
      Provider<BaseControllerDependencies> presentationControllerProviderParam,
      Provider<CachedThreadPoolDispatcher> osProviderParam,
      Provider<GarvaRiaReducer> reducerProviderParam,
      Provider<InitGarvaRia> initProviderParam,
      Provider<LoadGarvaRia> loadProviderParam,
      Provider<GetGarvaRia> getProviderParam,
      Provider<UpdateGarvaRia> updateProviderParam,
      Provider<ResourceProvider> presenterProviderParam) {
    this.module = module;
    this.presentationControllerProvider = presentationControllerProviderParam;
    this.osProvider = osProviderParam;
    this.reducerProvider = reducerProviderParam;
    this.initProvider = initProviderParam;
    this.loadProvider = loadProviderParam;
    this.getProvider = getProviderParam;
    this.updateProvider = updateProviderParam;
    this.presenterProvider = presenterProviderParam;
  }

  /**
   * No argument is checked, so a null provider is stored as is and causes NullPointerException
   * only when get() reaches it.
   */
  public static GarvaRiaControllerFactory create(GarvaRiaModule module,
      Provider<BaseControllerDependencies> presentationControllerProviderParam,
      Provider<CachedThreadPoolDispatcher> osProviderParam,
      Provider<GarvaRiaReducer> reducerProviderParam,
      Provider<InitGarvaRia> initProviderParam,
      Provider<LoadGarvaRia> loadProviderParam,
      Provider<GetGarvaRia> getProviderParam,
      Provider<UpdateGarvaRia> updateProviderParam,
      Provider<ResourceProvider> presenterProviderParam) {
    return new GarvaRiaControllerFactory(module, presentationControllerProviderParam, osProviderParam, reducerProviderParam, initProviderParam, loadProviderParam, getProviderParam, updateProviderParam, presenterProviderParam);
  }

  public static GarvaRiaController proxyProvideController(GarvaRiaModule instance,
      BaseControllerDependencies baseControllerDependenciesParam,
      CachedThreadPoolDispatcher dispatcherParam, GarvaRiaReducer reducerParam,
      InitGarvaRia initParam, LoadGarvaRia loadParam, GetGarvaRia getParam,
      UpdateGarvaRia updateParam, ResourceProvider resourceProviderParam) {
    // If createController returns null, checkNotNullFromProvides throws NullPointerException, so
    // callers never receive a null controller.
    return Preconditions.checkNotNullFromProvides(instance.createController(baseControllerDependenciesParam, dispatcherParam, reducerParam, initParam, loadParam, getParam, updateParam, resourceProviderParam));
  }

  @Override
  public GarvaRiaController get() {
    // Java evaluates arguments left to right, so the providers resolve in the order written, and
    // one that throws stops the call before createController runs. Nothing is cached here, so each
    // call builds a new controller unless the caller wraps this factory, as the component does
    // with DoubleCheck.
    return proxyProvideController(module, presentationControllerProvider.get(), osProvider.get(), reducerProvider.get(), initProvider.get(), loadProvider.get(), getProvider.get(), updateProvider.get(), presenterProvider.get());
  }
}
