/*
 * Builds a WebViewController from controller dependencies, a coroutine context, the
 * WebViewReducer, a FeaturingManager and an AwayUriLoader by passing them to the module's
 * provideWebViewController. In DaggerWebViewComponent the context provider wraps the caller's
 * context and the reducer provider is cached, so every controller there works with the component's
 * one reducer.
 */
package app.webview.di;

import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.webViewImpl.presentation.WebViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.data.results.AwayUriLoader;

import featuring.FeaturingManager;

import kotlin.coroutines.CoroutineContext;

import app.webview.reducer.WebViewReducer;

public final class WebViewControllerFactory implements Factory<WebViewController> {
  private final WebViewModule webViewModule;

  private final Provider<BaseControllerDependencies> controllerProvider;

  /**
   * Supplies the coroutine context handed to the controller.
   */
  private final Provider<CoroutineContext> requestContextProvider;

  private final Provider<WebViewReducer> interactorProvider;

  private final Provider<FeaturingManager> featuringManagerProvider;

  private final Provider<AwayUriLoader> awayUriLoaderProvider;

  /**
   * Stores the providers without reading any, so no dependency is built yet.
   */
  private WebViewControllerFactory(WebViewModule webViewModule,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CoroutineContext> requestContextProvider,
      Provider<WebViewReducer> interactorProvider,
      Provider<FeaturingManager> featuringManagerProvider,
      Provider<AwayUriLoader> awayUriLoaderProvider) {
    this.webViewModule = webViewModule;
    this.controllerProvider = controllerProvider;
    this.requestContextProvider = requestContextProvider;
    this.interactorProvider = interactorProvider;
    this.featuringManagerProvider = featuringManagerProvider;
    this.awayUriLoaderProvider = awayUriLoaderProvider;
  }

  @Override
  public WebViewController get() {
    // The five providers are read in parameter order on each call, ending with the loader. This
    // factory keeps nothing, and a null controller from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        webViewModule.provideWebViewController(controllerProvider.get(), requestContextProvider.get(), interactorProvider.get(), featuringManagerProvider.get(), awayUriLoaderProvider.get()));
  }

  /**
   * Argument order matches the constructor and the module method.
   */
  public static WebViewControllerFactory create(WebViewModule webViewModule,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CoroutineContext> requestContextProvider,
      Provider<WebViewReducer> interactorProvider,
      Provider<FeaturingManager> featuringManagerProvider,
      Provider<AwayUriLoader> awayUriLoaderProvider) {
    return new WebViewControllerFactory(webViewModule, controllerProvider, requestContextProvider, interactorProvider, featuringManagerProvider, awayUriLoaderProvider);
  }

  /**
   * Builds a controller straight from the five objects, with the same null check as get().
   */
  public static WebViewController proxyProvide(WebViewModule instance,
      BaseControllerDependencies controller, CoroutineContext requestContext,
      WebViewReducer interactor, FeaturingManager featuringManager,
      AwayUriLoader awayUriLoader) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewController(controller, requestContext, interactor, featuringManager, awayUriLoader));
  }
}
