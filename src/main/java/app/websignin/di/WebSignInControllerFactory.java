/*
 * Assembles a WebSignInController from WebSignInModule plus sixteen providers. create() stores the
 * module and the providers without resolving any of them. Only get() calls the providers, in
 * argument order, and hands the results to the static provideWebSignInController. That method
 * forwards the values by position to module.provideWebSignInController and null-checks the result.
 * InitWebSignIn, UpdateWebSignIn, GetWebSignIn, WebSignInReducer and WebSignInAnalytics are also
 * the types that other factories in this package supply.
 */
package app.websignin.di;

import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.GetWebSignIn;
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.InitWebSignIn;
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.UpdateWebSignIn;
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.WebSignInReducer;
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation.WebSignInController;
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation.WebSignInAnalytics;
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.navigationMenu.NavigationAction;
import com.zalmefen.network.interactors.userverification.GetRestoreVerificationInfo;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import app.session.SessionLoader;
import app.res.AppInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;
import push.PushPermissionManager;
import profile.GetCurrentProfile;

public final class WebSignInControllerFactory implements Factory<WebSignInController> {
    /**
     * The module is never used directly by this instance; get() passes it through to the static
     * provideWebSignInController on each call.
     */
    private final WebSignInModule module;
    /**
     * Field names here are kept as they stand and often do not name their type. This one supplies
     * CachedThreadPoolDispatcher, presenterProvider supplies WebSignInAnalytics and helperProvider
     * supplies SessionLoader. When wiring or reordering, match fields to module parameters by the
     * Provider type argument, not by the name.
     */
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    private final Provider<WebSignInReducer> reducerProvider;
    private final Provider<ServerUrlResolver> serverUrlResolverProvider;
    private final Provider<GetRestoreVerificationInfo> restoreVerificationInfoProvider;
    private final Provider<AuthNavigator> authProvider;
    private final Provider<WebSignInAnalytics> presenterProvider;
    private final Provider<NavigationAction> navigationActionProvider;
    private final Provider<SessionLoader> helperProvider;
    private final Provider<FeaturingManager> serviceProvider;
    private final Provider<AppInfo> gatewayProvider;
    /**
     * The three interactor providers appear in init, update, get order, and every parameter list
     * and call below repeats that order.
     */
    private final Provider<InitWebSignIn> initWebSignInProvider;
    private final Provider<UpdateWebSignIn> updateWebSignInProvider;
    private final Provider<GetWebSignIn> getWebSignInProvider;
    private final Provider<BaseControllerDependencies> presenterControllerProvider;
    private final Provider<GetCurrentProfile> featureProvider;
    private final Provider<PushPermissionManager> trackerProvider;

    private WebSignInControllerFactory(WebSignInModule module, Provider<CachedThreadPoolDispatcher> osProvider,
                                       Provider<WebSignInReducer> reducerProvider,
                                       Provider<ServerUrlResolver> serverUrlResolverProvider,
                                       Provider<GetRestoreVerificationInfo> restoreVerificationInfoProvider,
                                       Provider<AuthNavigator> authProvider,
                                       Provider<WebSignInAnalytics> presenterProvider,
                                       Provider<NavigationAction> navigationActionProvider,
                                       Provider<SessionLoader> helperProvider,
                                       Provider<FeaturingManager> serviceProvider,
                                       Provider<AppInfo> gatewayProvider,
                                       Provider<InitWebSignIn> initWebSignInProvider, Provider<UpdateWebSignIn> updateWebSignInProvider,
                                       Provider<GetWebSignIn> getWebSignInProvider,
                                       Provider<BaseControllerDependencies> presenterControllerProvider, Provider<GetCurrentProfile> featureProvider, Provider<PushPermissionManager> trackerProvider) {
        // The constructor only stores references and calls no provider. A provider that would fail
        // therefore fails later, inside get(), not when the factory is built.
        this.module = module;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
        this.serverUrlResolverProvider = serverUrlResolverProvider;
        this.restoreVerificationInfoProvider = restoreVerificationInfoProvider;
        this.authProvider = authProvider;
        this.presenterProvider = presenterProvider;
        this.navigationActionProvider = navigationActionProvider;
        this.helperProvider = helperProvider;
        this.serviceProvider = serviceProvider;
        this.gatewayProvider = gatewayProvider;
        this.initWebSignInProvider = initWebSignInProvider;
        this.updateWebSignInProvider = updateWebSignInProvider;
        this.getWebSignInProvider = getWebSignInProvider;
        this.presenterControllerProvider = presenterControllerProvider;
        this.featureProvider = featureProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * This is the only way to get an instance because the constructor is private. Its parameters
     * are passed on by position, so their order must match the constructor's exactly; a reordering
     * between two providers of compatible types would silently swap dependencies.
     */
    public static WebSignInControllerFactory create(WebSignInModule module,
                                                    Provider<CachedThreadPoolDispatcher> osProvider,
                                                    Provider<WebSignInReducer> reducerProvider,
                                                    Provider<ServerUrlResolver> serverUrlResolverProvider,
                                                    Provider<GetRestoreVerificationInfo> restoreVerificationInfoProvider,
                                                    Provider<AuthNavigator> authProvider,
                                                    Provider<WebSignInAnalytics> presenterProvider,
                                                    Provider<NavigationAction> navigationActionProvider,
                                                    Provider<SessionLoader> helperProvider,
                                                    Provider<FeaturingManager> serviceProvider,
                                                    Provider<AppInfo> gatewayProvider,
                                                    Provider<InitWebSignIn> initWebSignInProvider,
                                                    Provider<UpdateWebSignIn> updateWebSignInProvider,
                                                    Provider<GetWebSignIn> getWebSignInProvider,
                                                    Provider<BaseControllerDependencies> presenterControllerProvider,
                                                    Provider<GetCurrentProfile> featureProvider,
                                                    Provider<PushPermissionManager> trackerProvider) {
        return new WebSignInControllerFactory(module, osProvider, reducerProvider,
                serverUrlResolverProvider, restoreVerificationInfoProvider,
                authProvider, presenterProvider, navigationActionProvider, helperProvider,
                serviceProvider, gatewayProvider, initWebSignInProvider, updateWebSignInProvider,
                getWebSignInProvider, presenterControllerProvider, featureProvider, trackerProvider);
    }

    /**
     * Takes already-resolved values instead of providers, so it can be called without building the
     * factory; get() is one such caller.
     */
    public static WebSignInController provideWebSignInController(WebSignInModule module,
                                                                 CachedThreadPoolDispatcher os,
                                                                 WebSignInReducer reducer,
                                                                 ServerUrlResolver serverUrlResolver,
                                                                 GetRestoreVerificationInfo restoreVerificationInfo,
                                                                 AuthNavigator auth,
                                                                 WebSignInAnalytics presenter,
                                                                 NavigationAction navigationAction,
                                                                 SessionLoader helper, FeaturingManager service,
                                                                 AppInfo gateway,
                                                                 InitWebSignIn initWebSignIn,
                                                                 UpdateWebSignIn updateWebSignIn,
                                                                 GetWebSignIn getWebSignIn,
                                                                 BaseControllerDependencies presenterController, GetCurrentProfile feature, PushPermissionManager tracker) {
        // Values go to the module in this fixed order, ending with presenterController, feature
        // and tracker. Adding a dependency means changing the field, the constructor, create(),
        // this signature, this call and get() together. A null controller from the module raises
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideWebSignInController(os, reducer, serverUrlResolver, restoreVerificationInfo,
                auth,
                presenter,
                navigationAction, helper, service,
                gateway, initWebSignIn, updateWebSignIn,
                getWebSignIn, presenterController, feature, tracker));
    }

    @Override
    public WebSignInController get() {
        // Each call resolves all sixteen providers left to right and builds a new controller
        // through the module. If a provider throws, the providers after it are not queried and no
        // controller is created.
        return provideWebSignInController(module, osProvider.get(), reducerProvider.get(),
                serverUrlResolverProvider.get(), restoreVerificationInfoProvider.get(), authProvider.get(),
                presenterProvider.get(), navigationActionProvider.get(),
                helperProvider.get(), serviceProvider.get(), gatewayProvider.get(),
                initWebSignInProvider.get(), updateWebSignInProvider.get(), getWebSignInProvider.get(),
                presenterControllerProvider.get(), featureProvider.get(), trackerProvider.get());
    }
}
