/*
 * Builds a RegionController for Dagger out of seven dependencies: a RegionReducer, a
 * CachedThreadPoolDispatcher, BaseControllerDependencies, a TeldeRaNavigator and the InitRegion,
 * UpdateRegion and UploadRegions interactors. The component supplies providers to create(), and
 * get() resolves every one of them on each call. The instances are passed by position to
 * RegionModule.provideController. No instance is kept, so repeated get() calls yield whatever the
 * module returns each time.
 */
package app.region.di;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.InitRegion;
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.RegionReducer;
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.UpdateRegion;
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.UploadRegions;
import com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation.RegionController;
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RegionControllerFactory implements Factory<RegionController> {
  private final RegionModule module;

  private final Provider<RegionReducer> reducerProvider;

  /**
   * osProvider carries the CachedThreadPoolDispatcher and presenterProvider carries the
   * TeldeRaNavigator; the constructor and create() bind them by position.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<TeldeRaNavigator> presenterProvider;

  private final Provider<InitRegion> initProvider;

  private final Provider<UpdateRegion> updateProvider;

  private final Provider<UploadRegions> uploadProvider;

  private RegionControllerFactory(RegionModule module,
      Provider<RegionReducer> reducerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<TeldeRaNavigator> presenterProvider,
      Provider<InitRegion> initProvider,
      Provider<UpdateRegion> updateProvider,
      Provider<UploadRegions> uploadProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.osProvider = osProvider;
    this.controllerProvider = controllerProvider;
    this.presenterProvider = presenterProvider;
    this.initProvider = initProvider;
    this.updateProvider = updateProvider;
    this.uploadProvider = uploadProvider;
  }

  @Override
  public RegionController get() {
    // All seven providers are resolved before the module is called, in the order of
    // provideController's parameters. Every parameter type here is distinct, so putting an
    // argument in the wrong slot is a compile error rather than a silent mix-up.
    return provideController(module, reducerProvider.get(), osProvider.get(), controllerProvider.get(), presenterProvider.get(), initProvider.get(), updateProvider.get(), uploadProvider.get());
  }

  public static RegionControllerFactory create(RegionModule module,
      Provider<RegionReducer> reducerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<TeldeRaNavigator> presenterProvider, Provider<InitRegion> initProvider,
      Provider<UpdateRegion> updateProvider, Provider<UploadRegions> uploadProvider) {
    return new RegionControllerFactory(module, reducerProvider, osProvider, controllerProvider, presenterProvider, initProvider, updateProvider, uploadProvider);
  }

  public static RegionController provideController(RegionModule module, RegionReducer reducer,
      CachedThreadPoolDispatcher os, BaseControllerDependencies controller,
      TeldeRaNavigator presenter, InitRegion init, UpdateRegion update,
      UploadRegions upload) {
    // Throws NullPointerException through checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideController(reducer, os, controller, presenter, init, update, upload));
  }
}
