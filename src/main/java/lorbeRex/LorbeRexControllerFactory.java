/*
 * Dagger factory for the undone-reason controller: create stores the module and five dependency
 * providers, and get asks each provider for an instance and hands them to the module's
 * provideController. The static provideController can also be called directly with ready
 * instances, bypassing the providers altogether.
 */
package lorbeRex;

import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio;
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.interactors.LorbeRexReducer;
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.presentation.LorbeRexController;
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingActionListener;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import finishTask.lorbeRex.LorbeRexModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the undone-reason page's controller on every get(); the component memoizes it where one instance is shared.
 */
public final class LorbeRexControllerFactory implements Factory<LorbeRexController> {
  /**
   * Module instance on which provideController is invoked.
   */
  private final LorbeRexModule module;

  private final Provider<BaseControllerDependencies> dependenciesProvider;

  private final Provider<EditSelroLio> editSelroLioProvider;

  /**
   * Supplies the FinishingActionListener that the module receives as its selroLioRouter argument.
   */
  private final Provider<FinishingActionListener> selroLioRouterProvider;

  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  private final Provider<LorbeRexReducer> reducerProvider;

  /**
   * Private, so instances come only from create, which passes its arguments through unchanged.
   */
  private LorbeRexControllerFactory(LorbeRexModule module, Provider<BaseControllerDependencies> dependenciesProvider, Provider<EditSelroLio> editSelroLioProvider, Provider<FinishingActionListener> selroLioRouterProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<LorbeRexReducer> reducerProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.editSelroLioProvider = editSelroLioProvider;
    this.selroLioRouterProvider = selroLioRouterProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public LorbeRexController get() {
    // Each call reads every provider again, in the module method's parameter order, so unscoped
    // providers give each controller its own dependencies.
    return provideController(module, dependenciesProvider.get(), editSelroLioProvider.get(), selroLioRouterProvider.get(), dispatcherProvider.get(), reducerProvider.get());
  }

  public static LorbeRexControllerFactory create(LorbeRexModule module, Provider<BaseControllerDependencies> dependenciesProvider, Provider<EditSelroLio> editSelroLioProvider, Provider<FinishingActionListener> selroLioRouterProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<LorbeRexReducer> reducerProvider) {
    return new LorbeRexControllerFactory(module, dependenciesProvider, editSelroLioProvider, selroLioRouterProvider, dispatcherProvider, reducerProvider);
  }

  public static LorbeRexController provideController(LorbeRexModule instance, BaseControllerDependencies dependencies, EditSelroLio editSelroLio, FinishingActionListener selroLioRouter, CachedThreadPoolDispatcher dispatcher, LorbeRexReducer reducer) {
    // checkNotNullFromProvides throws if the module returns null, so a null controller never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideController(dependencies, editSelroLio, selroLioRouter, dispatcher, reducer));
  }
}
