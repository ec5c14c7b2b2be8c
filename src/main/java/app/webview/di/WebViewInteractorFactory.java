/*
 * Supplies a WebViewReducer from the module's provideReducer, which needs no other dependency.
 */
package app.webview.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.webview.reducer.WebViewReducer;

public final class WebViewInteractorFactory implements Factory<WebViewReducer> {
  private final WebViewModule webViewModule;

  private WebViewInteractorFactory(WebViewModule webViewModule) {
    this.webViewModule = webViewModule;
  }

  @Override
  public WebViewReducer get() {
    // Asks the module anew on each call, and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(webViewModule.provideReducer());
  }

  public static WebViewInteractorFactory create(WebViewModule webViewModule) {
    return new WebViewInteractorFactory(webViewModule);
  }

  /**
   * Same module call without a factory instance.
   */
  public static WebViewReducer proxyProvide(WebViewModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReducer());
  }
}
