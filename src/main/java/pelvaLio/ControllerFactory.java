/*
 * Supplies the FinishTaskUncompletedController to the dependency graph. get() pulls one value from
 * each of five providers and passes them, with the module, to the static provideController, which
 * asks the module to build the controller. The component obtains instances through create; the
 * static provideController can also be called directly with ready-made arguments.
 */
package pelvaLio;

import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.InitFinishTaskUncompleted;
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.LoadFinishTaskUncompleted;
import com.zalmefen.pelvaLioImpl.uncompleted.main.presentation.FinishTaskUncompletedController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.FinishTaskUncompletedReducer;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

/**
 * Unscoped on its own: each get() asks the module for a new controller. The component memoizes the
 * result by wrapping this factory in DoubleCheck.
 */
public final class ControllerFactory implements dagger.internal.Factory<FinishTaskUncompletedController> {
  /**
   * Receiver of provideController on every get(); the module holds the actual construction logic.
   */
  private final FinishTaskUncompletedModule module;

  private final dagger.internal.Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  private final dagger.internal.Provider<FinishTaskUncompletedReducer> reducerProvider;

  private final dagger.internal.Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

  private final dagger.internal.Provider<InitFinishTaskUncompleted> initInteractorProvider;

  private final dagger.internal.Provider<LoadFinishTaskUncompleted> loadInteractorProvider;

  private ControllerFactory(FinishTaskUncompletedModule module,
      dagger.internal.Provider<CachedThreadPoolDispatcher> dispatcherProvider,
      dagger.internal.Provider<FinishTaskUncompletedReducer> reducerProvider,
      dagger.internal.Provider<BaseControllerDependencies> baseControllerDependenciesProvider,
      dagger.internal.Provider<InitFinishTaskUncompleted> initInteractorProvider,
      dagger.internal.Provider<LoadFinishTaskUncompleted> loadInteractorProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.reducerProvider = reducerProvider;
    this.baseControllerDependenciesProvider = baseControllerDependenciesProvider;
    this.initInteractorProvider = initInteractorProvider;
    this.loadInteractorProvider = loadInteractorProvider;
  }

  @Override
  public FinishTaskUncompletedController get() {
    // Arguments follow the module method's parameter order: dispatcher, reducer, base
    // dependencies, init interactor, load interactor. Each provider is asked at call time, so a
    // memoized provider yields its cached object and an unscoped one may yield a new one.
    return provideController(module, dispatcherProvider.get(), reducerProvider.get(), baseControllerDependenciesProvider.get(), initInteractorProvider.get(), loadInteractorProvider.get());
  }

  public static ControllerFactory create(
      FinishTaskUncompletedModule module,
      dagger.internal.Provider<CachedThreadPoolDispatcher> dispatcherProvider,
      dagger.internal.Provider<FinishTaskUncompletedReducer> reducerProvider,
      dagger.internal.Provider<BaseControllerDependencies> baseControllerDependenciesProvider,
      dagger.internal.Provider<InitFinishTaskUncompleted> initInteractorProvider,
      dagger.internal.Provider<LoadFinishTaskUncompleted> loadInteractorProvider) {
    // Stores the providers without calling them, so nothing is built until get().
    return new ControllerFactory(module, dispatcherProvider, reducerProvider, baseControllerDependenciesProvider, initInteractorProvider, loadInteractorProvider);
  }

  public static FinishTaskUncompletedController provideController(FinishTaskUncompletedModule instance,
      CachedThreadPoolDispatcher dispatcher, FinishTaskUncompletedReducer reducer,
      BaseControllerDependencies baseControllerDependencies,
      InitFinishTaskUncompleted initInteractor, LoadFinishTaskUncompleted loadInteractor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // controller never reaches the graph.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideController(dispatcher, reducer, baseControllerDependencies, initInteractor, loadInteractor));
  }
}
