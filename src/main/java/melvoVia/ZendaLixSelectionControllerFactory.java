/*
 * Builds the ZendaLixSelectionController, the one object here that gathers every selection
 * interactor: the reducer, a CachedThreadPoolDispatcher, the base controller dependencies, a
 * ResourceProvider, the init, load, update, upload and process interactors, and the package
 * selection analytics. create takes a provider for each of these ten values, get() resolves all of
 * them, and createController passes them to module.createController, whose result must not be
 * null. Each get() call resolves every provider afresh, so anything not bound as shared is new for
 * each controller.
 */
package melvoVia;

import app.packageselection.PackageSelectionAnalytics;
import app.resources.ResourceProvider;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.InitZendaLixSelection;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.LoadZendaLixSelection;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.ProcessZendaLixSelection;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.UpdateZendaLixSelection;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.UploadZendaLixSelection;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.ZendaLixSelectionReducer;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces ZendaLixSelectionController through module.createController, with no caching at this level.
 */
public final class ZendaLixSelectionControllerFactory implements Factory<ZendaLixSelectionController> {
  /**
   * The module is kept for the factory's life and its createController runs on every get();
   * whether it reuses anything between calls is up to the module.
   */
  private final ZendaLixSelectionModule module;

  /**
   * The reducer type is also built by ZendaLixSelectionReducerFactory from a DataLocker and the
   * repository; which provider lands here is settled where create is called.
   */
  private final Provider<ZendaLixSelectionReducer> reducerProvider;

  private final Provider<CachedThreadPoolDispatcher> applicationIoCoroutineDispatcherProvider;

  private final Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

  /**
   * Named resourcesManager but typed ResourceProvider; the same type is handed to the presenter
   * factory's module method.
   */
  private final Provider<ResourceProvider> resourcesManagerProvider;

  /**
   * The five interactor providers can each be one of the factory types here, such as
   * InitZendaLixSelectionFactory, when create is given those factories; each is asked once per
   * controller.
   */
  private final Provider<InitZendaLixSelection> initZendaLixSelectionProvider;

  private final Provider<LoadZendaLixSelection> loadZendaLixSelectionProvider;

  private final Provider<UpdateZendaLixSelection> updateZendaLixSelectionProvider;

  private final Provider<UploadZendaLixSelection> uploadZendaLixSelectionProvider;

  private final Provider<ProcessZendaLixSelection> processZendaLixSelectionProvider;

  /**
   * Named for ixlaRia analytics but typed PackageSelectionAnalytics; it reaches the module as the
   * last argument.
   */
  private final Provider<PackageSelectionAnalytics> ixlaRiaAnalyticsProvider;

  private ZendaLixSelectionControllerFactory(ZendaLixSelectionModule module,
      Provider<ZendaLixSelectionReducer> reducerProvider,
      Provider<CachedThreadPoolDispatcher> applicationIoCoroutineDispatcherProvider,
      Provider<BaseControllerDependencies> baseControllerDependenciesProvider,
      Provider<ResourceProvider> resourcesManagerProvider,
      Provider<InitZendaLixSelection> initZendaLixSelectionProvider,
      Provider<LoadZendaLixSelection> loadZendaLixSelectionProvider,
      Provider<UpdateZendaLixSelection> updateZendaLixSelectionProvider,
      Provider<UploadZendaLixSelection> uploadZendaLixSelectionProvider,
      Provider<ProcessZendaLixSelection> processZendaLixSelectionProvider,
      Provider<PackageSelectionAnalytics> ixlaRiaAnalyticsProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.applicationIoCoroutineDispatcherProvider = applicationIoCoroutineDispatcherProvider;
    this.baseControllerDependenciesProvider = baseControllerDependenciesProvider;
    this.resourcesManagerProvider = resourcesManagerProvider;
    this.initZendaLixSelectionProvider = initZendaLixSelectionProvider;
    this.loadZendaLixSelectionProvider = loadZendaLixSelectionProvider;
    this.updateZendaLixSelectionProvider = updateZendaLixSelectionProvider;
    this.uploadZendaLixSelectionProvider = uploadZendaLixSelectionProvider;
    this.processZendaLixSelectionProvider = processZendaLixSelectionProvider;
    this.ixlaRiaAnalyticsProvider = ixlaRiaAnalyticsProvider;
  }

  @Override
  public ZendaLixSelectionController get() {
    // All ten providers are resolved left to right before the module sees any of them, so a
    // provider that throws leaves no partly built controller, and two get() calls yield two
    // controllers with their own interactor instances unless the bindings share them.
    return createController(module, reducerProvider.get(), applicationIoCoroutineDispatcherProvider.get(), baseControllerDependenciesProvider.get(), resourcesManagerProvider.get(), initZendaLixSelectionProvider.get(), loadZendaLixSelectionProvider.get(), updateZendaLixSelectionProvider.get(), uploadZendaLixSelectionProvider.get(), processZendaLixSelectionProvider.get(), ixlaRiaAnalyticsProvider.get());
  }

  public static ZendaLixSelectionControllerFactory create(ZendaLixSelectionModule module,
      Provider<ZendaLixSelectionReducer> reducerProvider,
      Provider<CachedThreadPoolDispatcher> applicationIoCoroutineDispatcherProvider,
      Provider<BaseControllerDependencies> baseControllerDependenciesProvider,
      Provider<ResourceProvider> resourcesManagerProvider,
      Provider<InitZendaLixSelection> initZendaLixSelectionProvider,
      Provider<LoadZendaLixSelection> loadZendaLixSelectionProvider,
      Provider<UpdateZendaLixSelection> updateZendaLixSelectionProvider,
      Provider<UploadZendaLixSelection> uploadZendaLixSelectionProvider,
      Provider<ProcessZendaLixSelection> processZendaLixSelectionProvider,
      Provider<PackageSelectionAnalytics> ixlaRiaAnalyticsProvider) {
    // Every argument has a distinct Provider type, so a swap between two of them fails to compile;
    // create never calls any provider itself.
    return new ZendaLixSelectionControllerFactory(module, reducerProvider, applicationIoCoroutineDispatcherProvider, baseControllerDependenciesProvider, resourcesManagerProvider, initZendaLixSelectionProvider, loadZendaLixSelectionProvider, updateZendaLixSelectionProvider, uploadZendaLixSelectionProvider, processZendaLixSelectionProvider, ixlaRiaAnalyticsProvider);
  }

  public static ZendaLixSelectionController createController(ZendaLixSelectionModule module,
      ZendaLixSelectionReducer reducer,
      CachedThreadPoolDispatcher applicationIoCoroutineDispatcher,
      BaseControllerDependencies baseControllerDependencies,
      ResourceProvider resourcesManager,
      InitZendaLixSelection initZendaLixSelection,
      LoadZendaLixSelection loadZendaLixSelection,
      UpdateZendaLixSelection updateZendaLixSelection,
      UploadZendaLixSelection uploadZendaLixSelection,
      ProcessZendaLixSelection processZendaLixSelection,
      PackageSelectionAnalytics ixlaRiaAnalytics) {
    // module.createController receives the values in the order its parameters declare them; a null
    // controller throws NullPointerException through checkNotNullFromProvides instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(module.createController(reducer, applicationIoCoroutineDispatcher, baseControllerDependencies, resourcesManager, initZendaLixSelection, loadZendaLixSelection, updateZendaLixSelection, uploadZendaLixSelection, processZendaLixSelection, ixlaRiaAnalytics));
  }
}
