/*
 * Builds RegisterDealWalletOneController. create() captures the AutoModule and five providers.
 * Each get() resolves all five and passes them to newInstance, which leaves construction to
 * AutoModule.registerDealWalletOneController. Nothing is cached here; the component wraps this
 * factory in DoubleCheck, so there it runs once per component.
 */
package app.renrerio.component;

import app.prefs.AppSettings;
import app.resources.ResourceProvider;

import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.interactors.InitWalletOneDeal;
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.presentation.RegisterDealWalletOneController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RegisterDealControllerFactory implements Factory<RegisterDealWalletOneController> {
  /**
   * This module actually builds the controller, and every get() reuses the same module object.
   */
  private final AutoModule module;

  private final Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

  private final Provider<CachedThreadPoolDispatcher> cachedThreadPoolDispatcherProvider;

  private final Provider<InitWalletOneDeal> initWalletOneDealProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private RegisterDealControllerFactory(AutoModule module,
      Provider<BaseControllerDependencies> baseControllerDependenciesProvider,
      Provider<CachedThreadPoolDispatcher> cachedThreadPoolDispatcherProvider,
      Provider<InitWalletOneDeal> initWalletOneDealProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.baseControllerDependenciesProvider = baseControllerDependenciesProvider;
    this.cachedThreadPoolDispatcherProvider = cachedThreadPoolDispatcherProvider;
    this.initWalletOneDealProvider = initWalletOneDealProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public RegisterDealWalletOneController get() {
    // Arguments are resolved left to right: base controller dependencies, dispatcher,
    // InitWalletOneDeal, resources, then settings. A provider that throws stops construction
    // before the module is called.
    return newInstance(module, baseControllerDependenciesProvider.get(), cachedThreadPoolDispatcherProvider.get(), initWalletOneDealProvider.get(), resourceProviderProvider.get(), appSettingsProvider.get());
  }

  /**
   * Static entry point used by the component; the constructor is private, so this is the only way
   * to obtain a factory.
   */
  public static RegisterDealControllerFactory create(AutoModule module,
      Provider<BaseControllerDependencies> baseControllerDependenciesProvider,
      Provider<CachedThreadPoolDispatcher> cachedThreadPoolDispatcherProvider,
      Provider<InitWalletOneDeal> initWalletOneDealProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<AppSettings> appSettingsProvider) {
    return new RegisterDealControllerFactory(module, baseControllerDependenciesProvider, cachedThreadPoolDispatcherProvider, initWalletOneDealProvider, resourceProviderProvider, appSettingsProvider);
  }

  /**
   * Can be called directly with already-resolved values, bypassing the providers. The dispatcher
   * argument is passed on under the name controllerFactory.
   */
  public static RegisterDealWalletOneController newInstance(AutoModule instance,
      BaseControllerDependencies dependencies, CachedThreadPoolDispatcher controllerFactory,
      InitWalletOneDeal initWalletOneDeal, ResourceProvider resourceProvider,
      AppSettings appSettings) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.registerDealWalletOneController(dependencies, controllerFactory, initWalletOneDeal, resourceProvider, appSettings));
  }
}
