/*
 * Builds the WebSmsAuthController by passing five dependencies to
 * WebSmsAuthModule.provideController. The factory keeps one provider per dependency and resolves
 * all of them on each get, in the order the module method takes them, before the module is called.
 * The static helper takes already resolved values, so it can build a controller without providers,
 * and both paths reject a null result with NullPointerException.
 */
package app.di.factories;

import app.reducer.DefaultStateReducer;
import com.zalmefen.authImpl.webSmsAuth.main.presentation.WebSmsAuthController;
import com.zalmefen.launcher.navigation.GetAndClearPendingNavigationAction;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import push.PushPermissionManager;

public final class WebSmsAuthControllerFactory implements dagger.internal.Factory<WebSmsAuthController> {
    private final WebSmsAuthModule component;

    /**
     * The provider fields are named by role, not type: presenterProvider supplies
     * BaseControllerDependencies, navigatorProvider the DefaultStateReducer, osProvider the
     * dispatcher, routerProvider the pending-navigation action and requestProvider the
     * PushPermissionManager.
     */
    private final dagger.internal.Provider<BaseControllerDependencies> presenterProvider;

    private final dagger.internal.Provider<DefaultStateReducer> navigatorProvider;

    private final dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider;

    private final dagger.internal.Provider<GetAndClearPendingNavigationAction> routerProvider;

    private final dagger.internal.Provider<PushPermissionManager> requestProvider;

    private WebSmsAuthControllerFactory(
            WebSmsAuthModule component,

            dagger.internal.Provider<BaseControllerDependencies> presenterProvider,

            dagger.internal.Provider<DefaultStateReducer> navigatorProvider,

            dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider,

            dagger.internal.Provider<GetAndClearPendingNavigationAction> routerProvider,

            dagger.internal.Provider<PushPermissionManager> requestProvider) {
        this.component = component;
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
        this.osProvider = osProvider;
        this.routerProvider = routerProvider;
        this.requestProvider = requestProvider;
    }

    public static WebSmsAuthControllerFactory create(
            WebSmsAuthModule component,

            dagger.internal.Provider<BaseControllerDependencies> presenterProvider,

            dagger.internal.Provider<DefaultStateReducer> navigatorProvider,

            dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider,

            dagger.internal.Provider<GetAndClearPendingNavigationAction> routerProvider,

            dagger.internal.Provider<PushPermissionManager> requestProvider) {
        return new WebSmsAuthControllerFactory(component, presenterProvider, navigatorProvider, osProvider, routerProvider, requestProvider);
    }

    public static WebSmsAuthController proxyProvideWebSmsAuthController(
            WebSmsAuthModule instance,
            BaseControllerDependencies  baseControllerDependencies,
            DefaultStateReducer  defaultStateReducer,
            CachedThreadPoolDispatcher  cachedThreadPoolDispatcher,
            GetAndClearPendingNavigationAction  getAndClearPendingNavigationAction,
            PushPermissionManager  pushPermissionManager) {
        // Argument order must match provideController's parameter list; all five types differ, so
        // a swap fails to compile rather than binding the wrong value.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideController(baseControllerDependencies, defaultStateReducer, cachedThreadPoolDispatcher, getAndClearPendingNavigationAction, pushPermissionManager));
    }

    @Override
    public WebSmsAuthController get() {
        // Every get resolves all five providers, presenterProvider first; a provider that throws
        // stops the build before the module is reached.
        return proxyProvideWebSmsAuthController(component, presenterProvider.get(), navigatorProvider.get(), osProvider.get(), routerProvider.get(), requestProvider.get());
    }
}
