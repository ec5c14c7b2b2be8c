/*
 * Builds a Dagger-style object graph for the web SMS auth screen, plus three child graphs for its
 * pages, from values supplied by an AppComponent. createFactory returns a factory whose create
 * rejects null arguments and builds WebSmsAuthComponentImpl, which fills all of its provider
 * fields in its constructor. Most fields are thin adapters that call one AppComponent accessor on
 * each get. Those built from a module are wrapped in DoubleCheck, so each component instance
 * memoizes them. The child factories hold the parent as why and copy its provider fields when a
 * child is built, so children share the parent's memoized providers while memoizing their own.
 */
package app.di.factories;

import android.content.Context;

import analytics.core.EventHandler;
import app.advertising.TrackingRestrictionProvider;
import app.auth.di.AuthServiceFactory;
import app.auth.di.WebAuthControllerFactory;
import app.auth.di.WebAuthModule;
import app.auth.di.WebAuthPresenterFactory;
import app.auth.token.TokenStorage;
import app.complaint.reducer.IdleComplaintReducer;
import app.di2.AppComponent;
import featuring.FeaturingManager;
import profile.GetCurrentProfile;
import push.PushPermissionManager;
import app.reducer2.InitialStateReducer;
import app.resources.ResourceProvider;
import app.session.SessionLoader;
import supportchat.SupportChatManager;
import app.webauth.di.DisabledAccountComponent;
import app.webauth.di.DisabledAccountModule;
import app.webauth.di.WebAuthDisabledAccountControllerFactory;
import app.webauth.di.WebAuthDisabledAccountDependencyFactory;
import app.webauth.di.WebAuthDisabledAccountPresenterFactory;
import app.webauth.factories.InitWebAuthAdditionalInfoFactory;
import app.webauth.factories.UpdateWebAuthAdditionalInfoFactory;
import app.webauth.factories.UploadWebAuthAdditionalInfoFactory;
import app.webauth.factories.ValidateWebAuthAdditionalInfoFactory;
import app.webauth.factories.WebAuthAdditionalInfoComponent;
import app.webauth.factories.WebAuthAdditionalInfoControllerFactory;
import app.webauth.factories.WebAuthAdditionalInfoModule;
import app.webauth.factories.WebAuthAdditionalInfoPresenterFactory;
import app.webauth.factories.WebAuthAdditionalInfoReducerFactory;
import app.webauth.factories.WebAuthRepositoryFactory;
import com.zalmefen.authImpl.webSmsAuth.main.android.WebSmsAuthFragment;
import com.zalmefen.authImpl.webSmsAuth.main.android.WebSmsAuthFragmentMembersInjector;
import com.zalmefen.authImpl.webSmsAuth.main.navigation.WebSmsAuthRequest;
import com.zalmefen.authImpl.webSmsAuth.main.presentation.WebSmsAuthController;
import com.zalmefen.authImpl.webSmsAuth.main.presentation.WebSmsAuthStoreFactory;
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.android.WebAuthAdditionalInfoFragment;
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.android.WebAuthAdditionalInfoFragmentInjector;
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.InitWebAuthAdditionalInfo;
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.UpdateWebAuthAdditionalInfo;
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.UploadWebAuthAdditionalInfo;
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.ValidateWebAuthAdditionalInfo;
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.WebAuthAdditionalInfoReducer;
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation.AdditionalInfoPresenterFactory;
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation.WebAuthAdditionalInfoController;
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.android.WebAuthDisabledAccountFragment;
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.android.WebAuthDisabledAccountFragmentInjector;
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation.WebAuthDisabledAccountController;
import com.zalmefen.authImpl.webSmsAuth.pages.webAuth.android.WebAuthFragment;
import com.zalmefen.authImpl.webSmsAuth.pages.webAuth.android.WebAuthFragmentInjector;
import com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation.WebAuthController;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.launcher.navigation.GetAndClearPendingNavigationAction;
import com.zalmefen.network.interactors.social.AuthWithMailRu;
import com.zalmefen.network.interactors.social.AuthWithOk;
import com.zalmefen.network.interactors.social.AuthWithTinkoff;
import com.zalmefen.network.interactors.social.AuthWithVk;
import com.zalmefen.network.interactors.userReferrals.CreateReferral;
import com.zalmefen.network.interactors.users.SignUp;
import com.zalmefen.network.interactors.userverification.DeclineVerification;
import com.zalmefen.network.interactors.userverification.GetRestoreVerificationInfo;
import com.zalmefen.network.interactors.userverification.RestoreVerification;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.platform.auth.AuthWithPlatform;
import com.zalmefen.platform.auth.SocialAuthProvider;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.reducer.DefaultStateReducer;
import norreTro.repository.NorreTroRepository;
import webauth.WebAuthNavigator;

// Component wiring for the web SMS auth flow and its page subcomponents.
public final class WebSmsAuthComponents {

    /**
     * Returns a new, stateless factory on every call; all state lives in the components that this
     * factory creates.
     */
    public static WebSmsAuthComponent.ComponentFactory createFactory() {
        return new WebSmsAuthComponentFactory();
    }

    /**
     * Each create call yields an independent parent component with its own set of memoized
     * providers, so two components never share their DoubleCheck instances.
     */
    private static final class WebSmsAuthComponentFactory implements WebSmsAuthComponent.ComponentFactory {
        @Override
        public WebSmsAuthComponent create(WebSmsAuthModule module, AppComponent baseComponent) {
            // Both arguments are rejected here when null. The adapter providers built in the
            // constructor store appComponent without checking it, and would otherwise fail only on
            // their first get.
            Preconditions.checkNotNull(module);
            Preconditions.checkNotNull(baseComponent);
            return new WebSmsAuthComponentImpl(module, baseComponent);
        }
    }

    /**
     * Fields are package-private and not final, so the nested child components that receive this
     * instance as why can read them directly. They are assigned in the constructor, before any
     * child factory can be obtained.
     */
    private static final class WebSmsAuthComponentImpl implements app.di.factories.WebSmsAuthComponent {

        /**
         * Declared first but assigned at the end of initProviders. It is read when an
         * AuthComponent builds its controller factory, which can happen only after this
         * constructor has returned.
         */
        Provider<Context> contextProvider;
        Provider<TokenStorage> tokenStoreProvider;
        Provider<CreateReferral> createReferralProvider;
        /**
         * Memoized, so the controllers of every AdditionalInfoComponent and AuthComponent child of
         * this instance are handed the same provider of the request.
         */
        Provider<WebSmsAuthRequest> webSmsAuthRequestProvider;
        Provider<SupportChatManager> smsSenderProvider;
        Provider<TrackingRestrictionProvider> localStorageProvider;
        Provider<DataLocker> dataLockerProvider;
        Provider<RepositoryDelegate> repositoryDelegateProvider;
        Provider<ServerUrlResolver> serverUrlResolverProvider;
        Provider<ResourceProvider> errorReporterProvider;
        Provider<DeclineVerification> declineVerificationProvider;
        Provider<RestoreVerification> restoreVerificationProvider;
        Provider<BaseControllerDependencies> controllerProvider;
        /**
         * Memoized per component; both WebSmsAuthControllerFactory and WebSmsAuthPresenterFactory
         * receive this same provider.
         */
        Provider<DefaultStateReducer> appStateProvider;
        Provider<CachedThreadPoolDispatcher> osProvider;
        Provider<GetAndClearPendingNavigationAction> navigationProvider;
        Provider<PushPermissionManager> gatewayProvider;
        /**
         * Memoized, so injectFragment and the factory behind authRouterProvider draw on the same
         * provider for as long as this component lives.
         */
        Provider<WebSmsAuthController> webSmsAuthControllerProvider;
        Provider<WebSmsAuthStoreFactory> webSmsAuthPresenterProvider;
        Provider<AuthWithPlatform> authWithPlatformProvider;
        Provider<SessionLoader> userProvider;
        Provider<GetRestoreVerificationInfo> restoreInfoProvider;
        Provider<GetCurrentProfile> profileInteractorProvider;
        Provider<SocialAuthProvider> platformAuthProvider;
        /**
         * Built from webSmsAuthControllerProvider and memoized in the parent, so every
         * additional-info and web auth child of this component receives the same provider.
         */
        Provider<WebAuthNavigator> authRouterProvider;
        Provider<AuthWithVk> authVkProvider;
        Provider<SignUp> signUpProvider;
        /**
         * Supplies FeaturingManager from getFeatureFlags. It is read by the four social interactor
         * factories and by the reducer, validate and upload factories of the additional-info page.
         */
        Provider<FeaturingManager> sessionProvider;
        Provider<com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.interactors.AuthWithVk> vkAuthInteractorProvider;
        Provider<AuthWithOk> authWithOkProvider;
        Provider<com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.interactors.AuthWithOk> okAuthInteractorProvider;
        Provider<AuthWithTinkoff> authWithTinkoffProvider;
        Provider<com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.interactors.AuthWithTinkoff> tinkoffAuthInteractorProvider;
        Provider<AuthWithMailRu> authWithMailRuProvider;
        Provider<com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.AuthWithMailRu> mailRuAuthInteractorProvider;
        Provider<EventHandler> configProvider;

        /**
         * Passed to the three child factories, which keep it as why to reach this component's
         * provider fields.
         */
        private final WebSmsAuthComponentImpl self = this;

        /**
         * Kept for getAppComponent, through which AuthComponent pulls two values straight from
         * AppComponent on each fragment injection, bypassing the provider fields.
         */
        private final app.di2.AppComponent baseComponent;

        /**
         * initProviders reads no field that initRepositories sets, so their relative order has no
         * effect. What matters is that both finish before any child component is created, because
         * children copy these fields when they initialise.
         */
        WebSmsAuthComponentImpl(WebSmsAuthModule module, app.di2.AppComponent appComponent) {
            baseComponent = appComponent;
            initProviders(module, appComponent);
            initRepositories(module, appComponent);
        }

        /**
         * Returns the AppComponent stored at construction. AuthComponent calls it every time a
         * WebAuthFragment is injected, so those two values are never memoized.
         */
        static app.di2.AppComponent getAppComponent(WebSmsAuthComponentImpl why) {
            return why.baseComponent;
        }
        /**
         * Sets the adapters that the child components read; the parent's own controller and
         * presenter factories take none of them. webSmsAuthRequestProvider is the one
         * module-backed, memoized entry here, and the rest call AppComponent on each get.
         */
        private void initRepositories(WebSmsAuthModule module, app.di2.AppComponent appComponent) {
            tokenStoreProvider = new TokenStoreProvider(appComponent);
            createReferralProvider = new CreateReferralProvider(appComponent);
            webSmsAuthRequestProvider = DoubleCheck.provider(WebSmsAuthRequestFactory.create(module));
            smsSenderProvider = new SmsSenderProvider(appComponent);
            localStorageProvider = new LocalStorageProvider(appComponent);
            dataLockerProvider = new DataLockerProvider(appComponent);
            repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
            serverUrlResolverProvider = new ServerUrlResolverProvider(appComponent);
            errorReporterProvider = new ErrorReporterProvider(appComponent);
            declineVerificationProvider = new DeclineVerificationProvider(appComponent);
            restoreVerificationProvider = new RestoreVerificationProvider(appComponent);
        }


        /**
         * Order matters inside this method: each create call receives the current value of the
         * fields passed to it, so a provider must be assigned before the line that hands it on.
         * Moving a dependency below its consumer would pass null to that factory.
         */
        private void initProviders(WebSmsAuthModule module, app.di2.AppComponent appComponent) {
            controllerProvider = new ControllerProvider(appComponent);
            appStateProvider = DoubleCheck.provider(DefaultStateReducerFactory.create(module));
            osProvider = new OsProvider(appComponent);
            navigationProvider = new LauncherNavigationProvider(appComponent);
            gatewayProvider = new GatewayProvider(appComponent);
            // Needs controllerProvider, appStateProvider, osProvider, navigationProvider and
            // gatewayProvider, so all five are assigned above.
            webSmsAuthControllerProvider = DoubleCheck.provider(WebSmsAuthControllerFactory.create(module, controllerProvider, appStateProvider, osProvider, navigationProvider, gatewayProvider));
            webSmsAuthPresenterProvider = DoubleCheck.provider(WebSmsAuthPresenterFactory.create(module, appStateProvider));
            authWithPlatformProvider = new AuthPlatformProvider(appComponent);
            userProvider = new UserProvider(appComponent);
            restoreInfoProvider = new RestoreInfoProvider(appComponent);
            profileInteractorProvider = new ProfileInteractorProvider(appComponent);
            platformAuthProvider = new PlatformAuthProvider(appComponent);
            // Must follow webSmsAuthControllerProvider, which it takes as input.
            authRouterProvider = DoubleCheck.provider(WebSmsAuthFlowFactory.create(module, webSmsAuthControllerProvider));
            authVkProvider = new VkAuthProvider(appComponent);
            signUpProvider = new SignUpProvider(appComponent);
            sessionProvider = new SessionProvider(appComponent);
            // signUpProvider and sessionProvider are single adapters reused by this factory and
            // the three social factories below, each of which is memoized separately.
            vkAuthInteractorProvider = DoubleCheck.provider(AuthWithVkFactory.create(module, authVkProvider, signUpProvider, sessionProvider));

            authWithOkProvider = new OkAuthProvider(appComponent);
            okAuthInteractorProvider = DoubleCheck.provider(AuthWithOkFactory.create(module, authWithOkProvider, signUpProvider, sessionProvider));
            authWithTinkoffProvider = new TinkoffAuthProvider(appComponent);
            tinkoffAuthInteractorProvider = DoubleCheck.provider(AuthWithTinkoffFactory.create(module, authWithTinkoffProvider, signUpProvider, sessionProvider));
            authWithMailRuProvider = new MailRuAuthProvider(appComponent);
            mailRuAuthInteractorProvider = DoubleCheck.provider(AuthWithMailRuFactory.create(module, authWithMailRuProvider, signUpProvider, sessionProvider));

            // These two are read only by the child components, not by any factory in this method,
            // so placing them last does not affect the factories above.
            configProvider = new ConfigProvider(appComponent);
            contextProvider = new ContextProvider(appComponent);
        }


        /**
         * Resolves the memoized controller, so every fragment injected through this component gets
         * the same controller object. The returned instance is ignored by inject.
         */
        private WebSmsAuthFragment injectFragment(WebSmsAuthFragment instance) {
            WebSmsAuthFragmentMembersInjector.injectController(instance, webSmsAuthControllerProvider.get());

            return instance;
        }

        @Override
        public WebSmsAuthStoreFactory getPresenterFactory() {
            // Memoized, so every call on the same component returns the same presenter factory.
            return webSmsAuthPresenterProvider.get();
        }

        @Override
        public app.auth.di.WebAuthComponent.Factory getAuthNavigator() {
            return new WebAuthComponentFactory(self);
        }

        @Override
        public void inject(WebSmsAuthFragment instance) {
            injectFragment(instance);
        }

        @Override
        public DisabledAccountComponent.Factory getAuthAnalytics() {
            return new DisabledAccountComponentFactory(self);
        }

        @Override
        public WebAuthAdditionalInfoComponent.ComponentFactory getSignUpNavigator() {
            return new AdditionalInfoComponentFactory(self);
        }

        /**
         * Calls getBaseControllerDependencies on every get, with no caching, so whatever
         * AppComponent returns is passed through; a null makes checkNotNullFromComponent throw
         * NullPointerException. The adapter classes below have the same shape, each bound to one
         * AppComponent accessor. This one feeds the controllers of the screen and of all three
         * pages.
         */
        private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
            private final app.di2.AppComponent baseComponent;

            ControllerProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.getBaseControllerDependencies());
            }
        }

        /**
         * Supplies CachedThreadPoolDispatcher from getOsInfo and is handed to every controller
         * factory in this file.
         */
        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
            private final app.di2.AppComponent baseComponent;

            OsProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.getOsInfo());
            }
        }

        /**
         * Passed to WebSmsAuthControllerFactory and to none of the child components.
         */
        private static final class LauncherNavigationProvider implements Provider<GetAndClearPendingNavigationAction> {
            private final app.di2.AppComponent baseComponent;

            LauncherNavigationProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public GetAndClearPendingNavigationAction get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.getNavigationCommands());
            }

        }

        /**
         * Returns the PushPermissionManager from getAnalytics. It is used by the screen
         * controller, the disabled-account controller and the web auth controller, but not by the
         * additional-info page.
         */
        private static final class GatewayProvider implements Provider<PushPermissionManager> {
            private final app.di2.AppComponent baseComponent;

            GatewayProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public PushPermissionManager get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.getAnalytics());
            }
        }

        /**
         * Dependency of the web auth page's controller factory.
         */
        private static final class AuthPlatformProvider implements Provider<AuthWithPlatform> {
            private final app.di2.AppComponent baseComponent;

            AuthPlatformProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public AuthWithPlatform get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.getAuthWithPlatform());
            }
        }

        /**
         * SessionLoader comes from getSettingsRepository and is read by the additional-info and
         * web auth controller factories.
         */
        private static final class UserProvider implements Provider<SessionLoader> {
            private final app.di2.AppComponent baseComponent;

            UserProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public SessionLoader get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.getSettingsRepository());
            }
        }

        /**
         * Supplies GetRestoreVerificationInfo to the web auth controller factory.
         */
        private static final class RestoreInfoProvider implements Provider<GetRestoreVerificationInfo> {
            private final app.di2.AppComponent baseComponent;

            RestoreInfoProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public GetRestoreVerificationInfo get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.getRestoreVerificationInfo());
            }
        }

        /**
         * Supplies GetCurrentProfile from getRatingsCache and is used by the disabled-account and
         * web auth controller factories.
         */
        private static final class ProfileInteractorProvider implements Provider<GetCurrentProfile> {
            private final app.di2.AppComponent baseComponent;

            ProfileInteractorProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public GetCurrentProfile get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.getRatingsCache());
            }
        }

        /**
         * SocialAuthProvider comes from getAuthSession and is passed to the web auth controller
         * factory.
         */
        private static final class PlatformAuthProvider implements Provider<SocialAuthProvider> {
            private final app.di2.AppComponent baseComponent;

            PlatformAuthProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public SocialAuthProvider get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.getAuthSession());
            }
        }

        /**
         * Network-level interactor that goes into AuthWithVkFactory together with signUpProvider
         * and sessionProvider; that factory's memoized output, not this adapter, is what the web
         * auth controller receives.
         */
        private static final class VkAuthProvider implements Provider<AuthWithVk> {
            private final app.di2.AppComponent baseComponent;

            VkAuthProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public AuthWithVk get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.authWithVk());
            }
        }

        /**
         * One adapter shared by four social factories and the upload interactor. Because it does
         * not cache, different consumers may receive different objects unless AppComponent returns
         * the same one.
         */
        private static final class SignUpProvider implements Provider<SignUp> {
            private final app.di2.AppComponent baseComponent;

            SignUpProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public SignUp get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.signUp());
            }
        }

        /**
         * Adapter for getFeatureFlags; like the others, it resolves anew on every get, and
         * memoization happens only in the DoubleCheck providers that consume it.
         */
        private static final class SessionProvider implements Provider<FeaturingManager> {
            private final app.di2.AppComponent baseComponent;

            SessionProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public FeaturingManager get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.getFeatureFlags());
            }
        }

        /**
         * Feeds AuthWithOkFactory, whose memoized result is passed to the web auth controller.
         */
        private static final class OkAuthProvider implements Provider<AuthWithOk> {
            private final app.di2.AppComponent baseComponent;

            OkAuthProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public AuthWithOk get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.authWithOk());
            }
        }

        /**
         * Stores its component as coreComponent rather than baseComponent. The field name differs,
         * but it behaves like the other adapters.
         */
        private static final class TinkoffAuthProvider implements Provider<AuthWithTinkoff> {
            private final app.di2.AppComponent coreComponent;

            TinkoffAuthProvider(app.di2.AppComponent appComponent) {
                this.coreComponent = appComponent;
            }

            @Override
            public AuthWithTinkoff get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.authWithTinkoff());
            }
        }

        /**
         * Feeds AuthWithMailRuFactory together with the shared sign-up and feature adapters.
         */
        private static final class MailRuAuthProvider implements Provider<AuthWithMailRu> {
            private final app.di2.AppComponent coreComponent;

            MailRuAuthProvider(app.di2.AppComponent appComponent) {
                this.coreComponent = appComponent;
            }

            @Override
            public AuthWithMailRu get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.authWithMailRu());
            }
        }

        /**
         * EventHandler comes from getDealRepository and is read by the additional-info and web
         * auth controller factories.
         */
        private static final class ConfigProvider implements Provider<EventHandler> {
            private final app.di2.AppComponent baseComponent;

            ConfigProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public EventHandler get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.getDealRepository());
            }
        }

        /**
         * Android Context for the web auth controller factory, fetched from AppComponent on every
         * get.
         */
        private static final class ContextProvider implements Provider<Context> {
            private final app.di2.AppComponent baseComponent;

            ContextProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.getContext());
            }
        }


        /**
         * TokenStorage comes from getPlatformSettings and is used by the additional-info and web
         * auth controller factories.
         */
        private static final class TokenStoreProvider implements Provider<TokenStorage> {
            private final app.di2.AppComponent coreComponent;

            TokenStoreProvider(app.di2.AppComponent appComponent) {
                this.coreComponent = appComponent;
            }

            @Override
            public TokenStorage get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.getPlatformSettings());
            }
        }

        /**
         * Passed to the additional-info and web auth controller factories.
         */
        private static final class CreateReferralProvider implements Provider<CreateReferral> {
            private final app.di2.AppComponent coreComponent;

            CreateReferralProvider(app.di2.AppComponent appComponent) {
                this.coreComponent = appComponent;
            }

            @Override
            public CreateReferral get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.createReferral());
            }
        }

        /**
         * SupportChatManager comes from getReviewRepository and is passed to the web auth
         * controller factory.
         */
        private static final class SmsSenderProvider implements Provider<SupportChatManager> {
            private final app.di2.AppComponent baseComponent;

            SmsSenderProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public SupportChatManager get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.getReviewRepository());
            }
        }

        /**
         * TrackingRestrictionProvider comes from getPlatformCallbacks and is the last argument of
         * the web auth controller factory.
         */
        private static final class LocalStorageProvider implements Provider<TrackingRestrictionProvider> {
            private final app.di2.AppComponent baseComponent;

            LocalStorageProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public TrackingRestrictionProvider get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.getPlatformCallbacks());
            }
        }

        /**
         * Given to the reducer factory and to all four interactor factories of the additional-info
         * page.
         */
        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final app.di2.AppComponent coreComponent;

            DataLockerProvider(app.di2.AppComponent appComponent) {
                this.coreComponent = appComponent;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.getDataLocker());
            }
        }

        /**
         * Feeds WebAuthRepositoryFactory, whose memoized result becomes the additional-info page's
         * data source.
         */
        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final app.di2.AppComponent coreComponent;

            RepositoryDelegateProvider(app.di2.AppComponent appComponent) {
                this.coreComponent = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.getRepositoryDelegate());
            }
        }

        /**
         * Passed to the additional-info controller factory.
         */
        private static final class ServerUrlResolverProvider implements Provider<ServerUrlResolver> {
            private final app.di2.AppComponent coreComponent;

            ServerUrlResolverProvider(app.di2.AppComponent appComponent) {
                this.coreComponent = appComponent;
            }

            @Override
            public ServerUrlResolver get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.getServerUrlResolver());
            }
        }

        /**
         * ResourceProvider comes from getResourceManager and is used by the disabled-account
         * presenter factory and the additional-info controller factory.
         */
        private static final class ErrorReporterProvider implements Provider<ResourceProvider> {
            private final app.di2.AppComponent baseComponent;

            ErrorReporterProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.getResourceManager());
            }
        }

        /**
         * Passed to the disabled-account controller factory, together with
         * restoreVerificationProvider.
         */
        private static final class DeclineVerificationProvider implements Provider<DeclineVerification> {
            private final app.di2.AppComponent baseComponent;

            DeclineVerificationProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public DeclineVerification get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.declineVerification());
            }
        }

        /**
         * Passed to the disabled-account controller factory.
         */
        private static final class RestoreVerificationProvider implements Provider<RestoreVerification> {
            private final app.di2.AppComponent baseComponent;

            RestoreVerificationProvider(app.di2.AppComponent appComponent) {
                this.baseComponent = appComponent;
            }

            @Override
            public RestoreVerification get() {
                return Preconditions.checkNotNullFromComponent(baseComponent.restoreVerification());
            }
        }


        /**
         * Keeps the parent as why. create rejects a null module and builds a fresh child with
         * fresh memoized providers on every call.
         */
        private static final class DisabledAccountComponentFactory implements DisabledAccountComponent.Factory {
            private final WebSmsAuthComponentImpl why;

            @Override
            public DisabledAccountComponent create(DisabledAccountModule hasAccountModule) {
                Preconditions.checkNotNull(hasAccountModule);
                return new DisabledAccountComponentImpl(why, hasAccountModule);
            }

            private DisabledAccountComponentFactory(WebSmsAuthComponentImpl why) {
                this.why = why;
            }
        }

        /**
         * Child graph for the disabled-account page. Its three providers are memoized per child,
         * and everything else comes from the parent's fields at the moment initDisabledAccount
         * runs.
         */
        private static final class DisabledAccountComponentImpl implements DisabledAccountComponent {
            private final DisabledAccountComponentImpl self = this;
            private final WebSmsAuthComponentImpl why;

            Provider<InitialStateReducer> dataSourceProvider;
            Provider<WebAuthDisabledAccountController> controllerProvider;
            Provider<com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation.WebAuthDisabledAccountPresenterFactory> presenterProvider;

            DisabledAccountComponentImpl(WebSmsAuthComponentImpl why, DisabledAccountModule hasAccountModule) {
                this.why = why;
                initDisabledAccount(hasAccountModule);
            }

            /**
             * dataSourceProvider is assigned first because both the controller and the presenter
             * factories take it, so both receive the same memoized provider.
             */
            private void initDisabledAccount(DisabledAccountModule module) {
                dataSourceProvider = DoubleCheck.provider(WebAuthDisabledAccountDependencyFactory.create(module));
                // Besides the module, it takes eight providers: seven from the parent and the
                // local data source.
                controllerProvider = DoubleCheck.provider(WebAuthDisabledAccountControllerFactory.create(module, why.controllerProvider, dataSourceProvider, why.osProvider,
                        why.declineVerificationProvider, why.restoreVerificationProvider, why.profileInteractorProvider, why.gatewayProvider));
                presenterProvider = DoubleCheck.provider(WebAuthDisabledAccountPresenterFactory.create(module, dataSourceProvider, why.errorReporterProvider));
            }


            /**
             * Resolves this child's memoized controller, so repeated injections through the same
             * child get the same object.
             */
            private WebAuthDisabledAccountFragment injectDisabledFragment(WebAuthDisabledAccountFragment instance) {
                WebAuthDisabledAccountFragmentInjector.injectController(instance, controllerProvider.get());
                return instance;
            }

            @Override
            public com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation.WebAuthDisabledAccountPresenterFactory getPresenterFactory() {
                // Memoized per child, so repeated calls return one presenter factory.
                return presenterProvider.get();
            }

            @Override
            public void inject(WebAuthDisabledAccountFragment instance) {
                injectDisabledFragment(instance);
            }
        }



        /**
         * Keeps the parent as why; each create call with a non-null module yields a new child.
         */
        private static final class AdditionalInfoComponentFactory implements WebAuthAdditionalInfoComponent.ComponentFactory {
            private final WebSmsAuthComponentImpl why;

            @Override
            public WebAuthAdditionalInfoComponent create(WebAuthAdditionalInfoModule signUpModule) {
                Preconditions.checkNotNull(signUpModule);
                return new AdditionalInfoComponent(why, signUpModule);
            }

            private AdditionalInfoComponentFactory(WebSmsAuthComponentImpl why) {
                this.why = why;
            }
        }

        /**
         * Child graph for the additional-info page; every provider it builds is memoized per
         * child.
         */
        private static final class AdditionalInfoComponent implements WebAuthAdditionalInfoComponent {
            private final AdditionalInfoComponent self = this;
            private final WebSmsAuthComponentImpl why;

            Provider<NorreTroRepository> dataSourceProvider;
            Provider<WebAuthAdditionalInfoReducer> reducerProvider;
            Provider<InitWebAuthAdditionalInfo> initInteractorProvider;
            Provider<UpdateWebAuthAdditionalInfo> updateInteractorProvider;
            Provider<ValidateWebAuthAdditionalInfo> validateInteractorProvider;
            Provider<UploadWebAuthAdditionalInfo> uploadInteractorProvider;
            Provider<WebAuthAdditionalInfoController> controllerProvider;
            Provider<AdditionalInfoPresenterFactory> presenterProvider;

            AdditionalInfoComponent(WebSmsAuthComponentImpl why, WebAuthAdditionalInfoModule signUpModule) {
                this.why = why;
                initAdditionalInfo(signUpModule);
            }

            /**
             * Assignment order follows the dependencies. dataSourceProvider feeds the reducer and
             * the four interactor factories, and those five feed the controller. presenterProvider
             * reuses reducerProvider, so the presenter factory and the controller get the same
             * memoized reducer provider.
             */
            private void initAdditionalInfo(WebAuthAdditionalInfoModule module) {
                dataSourceProvider = DoubleCheck.provider(WebAuthRepositoryFactory.create(module, why.repositoryDelegateProvider));
                reducerProvider = DoubleCheck.provider(WebAuthAdditionalInfoReducerFactory.create(module, why.dataLockerProvider, dataSourceProvider, why.sessionProvider));
                initInteractorProvider = DoubleCheck.provider(InitWebAuthAdditionalInfoFactory.create(module, why.dataLockerProvider, dataSourceProvider));
                updateInteractorProvider = DoubleCheck.provider(UpdateWebAuthAdditionalInfoFactory.create(module, why.dataLockerProvider, dataSourceProvider));
                validateInteractorProvider = DoubleCheck.provider(ValidateWebAuthAdditionalInfoFactory.create(module, why.dataLockerProvider, dataSourceProvider, why.sessionProvider));
                uploadInteractorProvider = DoubleCheck.provider(UploadWebAuthAdditionalInfoFactory.create(module, why.dataLockerProvider, dataSourceProvider, why.signUpProvider, why.sessionProvider));
                // Besides the module, it takes fifteen providers: ten from the parent, plus the
                // reducer and the four interactors built just above.
                controllerProvider = DoubleCheck.provider(WebAuthAdditionalInfoControllerFactory.create(module, why.controllerProvider, reducerProvider, why.osProvider, why.authRouterProvider,
                        initInteractorProvider, updateInteractorProvider, validateInteractorProvider, uploadInteractorProvider, why.userProvider, why.serverUrlResolverProvider, why.configProvider, why.tokenStoreProvider, why.createReferralProvider,
                        why.webSmsAuthRequestProvider, why.errorReporterProvider));
                presenterProvider = DoubleCheck.provider(WebAuthAdditionalInfoPresenterFactory.create(module, reducerProvider));
            }


            /**
             * Resolves the memoized controller of this child before handing the fragment back.
             */
            private WebAuthAdditionalInfoFragment injectAdditionalFragment(WebAuthAdditionalInfoFragment instance) {
                WebAuthAdditionalInfoFragmentInjector.injectController(instance, controllerProvider.get());
                return instance;
            }

            @Override
            public AdditionalInfoPresenterFactory createPresenter() {
                // Memoized; the presenter factory is built from the same reducerProvider that the
                // controller uses.
                return presenterProvider.get();
            }

            @Override
            public void bind(WebAuthAdditionalInfoFragment fragment) {
                // Performs the same controller injection that the other pages expose as inject.
                injectAdditionalFragment(fragment);
            }
        }


        /**
         * Keeps the parent as why; each create call with a non-null module builds a new
         * AuthComponent.
         */
        private static final class WebAuthComponentFactory implements app.auth.di.WebAuthComponent.Factory {
            private final WebSmsAuthComponentImpl why;

            @Override
            public app.auth.di.WebAuthComponent create(WebAuthModule module) {
                Preconditions.checkNotNull(module);
                return new AuthComponent(why, module);
            }

            private WebAuthComponentFactory(WebSmsAuthComponentImpl why) {
                this.why = why;
            }
        }

        /**
         * Child graph for the web auth page. It draws most of its inputs from the parent,
         * including the four memoized social interactors and the shared router.
         */
        private static final class AuthComponent implements app.auth.di.WebAuthComponent {
            private final AuthComponent self = this;
            private final WebSmsAuthComponentImpl why;

            Provider<IdleComplaintReducer> dataSourceProvider;
            Provider<WebAuthController> controllerProvider;
            Provider<com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation.WebAuthPresenterFactory> presenterProvider;

            AuthComponent(WebSmsAuthComponentImpl why, WebAuthModule module) {
                this.why = why;
                initWebAuth(module);
            }

            /**
             * dataSourceProvider is assigned first because both the controller and the presenter
             * factories below take it.
             */
            private void initWebAuth(WebAuthModule module) {
                dataSourceProvider = DoubleCheck.provider(AuthServiceFactory.create(module));
                // Besides the module, it takes twenty-one providers: twenty from the parent and
                // the local data source.
                controllerProvider = DoubleCheck.provider(WebAuthControllerFactory.create(module, why.controllerProvider, dataSourceProvider, why.osProvider,
                        why.authWithPlatformProvider,
                        why.userProvider,
                        why.restoreInfoProvider,
                        why.profileInteractorProvider,
                        why.gatewayProvider,
                        why.platformAuthProvider,
                        why.authRouterProvider,
                        why.vkAuthInteractorProvider,
                        why.okAuthInteractorProvider,
                        why.tinkoffAuthInteractorProvider,
                        why.mailRuAuthInteractorProvider,
                        why.configProvider,
                        why.contextProvider,
                        why.tokenStoreProvider,
                        why.createReferralProvider,
                        why.webSmsAuthRequestProvider,
                        why.smsSenderProvider,
                        why.localStorageProvider
                ));
                presenterProvider = DoubleCheck.provider(WebAuthPresenterFactory.create(module, dataSourceProvider));
            }


            /**
             * The controller is memoized per child, but the view-model factory and the router are
             * fetched from AppComponent on every injection without DoubleCheck. A null from either
             * accessor throws NullPointerException, leaving the controller already set on the
             * fragment.
             */
            private WebAuthFragment injectWebAuthFragment(WebAuthFragment instance) {
                WebAuthFragmentInjector.injectController(instance, controllerProvider.get());
                WebAuthFragmentInjector.injectViewModelFactory(instance, Preconditions.checkNotNullFromComponent(getAppComponent(why).getCouponRepository()));
                WebAuthFragmentInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(getAppComponent(why).deviceStateCollector()));
                return instance;
            }

            @Override
            public com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation.WebAuthPresenterFactory getController() {
                // Returns the memoized presenter factory built from dataSourceProvider.
                return presenterProvider.get();
            }

            @Override
            public void inject(WebAuthFragment instance) {
                // Delegates to injectWebAuthFragment, so each call resolves the view-model factory
                // and the router again.
                injectWebAuthFragment(instance);
            }
        }

    }

}
