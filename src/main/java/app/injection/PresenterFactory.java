package app.injection;

import app.domain.GetTestDataUseCase;
import app.inject.compose.DialogsUiReducer;
import app.inject.compose.DialogsViewModel;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * Builds a DialogsViewModel from three sources. Each create() call returns a new factory, so
 * callers that need a single factory must keep it.
 */
public final class PresenterFactory implements d_2<DialogsViewModel> {
  private final j_2<DialogsUiReducer> interactorProvider;

  private final j_2<ComposeRootDependencies> stateProvider;

  private final j_2<GetTestDataUseCase> repositoryProvider;

  private PresenterFactory(j_2<DialogsUiReducer> interactorProvider,
      j_2<ComposeRootDependencies> stateProvider, j_2<GetTestDataUseCase> repositoryProvider) {
    this.interactorProvider = interactorProvider;
    this.stateProvider = stateProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static PresenterFactory create(j_2<DialogsUiReducer> interactorProvider,
      j_2<ComposeRootDependencies> stateProvider, j_2<GetTestDataUseCase> repositoryProvider) {
    return new PresenterFactory(interactorProvider, stateProvider, repositoryProvider);
  }

  /**
   * Static path for callers that already hold the three inputs. The result of
   * PresenterModule.PresenterProviders.providePresenter passes through i_2.e before it is
   * returned.
   */
  public static DialogsViewModel providePresenter(DialogsUiReducer interactor,
      ComposeRootDependencies state, GetTestDataUseCase repository) {
    return i_2.e(PresenterModule.PresenterProviders.providePresenter(interactor, state, repository));
  }

  @Override
  public DialogsViewModel get() {
    // Nothing is cached. Every get() reads all three sources again, in this order.
    return providePresenter(interactorProvider.get(), stateProvider.get(), repositoryProvider.get());
  }
}
