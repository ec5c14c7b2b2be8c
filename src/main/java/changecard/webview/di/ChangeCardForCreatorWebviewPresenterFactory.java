/*
 * Produces the object whose type is written fully qualified because it shares its simple name with
 * this class. get reads the repository from its provider and passes it to the module, and a null
 * result throws NullPointerException. Nothing is cached here, so each get asks the module again
 * unless the caller memoizes this factory, as the component does.
 */
package changecard.webview.di;

import updater.emptystate.EmptyStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChangeCardForCreatorWebviewPresenterFactory implements Factory<com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation.ChangeCardForCreatorWebviewPresenterFactory> {
  private final ChangeCardForCreatorWebviewModule module;

  private final Provider<EmptyStateReducer> changeCardRepositoryProvider;

  private ChangeCardForCreatorWebviewPresenterFactory(ChangeCardForCreatorWebviewModule module,
      Provider<EmptyStateReducer> changeCardRepositoryProvider) {
    this.module = module;
    this.changeCardRepositoryProvider = changeCardRepositoryProvider;
  }

  public static ChangeCardForCreatorWebviewPresenterFactory create(
      ChangeCardForCreatorWebviewModule module,
      Provider<EmptyStateReducer> changeCardRepositoryProvider) {
    return new ChangeCardForCreatorWebviewPresenterFactory(module, changeCardRepositoryProvider);
  }

  public static com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation.ChangeCardForCreatorWebviewPresenterFactory provideChangeCardForCreatorWebviewPresenter(
      ChangeCardForCreatorWebviewModule instance, EmptyStateReducer changeCardRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangeCardForCreatorWebviewPresenter(changeCardRepository));
  }

  @Override
  public com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation.ChangeCardForCreatorWebviewPresenterFactory get() {
    // The repository provider is read on every call; when it is memoized, as in the component,
    // each presenter built here gets the same repository.
    return provideChangeCardForCreatorWebviewPresenter(module, changeCardRepositoryProvider.get());
  }
}
