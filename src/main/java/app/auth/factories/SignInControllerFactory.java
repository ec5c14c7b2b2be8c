/*
 * Builds a SignInController for Dagger by collecting eighteen dependencies and passing them to
 * SignInModule.createSignInController. The static create method wires the module and one Provider
 * per dependency into an instance. Each call to get() then pulls a value from every Provider and
 * forwards them to the static provideSignInController. That method calls the module and runs the
 * result through Preconditions.checkNotNullFromProvides, so a null from the module fails here
 * rather than later. Nothing changes after construction, so get() may be called repeatedly.
 * Whether each call yields a fresh controller depends on the module and the providers.
 */
package app.auth.factories;

import com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.interactors.AuthWithFb;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.AuthWithMailRu;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.interactors.AuthWithOk;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.interactors.AuthWithTinkoff;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.interactors.AuthWithVk;
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.interactors.SignInReducer;
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInController;
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator;
import com.zalmefen.navigationMenu.NavigationAction;
import com.zalmefen.network.interactors.userverification.GetRestoreVerificationInfo;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.platform.auth.AuthWithPlatform;
import com.zalmefen.platform.auth.SocialAuthProvider;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import analytics.core.EventHandler;
import profile.GetCurrentProfile;
import push.PushPermissionManager;
import app.session.SessionLoader;

public final class SignInControllerFactory implements Factory<SignInController> {
    private final Provider<com.zalmefen.presentation.controller.BaseControllerDependencies> controllerProvider;
    /**
     * Supplies the CachedThreadPoolDispatcher, passed second to the module as osDispatcher.
     */
    private final Provider<com.zalmefen.os.CachedThreadPoolDispatcher> osProvider;
    private final Provider<SignInReducer> reducerProvider;
    /**
     * Supplies a SignInAnalytics instance rather than a presenter; the module receives it fourth,
     * under the parameter name presenter.
     */
    private final Provider<com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInAnalytics> signInPresenterProvider;
    private final Provider<NavigationAction> navigationActionProvider;
    /**
     * Supplies the AuthNavigator, passed sixth to the module as authPresenter.
     */
    private final Provider<com.zalmefen.authImpl.authentication.presentation.AuthNavigator> authPresenterProvider;
    /**
     * Supplies the SessionLoader, passed seventh; the field name does not reflect that type.
     */
    private final Provider<SessionLoader> fragmentProvider;
    private final Provider<AuthWithOk> okProvider;
    private final Provider<AuthWithFb> fbProvider;
    /**
     * Supplies AuthWithPlatform, the tenth module argument. Keep it apart from
     * platformAuthProvider, which supplies SocialAuthProvider as the twelfth.
     */
    private final Provider<AuthWithPlatform> platformProvider;
    private final Provider<AuthWithVk> vkProvider;
    private final Provider<SocialAuthProvider> platformAuthProvider;
    /**
     * Supplies GetRestoreVerificationInfo, passed thirteenth.
     */
    private final Provider<GetRestoreVerificationInfo> restoreInfoProvider;

    /**
     * Held as a direct reference rather than a Provider, so every get() calls
     * createSignInController on this one SignInModule instance.
     */
    private final SignInModule module;
    /**
     * Supplies the EventHandler, passed fourteenth to the module as dependency.
     */
    private final Provider<EventHandler> dependencyProvider;
    private final Provider<AuthWithTinkoff> tinkoffProvider;
    /**
     * Supplies GetCurrentProfile, passed sixteenth to the module as settingsRepository.
     */
    private final Provider<GetCurrentProfile> settingsProvider;
    /**
     * Supplies PushPermissionManager, passed seventeenth to the module as analytics.
     */
    private final Provider<PushPermissionManager> analyticsProvider;

    /**
     * Supplies AuthWithMailRu, the last argument; in provideSignInController the matching
     * parameter is named mailRuProvider, though it holds the resolved value.
     */
    private final Provider<AuthWithMailRu> mailRuProvider;

    /**
     * Private, so create is the single way to build an instance. Each reference is stored as given
     * with no null check, so a null Provider only fails when get() dereferences it.
     */
    private SignInControllerFactory(SignInModule module, Provider<BaseControllerDependencies> controllerProvider,
                                    Provider<CachedThreadPoolDispatcher> osProvider, Provider<SignInReducer> reducerProvider,
                                    Provider<com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInAnalytics> signInPresenterProvider,
                                    Provider<NavigationAction> navigationActionProvider, Provider<com.zalmefen.authImpl.authentication.presentation.AuthNavigator> authPresenterProvider,
                                    Provider<SessionLoader> fragmentProvider, Provider<AuthWithOk> okProvider, Provider<AuthWithFb> fbProvider,
                                    Provider<AuthWithPlatform> platformProvider, Provider<AuthWithVk> vkProvider,
                                    Provider<SocialAuthProvider> platformAuthProvider, Provider<GetRestoreVerificationInfo> restoreInfoProvider,
                                    Provider<EventHandler> dependencyProvider, Provider<AuthWithTinkoff> tinkoffProvider,
                                    Provider<GetCurrentProfile> settingsProvider, Provider<PushPermissionManager> analyticsProvider,
                                    Provider<AuthWithMailRu> mailRuProvider) {

        this.module = module;
        this.controllerProvider = controllerProvider;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
        this.signInPresenterProvider = signInPresenterProvider;
        this.navigationActionProvider = navigationActionProvider;
        this.authPresenterProvider = authPresenterProvider;
        this.fragmentProvider = fragmentProvider;
        this.okProvider = okProvider;
        this.fbProvider = fbProvider;
        this.platformProvider = platformProvider;
        this.vkProvider = vkProvider;
        this.platformAuthProvider = platformAuthProvider;
        this.restoreInfoProvider = restoreInfoProvider;
        this.dependencyProvider = dependencyProvider;
        this.tinkoffProvider = tinkoffProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.mailRuProvider = mailRuProvider;
    }

    /**
     * Static entry point for the surrounding component; it adds nothing beyond the constructor,
     * and its parameter order must stay aligned with the constructor's.
     */
    public static SignInControllerFactory create(SignInModule module, Provider<BaseControllerDependencies> controllerProvider,
                                                 Provider<CachedThreadPoolDispatcher> osProvider, Provider<SignInReducer> reducerProvider,
                                                 Provider<com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInAnalytics> signInPresenterProvider,
                                                 Provider<NavigationAction> navigationActionProvider, Provider<com.zalmefen.authImpl.authentication.presentation.AuthNavigator> authPresenterProvider,
                                                 Provider<SessionLoader> fragmentProvider, Provider<AuthWithOk> okProvider, Provider<AuthWithFb> fbProvider, Provider<AuthWithPlatform> platformProvider,
                                                 Provider<AuthWithVk> vkProvider, Provider<SocialAuthProvider> platformAuthProvider,
                                                 Provider<GetRestoreVerificationInfo> restoreInfoProvider, Provider<EventHandler> dependencyProvider,
                                                 Provider<AuthWithTinkoff> tinkoffProvider, Provider<GetCurrentProfile> settingsProvider,
                                                 Provider<PushPermissionManager> analyticsProvider, Provider<AuthWithMailRu> mailRuProvider) {

        return new SignInControllerFactory(module, controllerProvider,
                osProvider, reducerProvider,
                signInPresenterProvider, navigationActionProvider,
                authPresenterProvider, fragmentProvider,
                okProvider, fbProvider,
                platformProvider, vkProvider, platformAuthProvider,
                restoreInfoProvider, dependencyProvider,
                tinkoffProvider, settingsProvider, analyticsProvider,
                mailRuProvider);
    }

    /**
     * Lets a caller that already holds resolved values build the controller without any Provider;
     * get() delegates here, so both routes share one module call and one null check. Arguments are
     * forwarded by position, so this order must match createSignInController's parameter list.
     */
    public static SignInController provideSignInController(SignInModule module, BaseControllerDependencies controllerDependencies,
                                                           CachedThreadPoolDispatcher osDispatcher, SignInReducer reducer,
                                                           com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInAnalytics presenter,
                                                           NavigationAction navigationAction, AuthNavigator authPresenter,
                                                           SessionLoader sessionLoader, AuthWithOk authWithOk, AuthWithFb authWithFb,
                                                           AuthWithPlatform authWithPlatform, AuthWithVk authWithVk,
                                                           SocialAuthProvider socialAuthProvider, GetRestoreVerificationInfo getRestoreVerificationInfo,
                                                           EventHandler dependency, AuthWithTinkoff tinkoff,
                                                           GetCurrentProfile settingsRepository, PushPermissionManager analytics,
                                                           AuthWithMailRu mailRuProvider) {

        // checkNotNullFromProvides throws NullPointerException if createSignInController returns
        // null; otherwise it returns the controller unchanged.
        return Preconditions.checkNotNullFromProvides(module.createSignInController(controllerDependencies,
                osDispatcher, reducer,
                presenter, navigationAction,
                authPresenter, sessionLoader,
                authWithOk, authWithFb,
                authWithPlatform, authWithVk, socialAuthProvider,
                getRestoreVerificationInfo, dependency,
                tinkoff, settingsRepository, analytics,
                mailRuProvider));
    }

    @Override
    public SignInController get() {
        // Java evaluates these get() calls left to right in module-argument order, so
        // okProvider.get() becomes authWithOk, the eighth value. A provider that throws stops the
        // remaining providers and the module call from running.
        return provideSignInController(module, controllerProvider.get(),
                osProvider.get(), reducerProvider.get(),
                signInPresenterProvider.get(), navigationActionProvider.get(),
                authPresenterProvider.get(), fragmentProvider.get(),
                okProvider.get(), fbProvider.get(),
                platformProvider.get(), vkProvider.get(), platformAuthProvider.get(),
                restoreInfoProvider.get(), dependencyProvider.get(),
                tinkoffProvider.get(), settingsProvider.get(), analyticsProvider.get(),
                mailRuProvider.get());
    }
}
