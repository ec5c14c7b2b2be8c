/*
 * Wraps SignUpModule.createController for the injector. create stores the module and the providers
 * in fields, and get() asks each provider for a value, left to right. It passes them all to the
 * static createController, which calls the module and turns a null result into a
 * NullPointerException. The constructor, create, the fields and both calls list the dependencies
 * in one order. Every parameter type differs, so a mismatch in that order fails to compile instead
 * of handing the controller the wrong object. The factory keeps no instance of its own, so any
 * sharing comes only from how the component scopes each provider.
 */
package signup;

import analytics.core.EventHandler;
import app.session.SessionLoader;
import belbeTix.SignUpModule;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.interactors.AuthWithFb;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.AuthWithMailRu;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.interactors.AuthWithOk;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.interactors.AuthWithTinkoff;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.interactors.AuthWithVk;
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.interactors.SignUpReducer;
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation.SignUpAnalyticsTracker;
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation.SignUpController;
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.navigationMenu.NavigationAction;
import com.zalmefen.network.interactors.userverification.GetRestoreVerificationInfo;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.platform.auth.AuthWithPlatform;
import com.zalmefen.platform.auth.SocialAuthProvider;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import profile.GetCurrentProfile;
import push.PushPermissionManager;

/**
 * Supplies the sign-up page's SignUpController through SignUpModule.createController; every get()
 * resolves all nineteen providers again.
 */
public final class SignUpControllerFactory implements Factory<SignUpController> {
  /**
   * The module whose createController builds the controller; it is called once per get().
   */
  private final SignUpModule module;

  private final Provider<BaseControllerDependencies> controllerDependenciesProvider;

  private final Provider<CachedThreadPoolDispatcher> ioCoroutineDispatcherProvider;

  /**
   * The controller shares a reducer with the page's presenters only if this provider returns the
   * same SignUpReducer each time; this factory does nothing to make it so.
   */
  private final Provider<SignUpReducer> signUpReducerProvider;

  /**
   * Resolved on each get(), so with an unscoped binding each controller gets its own tracker.
   */
  private final Provider<SignUpAnalyticsTracker> signUpAnalyticsProvider;

  private final Provider<NavigationAction> navigationActionProvider;

  /**
   * A SessionLoader, passed to the module as userComponentInitializer.
   */
  private final Provider<SessionLoader> userComponentInitializerProvider;

  /**
   * An AuthNavigator, passed to the module as authRouter.
   */
  private final Provider<AuthNavigator> authRouterProvider;

  /**
   * There are six AuthWith providers in all, counting AuthWithPlatform. Each is resolved on every
   * get() before the controller exists, not when a sign-in starts.
   */
  private final Provider<AuthWithVk> authWithVkProvider;

  private final Provider<AuthWithOk> authWithOkProvider;

  private final Provider<AuthWithFb> authWithFbProvider;

  /**
   * A SocialAuthProvider, passed to the module as getPlatformAuthAnalyticType.
   */
  private final Provider<SocialAuthProvider> getPlatformAuthAnalyticTypeProvider;

  private final Provider<AuthWithPlatform> authWithPlatformProvider;

  private final Provider<GetRestoreVerificationInfo> getRestoreVerificationInfoProvider;

  private final Provider<ServerUrlResolver> serverUrlResolverProvider;

  /**
   * An EventHandler passed as analyticsManager; the tracker from signUpAnalyticsProvider is a
   * separate argument.
   */
  private final Provider<EventHandler> analyticsManagerProvider;

  private final Provider<AuthWithTinkoff> authWithTinkoffProvider;

  private final Provider<GetCurrentProfile> getCurrentProfileProvider;

  private final Provider<PushPermissionManager> pushPermissionManagerProvider;

  private final Provider<AuthWithMailRu> authWithMailRuProvider;

  /**
   * Private, so only create builds the factory; it only stores the references and calls none of
   * the providers.
   */
  private SignUpControllerFactory(SignUpModule module,
      Provider<BaseControllerDependencies> controllerDependenciesProvider,
      Provider<CachedThreadPoolDispatcher> ioCoroutineDispatcherProvider,
      Provider<SignUpReducer> signUpReducerProvider,
      Provider<SignUpAnalyticsTracker> signUpAnalyticsProvider,
      Provider<NavigationAction> navigationActionProvider,
      Provider<SessionLoader> userComponentInitializerProvider,
      Provider<AuthNavigator> authRouterProvider,
      Provider<AuthWithVk> authWithVkProvider,
      Provider<AuthWithOk> authWithOkProvider,
      Provider<AuthWithFb> authWithFbProvider,
      Provider<SocialAuthProvider> getPlatformAuthAnalyticTypeProvider,
      Provider<AuthWithPlatform> authWithPlatformProvider,
      Provider<GetRestoreVerificationInfo> getRestoreVerificationInfoProvider,
      Provider<ServerUrlResolver> serverUrlResolverProvider,
      Provider<EventHandler> analyticsManagerProvider,
      Provider<AuthWithTinkoff> authWithTinkoffProvider,
      Provider<GetCurrentProfile> getCurrentProfileProvider,
      Provider<PushPermissionManager> pushPermissionManagerProvider,
      Provider<AuthWithMailRu> authWithMailRuProvider) {
    // Each field is final and set once here; the factory never replaces a provider.
    this.module = module;
    this.controllerDependenciesProvider = controllerDependenciesProvider;
    this.ioCoroutineDispatcherProvider = ioCoroutineDispatcherProvider;
    this.signUpReducerProvider = signUpReducerProvider;
    this.signUpAnalyticsProvider = signUpAnalyticsProvider;
    this.navigationActionProvider = navigationActionProvider;
    this.userComponentInitializerProvider = userComponentInitializerProvider;
    this.authRouterProvider = authRouterProvider;
    this.authWithVkProvider = authWithVkProvider;
    this.authWithOkProvider = authWithOkProvider;
    this.authWithFbProvider = authWithFbProvider;
    this.getPlatformAuthAnalyticTypeProvider = getPlatformAuthAnalyticTypeProvider;
    this.authWithPlatformProvider = authWithPlatformProvider;
    this.getRestoreVerificationInfoProvider = getRestoreVerificationInfoProvider;
    this.serverUrlResolverProvider = serverUrlResolverProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authWithTinkoffProvider = authWithTinkoffProvider;
    this.getCurrentProfileProvider = getCurrentProfileProvider;
    this.pushPermissionManagerProvider = pushPermissionManagerProvider;
    this.authWithMailRuProvider = authWithMailRuProvider;
  }

  public static SignUpControllerFactory create(SignUpModule module,
      Provider<BaseControllerDependencies> controllerDependenciesProvider,
      Provider<CachedThreadPoolDispatcher> ioCoroutineDispatcherProvider,
      Provider<SignUpReducer> signUpReducerProvider,
      Provider<SignUpAnalyticsTracker> signUpAnalyticsProvider,
      Provider<NavigationAction> navigationActionProvider,
      Provider<SessionLoader> userComponentInitializerProvider,
      Provider<AuthNavigator> authRouterProvider,
      Provider<AuthWithVk> authWithVkProvider,
      Provider<AuthWithOk> authWithOkProvider,
      Provider<AuthWithFb> authWithFbProvider,
      Provider<SocialAuthProvider> getPlatformAuthAnalyticTypeProvider,
      Provider<AuthWithPlatform> authWithPlatformProvider,
      Provider<GetRestoreVerificationInfo> getRestoreVerificationInfoProvider,
      Provider<ServerUrlResolver> serverUrlResolverProvider,
      Provider<EventHandler> analyticsManagerProvider,
      Provider<AuthWithTinkoff> authWithTinkoffProvider,
      Provider<GetCurrentProfile> getCurrentProfileProvider,
      Provider<PushPermissionManager> pushPermissionManagerProvider,
      Provider<AuthWithMailRu> authWithMailRuProvider) {
    // Passes the arguments through unchanged; no provider is resolved until get().
    return new SignUpControllerFactory(module, controllerDependenciesProvider, ioCoroutineDispatcherProvider, signUpReducerProvider, signUpAnalyticsProvider, navigationActionProvider, userComponentInitializerProvider, authRouterProvider, authWithVkProvider, authWithOkProvider, authWithFbProvider, getPlatformAuthAnalyticTypeProvider, authWithPlatformProvider, getRestoreVerificationInfoProvider, serverUrlResolverProvider, analyticsManagerProvider, authWithTinkoffProvider, getCurrentProfileProvider, pushPermissionManagerProvider, authWithMailRuProvider);
  }

  /**
   * Static, so a caller already holding every value can build a controller without wrapping them
   * in providers. The module and values go straight to instance.createController in the same
   * order.
   */
  public static SignUpController createController(SignUpModule instance,
      BaseControllerDependencies controllerDependencies,
      CachedThreadPoolDispatcher ioCoroutineDispatcher,
      SignUpReducer signUpReducer,
      SignUpAnalyticsTracker signUpAnalytics,
      NavigationAction navigationAction,
      SessionLoader userComponentInitializer,
      AuthNavigator authRouter,
      AuthWithVk authWithVk,
      AuthWithOk authWithOk,
      AuthWithFb authWithFb,
      SocialAuthProvider getPlatformAuthAnalyticType,
      AuthWithPlatform authWithPlatform,
      GetRestoreVerificationInfo getRestoreVerificationInfo,
      ServerUrlResolver serverUrlResolver,
      EventHandler analyticsManager,
      AuthWithTinkoff authWithTinkoff,
      GetCurrentProfile getCurrentProfile,
      PushPermissionManager pushPermissionManager,
      AuthWithMailRu authWithMailRu) {
    // checkNotNullFromProvides returns the controller unchanged, or throws a NullPointerException
    // if the module returned null.
    return Preconditions.checkNotNullFromProvides(instance.createController(controllerDependencies, ioCoroutineDispatcher, signUpReducer, signUpAnalytics, navigationAction, userComponentInitializer, authRouter, authWithVk, authWithOk, authWithFb, getPlatformAuthAnalyticType, authWithPlatform, getRestoreVerificationInfo, serverUrlResolver, analyticsManager, authWithTinkoff, getCurrentProfile, pushPermissionManager, authWithMailRu));
  }

  /**
   * Implements the Factory contract; unlike createController, it needs only the stored providers.
   */
  @Override
  public SignUpController get() {
    // Arguments are evaluated in order before createController runs. If one provider throws, the
    // providers after it are not asked and the module is not called. With unscoped bindings, each
    // call yields a controller with its own fresh dependencies.
    return createController(module, controllerDependenciesProvider.get(), ioCoroutineDispatcherProvider.get(), signUpReducerProvider.get(), signUpAnalyticsProvider.get(), navigationActionProvider.get(), userComponentInitializerProvider.get(), authRouterProvider.get(), authWithVkProvider.get(), authWithOkProvider.get(), authWithFbProvider.get(), getPlatformAuthAnalyticTypeProvider.get(), authWithPlatformProvider.get(), getRestoreVerificationInfoProvider.get(), serverUrlResolverProvider.get(), analyticsManagerProvider.get(), authWithTinkoffProvider.get(), getCurrentProfileProvider.get(), pushPermissionManagerProvider.get(), authWithMailRuProvider.get());
  }
}
