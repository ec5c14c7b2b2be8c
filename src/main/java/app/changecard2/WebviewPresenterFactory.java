/*
 * Supplies ChangeCardForExecutorWebviewPresenterFactory by passing an EmptyStateReducer to
 * ChangeCardForExecutorWebviewModule.providePresenterFactory. get reads the reducer from its
 * provider on each call and routes through provideInstance, which rejects a null result. When the
 * component passes its scoped reducer provider here, the presenter factory and the controller
 * share one reducer.
 */
package app.changecard2;

import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.presentation.ChangeCardForExecutorWebviewPresenterFactory;

import updater.emptystate.EmptyStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebviewPresenterFactory implements Factory<ChangeCardForExecutorWebviewPresenterFactory> {
  private final ChangeCardForExecutorWebviewModule module;

  private final Provider<EmptyStateReducer> routerProvider;

  private WebviewPresenterFactory(ChangeCardForExecutorWebviewModule module,
      Provider<EmptyStateReducer> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  public static WebviewPresenterFactory create(ChangeCardForExecutorWebviewModule module,
      Provider<EmptyStateReducer> routerProvider) {
    return new WebviewPresenterFactory(module, routerProvider);
  }

  public static ChangeCardForExecutorWebviewPresenterFactory provideInstance(
      ChangeCardForExecutorWebviewModule module, EmptyStateReducer router) {
    // checkNotNullFromProvides turns a null presenter factory into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePresenterFactory(router));
  }

  @Override
  public ChangeCardForExecutorWebviewPresenterFactory get() {
    return provideInstance(module, routerProvider.get());
  }
}
