/*
 * Creates the edit screen's controller by resolving six providers and passing their values,
 * together with the module, to the module's createController method. The component in this package
 * wraps this factory, so it runs once per component. Used directly, each get() call builds a new
 * controller and pulls new values from any provider that is not itself cached. The static provide
 * method does the same work with ready values instead of providers.
 */
package welrobex.edit.di;

import com.zalmefen.drareRiaImpl.edit.interactors.EvlaVanReducer;
import com.zalmefen.drareRiaImpl.edit.interactors.InitEvlaVan;
import com.zalmefen.drareRiaImpl.edit.interactors.UpdateEvlaVan;
import com.zalmefen.drareRiaImpl.edit.interactors.UploadEvlaVan;
import com.zalmefen.drareRiaImpl.edit.presentation.EvlaVanController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EvlaVanControllerFactory implements Factory<EvlaVanController> {
  private final EvlaVanModule module;

  private final Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

  private final Provider<CachedThreadPoolDispatcher> resolveOsDispatcherProvider;

  private final Provider<EvlaVanReducer> reducerProvider;

  private final Provider<InitEvlaVan> initProvider;

  private final Provider<UpdateEvlaVan> updateProvider;

  private final Provider<UploadEvlaVan> uploadProvider;

  /**
   * Private, so instances come only from create, which passes the arguments in the same order.
   */
  private EvlaVanControllerFactory(EvlaVanModule module,
      Provider<BaseControllerDependencies> baseControllerDependenciesProvider,
      Provider<CachedThreadPoolDispatcher> resolveOsDispatcherProvider,
      Provider<EvlaVanReducer> reducerProvider, Provider<InitEvlaVan> initProvider,
      Provider<UpdateEvlaVan> updateProvider, Provider<UploadEvlaVan> uploadProvider) {
    this.module = module;
    this.baseControllerDependenciesProvider = baseControllerDependenciesProvider;
    this.resolveOsDispatcherProvider = resolveOsDispatcherProvider;
    this.reducerProvider = reducerProvider;
    this.initProvider = initProvider;
    this.updateProvider = updateProvider;
    this.uploadProvider = uploadProvider;
  }

  @Override
  public EvlaVanController get() {
    // Providers are resolved in parameter order on each call. With the component's wrappers, the
    // reducer and interactors are cached instances, while the base dependencies and dispatcher are
    // fetched from the app component each time.
    return provide(module, baseControllerDependenciesProvider.get(), resolveOsDispatcherProvider.get(), reducerProvider.get(), initProvider.get(), updateProvider.get(), uploadProvider.get());
  }

  public static EvlaVanControllerFactory create(EvlaVanModule module,
      Provider<BaseControllerDependencies> baseControllerDependenciesProvider,
      Provider<CachedThreadPoolDispatcher> resolveOsDispatcherProvider,
      Provider<EvlaVanReducer> reducerProvider, Provider<InitEvlaVan> initProvider,
      Provider<UpdateEvlaVan> updateProvider, Provider<UploadEvlaVan> uploadProvider) {
    return new EvlaVanControllerFactory(module, baseControllerDependenciesProvider, resolveOsDispatcherProvider, reducerProvider, initProvider, updateProvider, uploadProvider);
  }

  public static EvlaVanController provide(EvlaVanModule module,
      BaseControllerDependencies dependencies, CachedThreadPoolDispatcher osInfo,
      EvlaVanReducer reducer, InitEvlaVan init, UpdateEvlaVan update,
      UploadEvlaVan upload) {
    // A null controller from the module is turned into a NullPointerException here rather than
    // reaching the fragment.
    return Preconditions.checkNotNullFromProvides(module.createController(dependencies, osInfo, reducer, init, update, upload));
  }
}
