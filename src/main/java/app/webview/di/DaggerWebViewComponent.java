/*
 * Builds the object graph for a web view screen from a WebViewRequest, a CoroutineContext and an
 * AppComponent. The builder checks all three for null and creates a new WebViewModule itself, and
 * the component wires its providers once in the constructor. The reducer, the controller and the
 * WebViewStoreFactory are each cached per component, with the reducer shared between the other
 * two. App-level objects come fresh from the AppComponent on each request, and the fragment
 * receives the cached controller through inject.
 */
package app.webview.di;

import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.webView.WebViewRequest;
import com.zalmefen.webViewImpl.android.WebViewFragment;
import com.zalmefen.webViewImpl.android.WebViewFragmentInjector;
import com.zalmefen.webViewImpl.presentation.WebViewController;
import com.zalmefen.webViewImpl.presentation.WebViewStoreFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.data.results.AwayUriLoader;

import featuring.FeaturingManager;

import app.di2.AppComponent;

import kotlin.coroutines.CoroutineContext;

import app.webview.reducer.WebViewReducer;

public final class DaggerWebViewComponent {
  public static WebViewComponent.Factory factory() {
    return new WebViewComponentBuilder();
  }

  private static final class WebViewComponentBuilder implements WebViewComponent.Factory {
    @Override
    public WebViewComponent create(WebViewRequest input, CoroutineContext requestContext,
        AppComponent appComponent) {
      Preconditions.checkNotNull(input);
      Preconditions.checkNotNull(requestContext);
      Preconditions.checkNotNull(appComponent);
      // A new WebViewModule is made for each component rather than supplied by the caller.
      return new WebViewComponentImpl(new WebViewModule(), appComponent, input, requestContext);
    }
  }

  private static final class WebViewComponentImpl implements WebViewComponent {
    private final WebViewComponentImpl self;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<CoroutineContext> requestContextProvider;

    Provider<WebViewReducer> interactorProvider;

    Provider<FeaturingManager> navigatorProvider;

    Provider<AwayUriLoader> configProvider;

    Provider<WebViewController> presenterProvider;

    Provider<WebViewStoreFactory> routerProvider;

    WebViewComponentImpl(WebViewModule webViewModule, AppComponent appComponent,
        WebViewRequest input, CoroutineContext requestContext) {
      self = WebViewComponentImpl.this;
      initialize(webViewModule, appComponent, input, requestContext);
    }

    /**
     * Fields must be set before the factories that take them, because create reads each field at
     * call time. Moving interactorProvider below presenterProvider or routerProvider would pass
     * them null.
     */
    private void initialize(WebViewModule webViewModule, final AppComponent appComponent,
        final WebViewRequest input, CoroutineContext requestContext) {
      this.controllerProvider = new WebViewControllerProvider(appComponent);
      // The caller's coroutine context is wrapped as is, so every get() returns that same object
      // with no call into the AppComponent.
      this.requestContextProvider = InstanceFactory.create(requestContext);
      // Caching the reducer means the controller and the store factory built below receive one
      // shared instance.
      this.interactorProvider = DoubleCheck.provider(WebViewInteractorFactory.create(webViewModule));
      this.navigatorProvider = new NavigatorProvider(appComponent);
      this.configProvider = new ConfigProvider(appComponent);
      this.presenterProvider = DoubleCheck.provider(WebViewControllerFactory.create(webViewModule, controllerProvider, requestContextProvider, interactorProvider, navigatorProvider, configProvider));
      this.routerProvider = DoubleCheck.provider(WebViewRouterFactory.create(webViewModule, interactorProvider));
    }

    private WebViewFragment injectFragment(WebViewFragment instance) {
      // Each fragment injected through this component gets the same cached controller.
      WebViewFragmentInjector.injectMembers(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public WebViewStoreFactory getPresenterFactory() {
      // The first call builds the store factory, and the reducer too if it is not yet built; later
      // calls return the same object.
      return routerProvider.get();
    }

    @Override
    public void inject(WebViewFragment fragment) {
      injectFragment(fragment);
    }

    private static final class WebViewControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      WebViewControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    /**
     * Reads getFeatureFlags from the AppComponent on every get(), and a null result throws a
     * NullPointerException. WebViewControllerProvider and ConfigProvider do likewise with their
     * own getters.
     */
    private static final class NavigatorProvider implements Provider<FeaturingManager> {
      private final AppComponent appComponent;

      NavigatorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FeaturingManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
      }
    }

    private static final class ConfigProvider implements Provider<AwayUriLoader> {
      private final AppComponent appComponent;

      ConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AwayUriLoader get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAuthService());
      }
    }
  }
}
