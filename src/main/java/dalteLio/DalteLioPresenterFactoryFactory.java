/*
 * Adapts FinishingRouterModule.providePresenterFactory to Dagger's Factory. get() takes a reducer
 * from its provider and passes it, with the module, to the static providePresenterFactory, which
 * may also be called directly.
 */
package dalteLio;

import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.interactors.DalteLioReducer;
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.presentation.DalteLioPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the accepted-score page's presenter factory on every get(); the component memoizes it where one instance is shared.
 */
public final class DalteLioPresenterFactoryFactory implements Factory<DalteLioPresenterFactory> {
  private final FinishingRouterModule module;

  /**
   * Read on every get(), so a presenter factory holds the same reducer as the controller just when
   * this provider hands back one instance for both.
   */
  private final Provider<DalteLioReducer> reducerProvider;

  private DalteLioPresenterFactoryFactory(FinishingRouterModule module, Provider<DalteLioReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public DalteLioPresenterFactory get() {
    return providePresenterFactory(module, reducerProvider.get());
  }

  public static DalteLioPresenterFactoryFactory create(FinishingRouterModule module, Provider<DalteLioReducer> reducerProvider) {
    return new DalteLioPresenterFactoryFactory(module, reducerProvider);
  }

  public static DalteLioPresenterFactory providePresenterFactory(FinishingRouterModule instance, DalteLioReducer reducer) {
    // A null from the module ends in NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(reducer));
  }
}
