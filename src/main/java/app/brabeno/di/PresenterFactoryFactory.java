/*
 * Exposes SelroLioModule.providePresenterFactory as a Factory<FinishingPresenterFactory> whose
 * only input is a FinishingReducer provider. get() fetches a reducer and delegates to the static
 * providePresenterFactory. A null from the module throws in checkNotNullFromProvides.
 */
package app.brabeno.di;

import com.zalmefen.finishTaskImpl.selroLio.interactor.FinishingReducer;
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the main fragment's presenter factory on every get(); the component memoizes it where one instance is shared.
 */
public final class PresenterFactoryFactory implements Factory<FinishingPresenterFactory> {
  private final SelroLioModule module;

  /**
   * The reducer that reaches the presenter factory comes from here. Whether it is the instance
   * other objects see depends on whether this provider caches.
   */
  private final Provider<FinishingReducer> reducerProvider;

  private PresenterFactoryFactory(SelroLioModule module, Provider<FinishingReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public FinishingPresenterFactory get() {
    // Each call asks the reducer provider again before building.
    return providePresenterFactory(module, reducerProvider.get());
  }

  public static PresenterFactoryFactory create(SelroLioModule module, Provider<FinishingReducer> reducerProvider) {
    return new PresenterFactoryFactory(module, reducerProvider);
  }

  public static FinishingPresenterFactory providePresenterFactory(SelroLioModule instance, FinishingReducer reducer) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(reducer));
  }
}
