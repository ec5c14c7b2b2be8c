/*
 * Supplies the main FinishTaskUncompletedPresenterFactory by passing a reducer to the module's
 * providePresenterFactory. In the component, the reducer provider given to create is the same
 * memoized one the main controller uses, so the presenter factory and the controller work on one
 * reducer.
 */
package pelvaLio;

import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.FinishTaskUncompletedReducer;
import com.zalmefen.pelvaLioImpl.uncompleted.main.presentation.FinishTaskUncompletedPresenterFactory;

public final class PresenterFactory implements dagger.internal.Factory<FinishTaskUncompletedPresenterFactory> {
  private final FinishTaskUncompletedModule module;

  private final dagger.internal.Provider<FinishTaskUncompletedReducer> reducerProvider;

  private PresenterFactory(FinishTaskUncompletedModule module,
      dagger.internal.Provider<FinishTaskUncompletedReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public FinishTaskUncompletedPresenterFactory get() {
    // The reducer is fetched on each get(); deduplication comes from the memoized provider passed
    // in.
    return providePresenter(module, reducerProvider.get());
  }

  public static PresenterFactory create(
      FinishTaskUncompletedModule module,
      dagger.internal.Provider<FinishTaskUncompletedReducer> reducerProvider) {
    return new PresenterFactory(module, reducerProvider);
  }

  public static FinishTaskUncompletedPresenterFactory providePresenter(
      FinishTaskUncompletedModule instance, FinishTaskUncompletedReducer reducer) {
    // Throws a NullPointerException on a null result.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(reducer));
  }
}
