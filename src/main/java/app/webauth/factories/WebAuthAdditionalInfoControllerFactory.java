/*
 * Assembles a WebAuthAdditionalInfoController from the module plus fifteen providers. Those
 * providers cover base controller dependencies, the reducer, a dispatcher, a navigator, four
 * interactors and several session, network, analytics, token, referral, request and resource
 * services. get resolves every provider at call time and passes the values to the static provide
 * method, which hands them unchanged to the module's provideController. The reducer and interactor
 * providers yield the same types that other factories in this package produce, so the controller
 * sits at the end of that chain. A null controller from the module is rejected with an exception.
 */
package app.webauth.factories;

import com.zalmefen.authImpl.webSmsAuth.main.navigation.WebSmsAuthRequest;
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.InitWebAuthAdditionalInfo;
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.UpdateWebAuthAdditionalInfo;
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.UploadWebAuthAdditionalInfo;
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.ValidateWebAuthAdditionalInfo;
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.WebAuthAdditionalInfoReducer;
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation.WebAuthAdditionalInfoController;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.userReferrals.CreateReferral;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import webauth.WebAuthNavigator;
import app.session.SessionLoader;
import analytics.core.EventHandler;
import app.auth.token.TokenStorage;
import app.resources.ResourceProvider;

public final class WebAuthAdditionalInfoControllerFactory implements Factory<WebAuthAdditionalInfoController> {
    /**
     * The one module instance that also backs this package's other factories' provide methods when
     * they are built with the same module.
     */
    private final WebAuthAdditionalInfoModule module;
    private final Provider<BaseControllerDependencies> baseControllerDependenciesProvider;
    /**
     * Yields the same type the Reducer factory produces; this factory does not check where the
     * instance comes from.
     */
    private final Provider<WebAuthAdditionalInfoReducer> reducerProvider;
    private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;
    private final Provider<WebAuthNavigator> navigatorProvider;
    /**
     * These four providers yield the interactor types built by the Init, Update, Validate and
     * Upload factories in this package.
     */
    private final Provider<InitWebAuthAdditionalInfo> initWebAuthAdditionalInfoProvider;
    private final Provider<UpdateWebAuthAdditionalInfo> updateWebAuthAdditionalInfoProvider;
    private final Provider<ValidateWebAuthAdditionalInfo> validateWebAuthAdditionalInfoProvider;
    private final Provider<UploadWebAuthAdditionalInfo> uploadWebAuthAdditionalInfoProvider;
    private final Provider<SessionLoader> sessionLoaderProvider;
    private final Provider<ServerUrlResolver> serverUrlResolverProvider;
    private final Provider<EventHandler> eventHandlerProvider;
    private final Provider<TokenStorage> tokenStorageProvider;
    private final Provider<CreateReferral> createReferralProvider;
    /**
     * Carries the request type from the web SMS auth navigation package into the controller; it is
     * resolved, like every other provider, only when get runs.
     */
    private final Provider<WebSmsAuthRequest> webSmsAuthRequestProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;

    /**
     * Takes the module and fifteen providers and only stores them, so none of the dependencies is
     * touched until get is called.
     */
    private WebAuthAdditionalInfoControllerFactory(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<WebAuthAdditionalInfoReducer> reducerProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<WebAuthNavigator> navigatorProvider, Provider<InitWebAuthAdditionalInfo> initWebAuthAdditionalInfoProvider, Provider<UpdateWebAuthAdditionalInfo> updateWebAuthAdditionalInfoProvider, Provider<ValidateWebAuthAdditionalInfo> validateWebAuthAdditionalInfoProvider, Provider<UploadWebAuthAdditionalInfo> uploadWebAuthAdditionalInfoProvider, Provider<SessionLoader> sessionLoaderProvider, Provider<ServerUrlResolver> serverUrlResolverProvider, Provider<EventHandler> eventHandlerProvider, Provider<TokenStorage> tokenStorageProvider, Provider<CreateReferral> createReferralProvider, Provider<WebSmsAuthRequest> webSmsAuthRequestProvider, Provider<ResourceProvider> resourceProviderProvider) {
        this.module = webAuthAdditionalInfoModule;
        this.baseControllerDependenciesProvider = baseControllerDependenciesProvider;
        this.reducerProvider = reducerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.navigatorProvider = navigatorProvider;
        this.initWebAuthAdditionalInfoProvider = initWebAuthAdditionalInfoProvider;
        this.updateWebAuthAdditionalInfoProvider = updateWebAuthAdditionalInfoProvider;
        this.validateWebAuthAdditionalInfoProvider = validateWebAuthAdditionalInfoProvider;
        this.uploadWebAuthAdditionalInfoProvider = uploadWebAuthAdditionalInfoProvider;
        this.sessionLoaderProvider = sessionLoaderProvider;
        this.serverUrlResolverProvider = serverUrlResolverProvider;
        this.eventHandlerProvider = eventHandlerProvider;
        this.tokenStorageProvider = tokenStorageProvider;
        this.createReferralProvider = createReferralProvider;
        this.webSmsAuthRequestProvider = webSmsAuthRequestProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    /**
     * Parameter order here must match the constructor and the provide method. Every parameter has
     * a distinct type, so a swapped pair fails to compile rather than wiring the wrong dependency.
     */
    public static WebAuthAdditionalInfoControllerFactory create(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<WebAuthAdditionalInfoReducer> reducerProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<WebAuthNavigator> navigatorProvider, Provider<InitWebAuthAdditionalInfo> initWebAuthAdditionalInfoProvider, Provider<UpdateWebAuthAdditionalInfo> updateWebAuthAdditionalInfoProvider, Provider<ValidateWebAuthAdditionalInfo> validateWebAuthAdditionalInfoProvider, Provider<UploadWebAuthAdditionalInfo> uploadWebAuthAdditionalInfoProvider, Provider<SessionLoader> sessionLoaderProvider, Provider<ServerUrlResolver> serverUrlResolverProvider, Provider<EventHandler> eventHandlerProvider, Provider<TokenStorage> tokenStorageProvider, Provider<CreateReferral> createReferralProvider, Provider<WebSmsAuthRequest> webSmsAuthRequestProvider, Provider<ResourceProvider> resourceProviderProvider) {
        return new WebAuthAdditionalInfoControllerFactory(webAuthAdditionalInfoModule, baseControllerDependenciesProvider, reducerProvider, dispatcherProvider, navigatorProvider, initWebAuthAdditionalInfoProvider, updateWebAuthAdditionalInfoProvider, validateWebAuthAdditionalInfoProvider, uploadWebAuthAdditionalInfoProvider, sessionLoaderProvider, serverUrlResolverProvider, eventHandlerProvider, tokenStorageProvider, createReferralProvider, webSmsAuthRequestProvider, resourceProviderProvider);
    }

    /**
     * Static path for callers that already hold resolved values. It skips the providers entirely,
     * so whatever objects are passed go straight to the module.
     */
    public static WebAuthAdditionalInfoController provideWebAuthAdditionalInfoController(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, BaseControllerDependencies baseControllerDependencies, WebAuthAdditionalInfoReducer webAuthAdditionalInfoReducer, CachedThreadPoolDispatcher cachedThreadPoolDispatcher, WebAuthNavigator webAuthNavigator, InitWebAuthAdditionalInfo initWebAuthAdditionalInfo, UpdateWebAuthAdditionalInfo updateWebAuthAdditionalInfo, ValidateWebAuthAdditionalInfo validateWebAuthAdditionalInfo, UploadWebAuthAdditionalInfo uploadWebAuthAdditionalInfo, SessionLoader sessionLoader, ServerUrlResolver serverUrlResolver, EventHandler eventHandler, TokenStorage tokenStorage, CreateReferral createReferral, WebSmsAuthRequest webSmsAuthRequest, ResourceProvider resourceProvider) {
        // Forwards all fifteen values in the order received. checkNotNullFromProvides throws
        // NullPointerException if provideController returns null, so callers never see a null
        // controller.
        return Preconditions.checkNotNullFromProvides(webAuthAdditionalInfoModule.provideController(baseControllerDependencies, webAuthAdditionalInfoReducer, cachedThreadPoolDispatcher, webAuthNavigator, initWebAuthAdditionalInfo, updateWebAuthAdditionalInfo, validateWebAuthAdditionalInfo, uploadWebAuthAdditionalInfo, sessionLoader, serverUrlResolver, eventHandler, tokenStorage, createReferral, webSmsAuthRequest, resourceProvider));
    }

    @Override
    public WebAuthAdditionalInfoController get() {
        // All fifteen providers are queried on each call, left to right from
        // baseControllerDependencies to resourceProvider, before the module is invoked. If one
        // throws, later providers are not queried and no controller is built. Nothing is cached
        // here, so each call may create fresh interactors and a fresh controller, depending on the
        // providers and the module.
        return provideWebAuthAdditionalInfoController(this.module, this.baseControllerDependenciesProvider.get(), this.reducerProvider.get(), this.dispatcherProvider.get(), this.navigatorProvider.get(), this.initWebAuthAdditionalInfoProvider.get(), this.updateWebAuthAdditionalInfoProvider.get(), this.validateWebAuthAdditionalInfoProvider.get(), this.uploadWebAuthAdditionalInfoProvider.get(), this.sessionLoaderProvider.get(), this.serverUrlResolverProvider.get(), this.eventHandlerProvider.get(), this.tokenStorageProvider.get(), this.createReferralProvider.get(), this.webSmsAuthRequestProvider.get(), this.resourceProviderProvider.get());
    }
}
