/*
 * Supplies a ChooseSbrExecutorPresenterFactory of the presentation package, built from the reducer
 * and a ResourceProvider. This class shares that simple name, so the produced type is written
 * fully qualified to keep the two apart.
 */
package app.draneza.di3;

import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.ChooseSbrExecutorReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.resources.ResourceProvider;

public final class ChooseSbrExecutorPresenterFactory implements Factory<com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation.ChooseSbrExecutorPresenterFactory> {
  private final ChooseSbrExecutorComponentParams module;

  private final Provider<ChooseSbrExecutorReducer> reducerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private ChooseSbrExecutorPresenterFactory(ChooseSbrExecutorComponentParams module,
      Provider<ChooseSbrExecutorReducer> reducerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation.ChooseSbrExecutorPresenterFactory get() {
    // Reducer first, resources second. Each get() asks the module anew, and a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideChooseSbrExecutorPresenterFactory(reducerProvider.get(), resourceProvider.get()));
  }

  /**
   * Only records the providers; the returned object is this factory, not the presentation type it
   * produces.
   */
  public static ChooseSbrExecutorPresenterFactory create(
      ChooseSbrExecutorComponentParams module, Provider<ChooseSbrExecutorReducer> reducerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ChooseSbrExecutorPresenterFactory(module, reducerProvider, resourceProvider);
  }

  /**
   * Builds the presentation factory directly from a reducer and resources.
   */
  public static com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation.ChooseSbrExecutorPresenterFactory proxyProvide(
      ChooseSbrExecutorComponentParams instance, ChooseSbrExecutorReducer reducer,
      ResourceProvider resource) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideChooseSbrExecutorPresenterFactory(reducer, resource));
  }
}
