/*
 * Dagger factory that builds the presentation-layer WebAuthDisabledAccountPresenterFactory from an
 * InitialStateReducer and a ResourceProvider. get() resolves both providers and passes the values,
 * with the module, to module.createPresenterFactory through providePresenter. providePresenter
 * rejects a null result with NullPointerException.
 */
package app.webauth.di;

import app.reducer2.InitialStateReducer;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This class shares its simple name with the type it produces, so that type is written fully
 * qualified throughout.
 */
public final class WebAuthDisabledAccountPresenterFactory implements Factory<com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation.WebAuthDisabledAccountPresenterFactory> {
  private final DisabledAccountModule module;

  private final Provider<InitialStateReducer> accountDependency;

  private final Provider<ResourceProvider> presenterDependency;

  private WebAuthDisabledAccountPresenterFactory(DisabledAccountModule module,
      Provider<InitialStateReducer> accountDependency,
      Provider<ResourceProvider> presenterDependency) {
    this.module = module;
    this.accountDependency = accountDependency;
    this.presenterDependency = presenterDependency;
  }

  public static WebAuthDisabledAccountPresenterFactory create(DisabledAccountModule module,
      Provider<InitialStateReducer> accountDependency,
      Provider<ResourceProvider> presenterDependency) {
    return new WebAuthDisabledAccountPresenterFactory(module, accountDependency, presenterDependency);
  }

  /**
   * Arguments reach createPresenterFactory reducer first, then resources; the static form serves
   * callers that already hold both values.
   */
  public static com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation.WebAuthDisabledAccountPresenterFactory providePresenter(
      DisabledAccountModule module, InitialStateReducer accountDependency,
      ResourceProvider presenterDependency) {
    return Preconditions.checkNotNullFromProvides(module.createPresenterFactory(accountDependency, presenterDependency));
  }

  @Override
  public com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation.WebAuthDisabledAccountPresenterFactory get() {
    // Both providers are resolved on every call, and each call asks the module for a presenter
    // factory again.
    return providePresenter(module, accountDependency.get(), presenterDependency.get());
  }
}
