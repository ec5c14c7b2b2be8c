/*
 * Builds a WebViewStoreFactory from a WebViewReducer through the module's providePresenterFactory.
 */
package app.webview.di;

import com.zalmefen.webViewImpl.presentation.WebViewStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.webview.reducer.WebViewReducer;

public final class WebViewRouterFactory implements Factory<WebViewStoreFactory> {
  private final WebViewModule webViewModule;

  private final Provider<WebViewReducer> interactorProvider;

  private WebViewRouterFactory(WebViewModule webViewModule,
      Provider<WebViewReducer> interactorProvider) {
    this.webViewModule = webViewModule;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WebViewStoreFactory get() {
    // Reads the reducer provider on each call. When that provider is cached, as in
    // DaggerWebViewComponent, the store factory shares the controller's reducer. A null result
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(webViewModule.providePresenterFactory(interactorProvider.get()));
  }

  public static WebViewRouterFactory create(WebViewModule webViewModule,
      Provider<WebViewReducer> interactorProvider) {
    return new WebViewRouterFactory(webViewModule, interactorProvider);
  }

  /**
   * Direct form with a reducer in hand, applying the same null check.
   */
  public static WebViewStoreFactory proxyProvide(WebViewModule instance, WebViewReducer interactor) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(interactor));
  }
}
