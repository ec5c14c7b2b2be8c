/*
 * Builds a WebAuthController by passing twenty-one dependencies, each taken from its own Provider,
 * to WebAuthModule.createWebAuthController. create only stores the module and the providers. Each
 * get then resolves every provider in a fixed order and forwards the values to the static provide,
 * which calls the module method and rejects a null result. Nothing is resolved before get, and
 * every get resolves all providers again. Whether repeated calls share instances therefore depends
 * on how those providers and the module behave.
 */
package app.auth.di;

import android.content.Context;

import app.advertising.TrackingRestrictionProvider;
import app.auth.token.TokenStorage;
import app.complaint.reducer.IdleComplaintReducer;
import app.session.SessionLoader;

import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.AuthWithMailRu;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.interactors.AuthWithOk;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.interactors.AuthWithTinkoff;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.interactors.AuthWithVk;
import com.zalmefen.authImpl.webSmsAuth.main.navigation.WebSmsAuthRequest;
import com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation.WebAuthController;
import com.zalmefen.network.interactors.userReferrals.CreateReferral;
import com.zalmefen.network.interactors.userverification.GetRestoreVerificationInfo;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.platform.auth.AuthWithPlatform;
import com.zalmefen.platform.auth.SocialAuthProvider;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import analytics.core.EventHandler;
import push.PushPermissionManager;
import supportchat.SupportChatManager;
import profile.GetCurrentProfile;
import webauth.WebAuthNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAuthControllerFactory implements Factory<WebAuthController> {

  /**
   * The Provider fields stay unresolved until get. Several names do not match the types they hold
   * (navigator holds SessionLoader, userReferrals holds GetCurrentProfile, smsAuthState holds
   * WebAuthNavigator), so pair fields by type, not by name, when editing.
   */
  private final Provider<BaseControllerDependencies> presentationController;

  private final Provider<IdleComplaintReducer> authFeature;

  private final Provider<CachedThreadPoolDispatcher> osFacade;

  private final Provider<AuthWithPlatform> authPlatform;

  private final Provider<SessionLoader> navigator;

  private final Provider<GetRestoreVerificationInfo> restoreVerification;

  private final Provider<GetCurrentProfile> userReferrals;

  private final Provider<PushPermissionManager> sessionStore;

  private final Provider<SocialAuthProvider> platformAuthenticator;

  private final Provider<WebAuthNavigator> smsAuthState;

  private final Provider<AuthWithVk> vkAuth;

  private final Provider<AuthWithOk> okAuth;

  private final Provider<AuthWithTinkoff> tinkoffAuth;

  private final Provider<AuthWithMailRu> mailRuAuth;

  private final Provider<EventHandler> webAuthAnalytics;

  private final Provider<Context> context;

  private final Provider<TokenStorage> resourceProvider;

  private final Provider<CreateReferral> createReferral;

  private final Provider<WebSmsAuthRequest> webSmsAuthRequest;

  private final Provider<SupportChatManager> stateStore;

  private final Provider<TrackingRestrictionProvider> featureFlags;

  /**
   * module is the only field that is not a Provider and is not null-checked, so a null module
   * fails with NullPointerException only at the first get.
   */
  private final WebAuthModule module;

  /**
   * Private, so instances come only from create; it stores references and calls no provider.
   */
  private WebAuthControllerFactory(WebAuthModule module,
      Provider<BaseControllerDependencies> presentationController,
      Provider<IdleComplaintReducer> authFeature, Provider<CachedThreadPoolDispatcher> osFacade,
      Provider<AuthWithPlatform> authPlatform, Provider<SessionLoader> navigator,
      Provider<GetRestoreVerificationInfo> restoreVerification, Provider<GetCurrentProfile> userReferrals,
      Provider<PushPermissionManager> sessionStore, Provider<SocialAuthProvider> platformAuthenticator,
      Provider<WebAuthNavigator> smsAuthState, Provider<AuthWithVk> vkAuth, Provider<AuthWithOk> okAuth,
      Provider<AuthWithTinkoff> tinkoffAuth, Provider<AuthWithMailRu> mailRuAuth,
      Provider<EventHandler> webAuthAnalytics, Provider<Context> context,
      Provider<TokenStorage> resourceProvider, Provider<CreateReferral> createReferral,
      Provider<WebSmsAuthRequest> webSmsAuthRequest, Provider<SupportChatManager> stateStore,
      Provider<TrackingRestrictionProvider> featureFlags) {
    this.module = module;
    this.presentationController = presentationController;
    this.authFeature = authFeature;
    this.osFacade = osFacade;
    this.authPlatform = authPlatform;
    this.navigator = navigator;
    this.restoreVerification = restoreVerification;
    this.userReferrals = userReferrals;
    this.sessionStore = sessionStore;
    this.platformAuthenticator = platformAuthenticator;
    this.smsAuthState = smsAuthState;
    this.vkAuth = vkAuth;
    this.okAuth = okAuth;
    this.tinkoffAuth = tinkoffAuth;
    this.mailRuAuth = mailRuAuth;
    this.webAuthAnalytics = webAuthAnalytics;
    this.context = context;
    this.resourceProvider = resourceProvider;
    this.createReferral = createReferral;
    this.webSmsAuthRequest = webSmsAuthRequest;
    this.stateStore = stateStore;
    this.featureFlags = featureFlags;
  }

  /**
   * The parameter order must match the constructor. Every slot has a distinct type, so swapping
   * two arguments shows up as a type error rather than a silent mix-up.
   */
  public static WebAuthControllerFactory create(WebAuthModule module,
      Provider<BaseControllerDependencies> presentationController,
      Provider<IdleComplaintReducer> authFeature, Provider<CachedThreadPoolDispatcher> osFacade,
      Provider<AuthWithPlatform> authPlatform, Provider<SessionLoader> navigator,
      Provider<GetRestoreVerificationInfo> restoreVerification, Provider<GetCurrentProfile> userReferrals,
      Provider<PushPermissionManager> sessionStore,
      Provider<SocialAuthProvider> platformAuthenticator, Provider<WebAuthNavigator> smsAuthState,
      Provider<AuthWithVk> vkAuth, Provider<AuthWithOk> okAuth,
      Provider<AuthWithTinkoff> tinkoffAuth, Provider<AuthWithMailRu> mailRuAuth,
      Provider<EventHandler> webAuthAnalytics, Provider<Context> context,
      Provider<TokenStorage> resourceProvider, Provider<CreateReferral> createReferral,
      Provider<WebSmsAuthRequest> webSmsAuthRequest, Provider<SupportChatManager> stateStore,
      Provider<TrackingRestrictionProvider> featureFlags) {
    return new WebAuthControllerFactory(module, presentationController, authFeature, osFacade, authPlatform, navigator, restoreVerification, userReferrals, sessionStore, platformAuthenticator, smsAuthState, vkAuth, okAuth, tinkoffAuth, mailRuAuth, webAuthAnalytics, context, resourceProvider, createReferral, webSmsAuthRequest, stateStore, featureFlags);
  }

  /**
   * Takes values that are already resolved, in the order the module method expects. For example,
   * platformAuthenticator, the SocialAuthProvider, is the ninth argument after module and goes
   * ninth into createWebAuthController. Callers that already hold the values can use this without
   * any providers.
   */
  public static WebAuthController provide(WebAuthModule module,
      BaseControllerDependencies presentationController, IdleComplaintReducer authFeature,
      CachedThreadPoolDispatcher osFacade, AuthWithPlatform authPlatform,
      SessionLoader navigator, GetRestoreVerificationInfo restoreVerification,
      GetCurrentProfile userReferrals, PushPermissionManager sessionStore,
      SocialAuthProvider platformAuthenticator, WebAuthNavigator smsAuthState,
      AuthWithVk vkAuth, AuthWithOk okAuth, AuthWithTinkoff tinkoffAuth,
      AuthWithMailRu mailRuAuth, EventHandler webAuthAnalytics, Context context,
      TokenStorage resourceProvider, CreateReferral createReferral,
      WebSmsAuthRequest webSmsAuthRequest, SupportChatManager stateStore, TrackingRestrictionProvider featureFlags) {
    // checkNotNullFromProvides throws NullPointerException when createWebAuthController returns
    // null; otherwise it returns the controller unchanged.
    return Preconditions.checkNotNullFromProvides(module.createWebAuthController(presentationController, authFeature, osFacade, authPlatform, navigator, restoreVerification, userReferrals, sessionStore, platformAuthenticator, smsAuthState, vkAuth, okAuth, tinkoffAuth, mailRuAuth, webAuthAnalytics, context, resourceProvider, createReferral, webSmsAuthRequest, stateStore, featureFlags));
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved in declaration order. If
   * one throws, the providers after it are never called and the module is not reached.
   */
  @Override public WebAuthController get() {
    return provide(module, presentationController.get(), authFeature.get(), osFacade.get(), authPlatform.get(), navigator.get(), restoreVerification.get(), userReferrals.get(), sessionStore.get(), platformAuthenticator.get(), smsAuthState.get(), vkAuth.get(), okAuth.get(), tinkoffAuth.get(), mailRuAuth.get(), webAuthAnalytics.get(), context.get(), resourceProvider.get(), createReferral.get(), webSmsAuthRequest.get(), stateStore.get(), featureFlags.get());
  }
}
