/*
 * Produces ChooseCashExecutorPresenterFactory by handing a reducer and a ResourceProvider to the
 * module's providePresentationFactory. The component gives it the same cached reducer provider
 * that ControllerFactory gets, so the presenter side and the controller side operate on one
 * reducer object.
 */
package app.draneza.di;

import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.ChooseCashExecutorReducer;
import com.zalmefen.draneZaImpl.chooseCashExecutor.presentation.ChooseCashExecutorPresenterFactory;
import app.resources.ResourceProvider;

public final class PresenterFactory implements dagger.internal.Factory<ChooseCashExecutorPresenterFactory> {
  private final ChooseCashExecutorModule module;

  private final dagger.internal.Provider<ChooseCashExecutorReducer> reducerProvider;

  private final dagger.internal.Provider<ResourceProvider> utilsProvider;

  private PresenterFactory(ChooseCashExecutorModule module,
      dagger.internal.Provider<ChooseCashExecutorReducer> reducerProvider,
      dagger.internal.Provider<ResourceProvider> utilsProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public ChooseCashExecutorPresenterFactory get() {
    // Each call fetches both inputs again. Reuse comes only from the DoubleCheck wrapper the
    // component places around this factory.
    return providePresenter(module, reducerProvider.get(), utilsProvider.get());
  }

  public static PresenterFactory create(ChooseCashExecutorModule module,
      dagger.internal.Provider<ChooseCashExecutorReducer> reducerProvider,
      dagger.internal.Provider<ResourceProvider> utilsProvider) {
    return new PresenterFactory(module, reducerProvider, utilsProvider);
  }

  public static ChooseCashExecutorPresenterFactory providePresenter(
      ChooseCashExecutorModule module, ChooseCashExecutorReducer reducer,
      ResourceProvider resources) {
    // Throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePresentationFactory(reducer, resources));
  }
}
