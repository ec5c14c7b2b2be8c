package app.webview.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pr0.WebViewInteractor;

/**
 * Needs only the module. Every get() calls provideReducer again, so a shared interactor depends on
 * the caller's caching.
 */
public final class WebViewInteractorFactory implements Factory<WebViewInteractor> {
  private final WebViewModule webViewModule;

  private WebViewInteractorFactory(WebViewModule webViewModule) {
    this.webViewModule = webViewModule;
  }

  @Override
  public WebViewInteractor get() {
    return Preconditions.checkNotNullFromProvides(webViewModule.provideReducer());
  }

  public static WebViewInteractorFactory create(WebViewModule webViewModule) {
    return new WebViewInteractorFactory(webViewModule);
  }

  public static WebViewInteractor proxyProvide(WebViewModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReducer());
  }
}
