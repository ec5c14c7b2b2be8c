/*
 * Turns the module's providePresenterFactory into a Factory that takes the reducer from a
 * provider. Each get() resolves the reducer and delegates to the static providePresenter. When the
 * reducer provider is scoped, the presenter factory and the controller share one reducer.
 */
package app.changecard.di;

import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.interactors.ChangeCardForExecutorFormReducer;
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation.ChangeCardForExecutorInfoPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChangeCardInfoPresenterFactory implements Factory<ChangeCardForExecutorInfoPresenterFactory> {
  private final ChangeCardInfoModule componentModule;

  private final Provider<ChangeCardForExecutorFormReducer> interactorProvider;

  private ChangeCardInfoPresenterFactory(ChangeCardInfoModule componentModule,
      Provider<ChangeCardForExecutorFormReducer> interactorProvider) {
    this.componentModule = componentModule;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChangeCardForExecutorInfoPresenterFactory get() {
    // The reducer is fetched at call time, so this works even if it has not been built yet.
    return providePresenter(componentModule, interactorProvider.get());
  }

  public static ChangeCardInfoPresenterFactory create(ChangeCardInfoModule componentModule,
      Provider<ChangeCardForExecutorFormReducer> interactorProvider) {
    return new ChangeCardInfoPresenterFactory(componentModule, interactorProvider);
  }

  public static ChangeCardForExecutorInfoPresenterFactory providePresenter(
      ChangeCardInfoModule componentModule, ChangeCardForExecutorFormReducer interactor) {
    // A null presenter factory from the module throws here.
    return Preconditions.checkNotNullFromProvides(componentModule.providePresenterFactory(interactor));
  }
}
