/*
 * Gives the graph an increment view model, built by the singleton TestDataModule from a UI state
 * reducer, the compose root dependencies and the test data update use case. create keeps the three
 * providers, get reads each once per call, and the static provideViewModel hands the values on and
 * refuses a null.
 */
package testdata;

import app.increment.IncrementUiStateReducer;
import app.increment.IncrementViewModel;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import usecase.UpdateTestDataUseCase;

public final class IncrementViewModelFactory implements Factory<IncrementViewModel> {
  private final Provider<IncrementUiStateReducer> uiStateReducerProvider;

  private final Provider<ComposeRootDependencies> baseViewModelDependenciesProvider;

  private final Provider<UpdateTestDataUseCase> updateTestDataProvider;

  private IncrementViewModelFactory(Provider<IncrementUiStateReducer> uiStateReducerProvider,
      Provider<ComposeRootDependencies> baseViewModelDependenciesProvider,
      Provider<UpdateTestDataUseCase> updateTestDataProvider) {
    this.uiStateReducerProvider = uiStateReducerProvider;
    this.baseViewModelDependenciesProvider = baseViewModelDependenciesProvider;
    this.updateTestDataProvider = updateTestDataProvider;
  }

  @Override
  public IncrementViewModel get() {
    // Every call reads a reducer from its provider, so this view model shares state with others
    // only if that provider returns one shared reducer.
    return provideViewModel(uiStateReducerProvider.get(), baseViewModelDependenciesProvider.get(),
        updateTestDataProvider.get());
  }

  public static IncrementViewModelFactory create(
      Provider<IncrementUiStateReducer> uiStateReducerProvider,
      Provider<ComposeRootDependencies> baseViewModelDependenciesProvider,
      Provider<UpdateTestDataUseCase> updateTestDataProvider) {
    return new IncrementViewModelFactory(uiStateReducerProvider, baseViewModelDependenciesProvider,
        updateTestDataProvider);
  }

  public static IncrementViewModel provideViewModel(IncrementUiStateReducer uiStateReducer,
      ComposeRootDependencies baseViewModelDependencies, UpdateTestDataUseCase updateTestData) {
    // No module instance is held, since the module is a Kotlin object reached through INSTANCE.
    return Preconditions.checkNotNullFromProvides(
        TestDataModule.INSTANCE.provideViewModel(uiStateReducer, baseViewModelDependencies, updateTestData));
  }
}
