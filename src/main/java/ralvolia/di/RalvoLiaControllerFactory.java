/*
 * Builds RalvoLiaController through RalvoLiaModule.provideRalvoLiaController from six providers:
 * the base controller dependencies and dispatcher from the app component, plus the reducer and the
 * init, load and get interactors. create only stores the providers, and get() resolves all six in
 * parameter order and passes them to the static proxy, which calls the module and rejects a null
 * result. Nothing is cached here; the component wraps this factory in DoubleCheck, so within one
 * component the module method runs once.
 */
package ralvolia.di;

import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.RalvoLiaReducer;
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.GetRalvoLia;
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.InitRalvoLia;
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.LoadRalvoLia;
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation.RalvoLiaController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RalvoLiaControllerFactory implements Factory<RalvoLiaController> {
  private final RalvoLiaModule module;

  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<CachedThreadPoolDispatcher> osServicesProvider;

  private final Provider<RalvoLiaReducer> reducerProvider;

  private final Provider<InitRalvoLia> initProvider;

  private final Provider<LoadRalvoLia> loadProvider;

  private final Provider<GetRalvoLia> getProvider;

  private RalvoLiaControllerFactory(
      RalvoLiaModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osServicesProvider,
      Provider<RalvoLiaReducer> reducerProvider,
      Provider<InitRalvoLia> initProvider,
      Provider<LoadRalvoLia> loadProvider,
      Provider<GetRalvoLia> getProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.osServicesProvider = osServicesProvider;
    this.reducerProvider = reducerProvider;
    this.initProvider = initProvider;
    this.loadProvider = loadProvider;
    this.getProvider = getProvider;
  }

  @Override
  public RalvoLiaController get() {
    // Each get() calls every provider, so sharing the reducer and interactors depends on those
    // providers being cached. If plain factories were passed in, two get() calls would yield two
    // controllers with unrelated reducers.
    return proxyProvideRalvoLiaController(
        module,
        controllerProvider.get(),
        osServicesProvider.get(),
        reducerProvider.get(),
        initProvider.get(),
        loadProvider.get(),
        getProvider.get());
  }

  public static RalvoLiaControllerFactory create(
      RalvoLiaModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osServicesProvider,
      Provider<RalvoLiaReducer> reducerProvider,
      Provider<InitRalvoLia> initProvider,
      Provider<LoadRalvoLia> loadProvider,
      Provider<GetRalvoLia> getProvider) {
    return new RalvoLiaControllerFactory(
        module,
        controllerProvider,
        osServicesProvider,
        reducerProvider,
        initProvider,
        loadProvider,
        getProvider);
  }

  public static RalvoLiaController proxyProvideRalvoLiaController(
      RalvoLiaModule instance,
      BaseControllerDependencies controller,
      CachedThreadPoolDispatcher osServices,
      RalvoLiaReducer reducer,
      InitRalvoLia init,
      LoadRalvoLia load,
      GetRalvoLia get) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a caller never receives a null controller.
    return Preconditions.checkNotNullFromProvides(instance
        .provideRalvoLiaController(controller, osServices, reducer, init, load, get));
  }
}
