/*
 * Combines three provided inputs, a PackageSelectionFormReducer, a CachedThreadPoolDispatcher and
 * BaseControllerDependencies, into a ZendaLixController through the module. The instance get()
 * resolves all three providers in that order. It then calls the static provideSelectionInteractor,
 * which does the null check and can also be used directly when the three values are already at
 * hand.
 */
package app.solnovik.di;

import ixlaRia.ZendaLixController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.packageselection.PackageSelectionFormReducer;

/**
 * Produces ZendaLixController through module.provideController. get() builds a new one on each
 * call; keeping a single instance is left to the wrapper.
 */
public final class SelectionReducerFactory implements Factory<ZendaLixController> {
  private final IxlaRiaModule module;

  private final Provider<PackageSelectionFormReducer> taskProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<BaseControllerDependencies> controllerProvider;

  private SelectionReducerFactory(IxlaRiaModule module,
      Provider<PackageSelectionFormReducer> taskProvider, Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> controllerProvider) {
    this.module = module;
    this.taskProvider = taskProvider;
    this.osProvider = osProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ZendaLixController get() {
    // Arguments are evaluated left to right, so if the reducer provider throws, the dispatcher and
    // dependencies providers are never queried.
    return provideSelectionInteractor(module, taskProvider.get(), osProvider.get(), controllerProvider.get());
  }

  /**
   * The constructor is private, so this is the way to obtain an instance; it stores the providers
   * without calling any of them.
   */
  public static SelectionReducerFactory create(IxlaRiaModule module,
      Provider<PackageSelectionFormReducer> taskProvider, Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> controllerProvider) {
    return new SelectionReducerFactory(module, taskProvider, osProvider, controllerProvider);
  }

  public static ZendaLixController provideSelectionInteractor(IxlaRiaModule module,
      PackageSelectionFormReducer repository, CachedThreadPoolDispatcher os,
      BaseControllerDependencies controllerDependencies) {
    // The module's result must be non-null; checkNotNullFromProvides throws otherwise, so a
    // ZendaLixController returned here is never null.
    return Preconditions.checkNotNullFromProvides(module.provideController(repository, os, controllerDependencies));
  }
}
