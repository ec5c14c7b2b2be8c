/*
 * Builds the enter-number screen's view model from four providers: the state reducer, the compose
 * root dependencies, and the update and get test-data use cases. The component passes these
 * providers to create. Each get then resolves all four providers and hands the results to the
 * module through the static provideViewModel. That static method can also be called directly with
 * ready-made objects, bypassing the providers.
 */
package app.enternumber.di;

import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumber2ViewModel;
import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumberStateReducer;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import usecase.GetTestDataUseCase;
import usecase.UpdateTestDataUseCase;

/**
 * Holds providers, not values. The dependencies are resolved only when get runs, in constructor
 * order.
 */
public final class EnterNumber2ViewModelFactory implements Factory<EnterNumber2ViewModel> {
  private final Provider<EnterNumberStateReducer> uiStateReducerProvider;

  private final Provider<ComposeRootDependencies> baseViewModelDependenciesProvider;

  private final Provider<UpdateTestDataUseCase> updateTestDataProvider;

  private final Provider<GetTestDataUseCase> getTestDataProvider;

  private EnterNumber2ViewModelFactory(Provider<EnterNumberStateReducer> uiStateReducerProvider,
      Provider<ComposeRootDependencies> baseViewModelDependenciesProvider,
      Provider<UpdateTestDataUseCase> updateTestDataProvider,
      Provider<GetTestDataUseCase> getTestDataProvider) {
    this.uiStateReducerProvider = uiStateReducerProvider;
    this.baseViewModelDependenciesProvider = baseViewModelDependenciesProvider;
    this.updateTestDataProvider = updateTestDataProvider;
    this.getTestDataProvider = getTestDataProvider;
  }

  @Override
  public EnterNumber2ViewModel get() {
    // Each call resolves the four providers again and asks the module for a view model. No
    // instance is kept, so repeated gets may return different view models.
    return provideViewModel(uiStateReducerProvider.get(), baseViewModelDependenciesProvider.get(),
        updateTestDataProvider.get(), getTestDataProvider.get());
  }

  public static EnterNumber2ViewModelFactory create(
      Provider<EnterNumberStateReducer> uiStateReducerProvider,
      Provider<ComposeRootDependencies> baseViewModelDependenciesProvider,
      Provider<UpdateTestDataUseCase> updateTestDataProvider,
      Provider<GetTestDataUseCase> getTestDataProvider) {
    return new EnterNumber2ViewModelFactory(uiStateReducerProvider,
        baseViewModelDependenciesProvider, updateTestDataProvider, getTestDataProvider);
  }

  public static EnterNumber2ViewModel provideViewModel(EnterNumberStateReducer uiStateReducer,
      ComposeRootDependencies baseViewModelDependencies, UpdateTestDataUseCase updateTestData,
      GetTestDataUseCase getTestData) {
    // A null from the module throws here, so callers never receive a null view model.
    return Preconditions.checkNotNullFromProvides(EnterNumber2Module.INSTANCE.provideViewModel(
        uiStateReducer, baseViewModelDependencies, updateTestData, getTestData));
  }
}
