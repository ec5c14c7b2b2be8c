/*
 * Assembles a DialogsViewModel from a DialogsUiReducer, a ComposeRootDependencies and a
 * GetTestDataUseCase. The three providers are fixed at create(), and each get() resolves all three
 * again and forwards them to providePresenter. Nothing here caches the view model, so every call
 * builds one afresh through PresenterModule.PresenterProviders.providePresenter.
 */
package app.injection;

import app.inject.compose.DialogsUiReducer;
import app.inject.compose.DialogsViewModel;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import usecase.GetTestDataUseCase;

public final class PresenterFactory implements Factory<DialogsViewModel> {
  private final Provider<DialogsUiReducer> interactorProvider;

  private final Provider<ComposeRootDependencies> stateProvider;

  private final Provider<GetTestDataUseCase> repositoryProvider;

  private PresenterFactory(Provider<DialogsUiReducer> interactorProvider,
      Provider<ComposeRootDependencies> stateProvider, Provider<GetTestDataUseCase> repositoryProvider) {
    this.interactorProvider = interactorProvider;
    this.stateProvider = stateProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static PresenterFactory create(Provider<DialogsUiReducer> interactorProvider,
      Provider<ComposeRootDependencies> stateProvider, Provider<GetTestDataUseCase> repositoryProvider) {
    return new PresenterFactory(interactorProvider, stateProvider, repositoryProvider);
  }

  /**
   * Static path for callers that already hold the three inputs. The result of
   * PresenterModule.PresenterProviders.providePresenter passes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static DialogsViewModel providePresenter(DialogsUiReducer interactor,
      ComposeRootDependencies state, GetTestDataUseCase repository) {
    return Preconditions.checkNotNullFromProvides(PresenterModule.PresenterProviders.providePresenter(interactor, state, repository));
  }

  @Override
  public DialogsViewModel get() {
    // Java evaluates arguments left to right, so the interactor is resolved first, then the
    // dependencies, then the use case; if any provider throws, the later ones are not asked and no
    // view model is built.
    return providePresenter(interactorProvider.get(), stateProvider.get(), repositoryProvider.get());
  }
}
