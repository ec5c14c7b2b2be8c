/*
 * Builds a TestViewModel from a reducer provider and a compose root provider. create stores both
 * providers, and each get pulls one value from each and hands them to
 * FeatureModule.provideViewModel through provideViewModel, which throws NullPointerException on a
 * null result.
 */
package app.di4;

import com.zalmefen.presentation.compose.ComposeRootDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import presentation.TestUiStateReducer;
import viewmodel.TestViewModel;

public final class ViewModelFactory2 implements Factory<TestViewModel> {
  private final Provider<TestUiStateReducer> repositoryProvider;

  private final Provider<ComposeRootDependencies> composeRootDependenciesProvider;

  private ViewModelFactory2(
      Provider<TestUiStateReducer> repositoryProvider,
      Provider<ComposeRootDependencies> composeRootDependenciesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.composeRootDependenciesProvider = composeRootDependenciesProvider;
  }

  @Override
  public TestViewModel get() {
    // Both providers are read on every call. Caching, if any, comes from what the caller passes in
    // and from any DoubleCheck wrapping around this factory.
    return provideViewModel(
        repositoryProvider.get(), composeRootDependenciesProvider.get());
  }

  public static ViewModelFactory2 create(
      Provider<TestUiStateReducer> repositoryProvider,
      Provider<ComposeRootDependencies> composeRootDependenciesProvider) {
    return new ViewModelFactory2(repositoryProvider, composeRootDependenciesProvider);
  }

  /**
   * Static entry point that builds one view model from values already in hand, without going
   * through providers.
   */
  public static TestViewModel provideViewModel(
      TestUiStateReducer repository,
      ComposeRootDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(
        FeatureModule.INSTANCE.provideViewModel(repository, dependencies));
  }
}
