/*
 * Builds the object graph for the authentication screens. createFactory returns a factory whose
 * create method wraps an AppComponent and an AuthModule in AuthComponentImpl. That component sets
 * up the shared auth objects and hands out factories for six per-screen subcomponents: web
 * sign-in, sign-in, sign-up, email sign-up, additional-info sign-up and password recovery. Objects
 * owned by the app arrive through small delegating providers that call an AppComponent getter on
 * every get(). Objects built here are wrapped in DoubleCheck, so each is created once per owning
 * component. Each subcomponent keeps its parent AuthComponentImpl and reads the parent's provider
 * fields directly, so every screen built from one parent shares the same navigator, navigation
 * action and social-auth interactors.
 */
package auth.di;

import android.content.Context;

import auth.additionalinfo.di.AdditionalInfoSignUpComponent;
import auth.additionalinfo.di.AdditionalInfoSignUpControllerFactory;
import auth.additionalinfo.di.AdditionalInfoSignUpModule;
import auth.additionalinfo.di.AdditionalInfoSignUpReducerFactory;
import auth.additionalinfo.di.InitAdditionalInfoSignUpFactory;
import auth.additionalinfo.di.SignUpAuthRepositoryFactory;
import auth.additionalinfo.di.SignUpDataRepositoryFactory;
import auth.additionalinfo.di.UpdateAdditionalInfoSignUpFactory;
import auth.additionalinfo.di.UploadAdditionalInfoSignUpFactory;
import auth.additionalinfo.di.ValidateAdditionalInfoSignUpFactory;
import analytics.core.EventHandler;
import app.di2.AppComponent;
import app.res.AppInfo;
import com.zalmefen.authImpl.authentication.android.AuthFragment;
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.android.RecoverPasswordFragment;
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.android.RecoverPasswordFragmentMembersInjector;
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.ExecuteRecoverPassword;
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.GetRecoverPasswordInfo;
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.InitRecoverPassword;
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.RecoverPasswordReducer;
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.UpdateRecoverPassword;
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.ValidateEmailRecoverPassword;
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation.RecoverPasswordController;
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation.RecoverPasswordPresenterFactory;
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.android.SignInFragment;
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.android.SignInFragmentMembersInjector;
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.interactors.SignInReducer;
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInAnalytics;
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInController;
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInPresenterFactory;
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.android.WebSignInFragment;
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.android.WebSignInFragmentMembersInjector;
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.GetWebSignIn;
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.InitWebSignIn;
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.UpdateWebSignIn;
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.WebSignInReducer;
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation.WebSignInAnalytics;
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation.WebSignInController;
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation.WebSignInPresenterFactory;
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.android.AdditionalInfoSignUpFragment;
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.android.AdditionalInfoSignUpFragmentMembersInjector;
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.AdditionalInfoSignUpReducer;
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.InitAdditionalInfoSignUp;
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.UpdateAdditionalInfoSignUp;
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.UploadAdditionalInfoSignUp;
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.ValidateAdditionalInfoSignUp;
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation.AdditionalInfoSignUpController;
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation.AdditionalInfoSignUpPresenterFactory;
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.android.EmailSignUpFragment;
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.android.EmailSignUpFragmentMembersInjector;
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.EmailSignUpReducer;
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.InitEmailSignUp;
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.UpdateEmailSignUp;
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.UploadEmailSignUp;
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.EmailSignUpAnalytics;
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.EmailSignUpController;
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.EmailSignUpPresenterFactory;
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.android.SignUpFragment;
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.android.SignUpFragmentMembersInjector;
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.interactors.SignUpReducer;
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation.SignUpAnalyticsTracker;
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation.SignUpController;
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation.SignUpPresenterFactory;
import com.zalmefen.authImpl.authentication.presentation.AuthController;
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator;
import com.zalmefen.authImpl.authentication.presentation.EmptyLifecycleObserver;
import com.zalmefen.authImpl.authentication.presentation.SilentUpdater;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.launcher.navigation.GetAndClearPendingNavigationAction;
import com.zalmefen.navigationMenu.NavigationAction;
import com.zalmefen.network.interactors.social.AuthWithFb;
import com.zalmefen.network.interactors.social.AuthWithMailRu;
import com.zalmefen.network.interactors.social.AuthWithOk;
import com.zalmefen.network.interactors.social.AuthWithTinkoff;
import com.zalmefen.network.interactors.social.AuthWithVk;
import com.zalmefen.network.interactors.users.RemindPassword;
import com.zalmefen.network.interactors.users.SignUp;
import com.zalmefen.network.interactors.userverification.GetRestoreVerificationInfo;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.platform.auth.AuthWithPlatform;
import com.zalmefen.platform.auth.SocialAuthProvider;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.auth.emailsignup.EmailSignUpAnalyticsFactory;
import app.auth.emailsignup.EmailSignUpComponent;
import app.auth.emailsignup.EmailSignUpControllerFactory;
import app.auth.emailsignup.EmailSignUpModule;
import app.auth.emailsignup.EmailSignUpReducerFactory;
import app.auth.emailsignup.EmailSignUpViewModelFactory;
import app.auth.emailsignup.InitEmailSignUpFactory;
import app.auth.emailsignup.SignUpRepositoryFactory;
import app.auth.emailsignup.UpdateEmailSignUpFactory;
import app.auth.emailsignup.UploadEmailSignUpFactory;
import emailsignup.EmailSignUpRepository;
import featuring.FeaturingManager;
import app.auth.di2.AuthMembersInjector;
import profile.GetCurrentProfile;
import push.PushPermissionManager;
import auth.recoverpassword.RecoverPasswordRepository;
import app.di.recoverpassword.ExecuteRecoverPasswordFactory;
import app.di.recoverpassword.GetRecoverPasswordInfoFactory;
import app.di.recoverpassword.InitRecoverPasswordFactory;
import app.di.recoverpassword.RecoverPasswordControllerFactory;
import app.di.recoverpassword.RecoverPasswordModule;
import app.di.recoverpassword.RecoverPasswordReducerFactory;
import app.di.recoverpassword.RecoverPasswordRepositoryFactory;
import app.di.recoverpassword.RecoverPasswordSubcomponent;
import app.di.recoverpassword.UpdateRecoverPasswordFactory;
import app.di.recoverpassword.ValidateEmailRecoverPasswordFactory;
import app.resources.ResourceProvider;
import app.session.SessionLoader;
import app.auth.factories.SignInComponent;
import app.auth.factories.SignInControllerFactory;
import app.auth.factories.SignInModule;
import app.auth.factories.SignInReducerFactory;
import app.auth.factories.SignInStateFactory;
import signup.SignUpAnalyticsFactory;
import belbeTix.SignUpComponent;
import signup.SignUpControllerFactory;
import belbeTix.SignUpModule;
import signup.SignUpPresenterProviderFactory;
import signup.SignUpReducerFactory;
import app.data.signup.AdditionalInfoSignUpErrorsRepository;
import app.data.signup.AdditionalInfoSignUpRepository;
import app.websignin.di.GetWebSignInFactory;
import app.websignin.di.InitWebSignInFactory;
import app.websignin.di.UpdateWebSignInFactory;
import app.websignin.di.WebSignInAnalyticsFactory;
import app.websignin.di.WebSignInComponent;
import app.websignin.di.WebSignInControllerFactory;
import app.websignin.di.WebSignInModule;
import app.websignin.di.WebSignInReducerFactory;
import app.websignin.di.WebSignInRepositoryFactory;
import app.websignin.di.WebSignInStoreFactory;
import auth.data.WebSignInRepositoryImpl;

/**
 * Component implementation wiring the authentication screens and their subcomponents.
 */
public final class AuthComponents {
  /**
   * Returns a new factory on each call. ComponentFactory holds no state, so callers may cache or
   * discard it freely. No component exists until create is called on the result.
   */
  public static AuthComponent.Factory createFactory() {
    return new ComponentFactory();
  }

  /**
   * Bridges the AuthComponent.Factory interface to AuthComponentImpl. It only checks arguments and
   * forwards them, so each create call yields an independent component with its own scoped
   * objects.
   */
  private static final class ComponentFactory implements AuthComponent.Factory {
    @Override
    public AuthComponent create(AppComponent appComponent, AuthModule authModule) {
      // Both arguments are checked up front, and a null throws NullPointerException here. Without
      // these checks, a null AppComponent would only fail later, on the first get() of one of the
      // delegating providers that call into it.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(authModule);
      // The constructor takes the module first and the AppComponent second, which is the reverse
      // of create's parameter order.
      return new AuthComponentImpl(authModule, appComponent);
    }
  }

  /**
   * Parent component for all auth screens. Its provider fields have no access modifier and are
   * assigned only by the two init methods the constructor calls. Subcomponents read these fields
   * directly in their own constructors. This is sound because the subcomponent factories can only
   * be obtained from an already constructed instance through the getters below.
   */
  private static final class AuthComponentImpl implements AuthComponent {
    /**
     * Delegates to appComponent.getBaseControllerDependencies() on every get(). It is passed to
     * the AuthController and to the controller of each of the six subcomponents.
     */
    Provider<BaseControllerDependencies> controllerDependenciesProvider;

    /**
     * Delegates to appComponent.getOsInfo(). It reaches the same seven controllers as
     * controllerDependenciesProvider.
     */
    Provider<CachedThreadPoolDispatcher> dispatcherProvider;

    /**
     * Scoped: one SilentUpdater per AuthComponentImpl, built from the AuthModule by
     * AuthViewModelFactory. Only the AuthController receives it.
     */
    Provider<SilentUpdater> silentUpdaterProvider;

    /**
     * Only the AuthController uses this. Each get() asks appComponent.getNavigationCommands()
     * again.
     */
    Provider<GetAndClearPendingNavigationAction> pendingNavigationActionProvider;

    /**
     * Filled from appComponent.getAnalytics(). It goes to the AuthController and to the web
     * sign-in, sign-in, email sign-up and sign-up controllers.
     */
    Provider<PushPermissionManager> pushPermissionManagerProvider;

    /**
     * Scoped AuthController. Both the AuthFragment injection and authNavigatorProvider draw from
     * this one provider, so the navigator factory works with the same controller the fragment
     * receives.
     */
    Provider<AuthController> authControllerProvider;

    /**
     * Scoped, and injected into AuthFragment as its presenter.
     */
    Provider<EmptyLifecycleObserver> emptyLifecycleObserverProvider;

    /**
     * Filled from appComponent.getFeatureFlags() through ProfileProvider. It feeds all five social
     * auth interactors, the web sign-in controller, and the sign-in and sign-up reducers.
     */
    Provider<FeaturingManager> featuringManagerProvider;

    /**
     * Read only by the sign-in and sign-up reducers.
     */
    Provider<Context> contextProvider;

    /**
     * Filled from appComponent.getDealRepository() through SessionProvider. It feeds the analytics
     * objects of web sign-in, sign-in, email sign-up and sign-up, as well as the additional-info,
     * sign-in, email sign-up and sign-up controllers.
     */
    Provider<EventHandler> eventHandlerProvider;

    /**
     * Scoped NavigationAction built from the AuthModule. Every controller that takes it (web
     * sign-in, recover password, sign-in, email sign-up and sign-up) sees one instance per parent
     * component.
     */
    Provider<NavigationAction> navigationActionProvider;

    /**
     * Filled from appComponent.getSettingsRepository() through AnalyticsProvider. It reaches four
     * controllers and the email sign-up upload interactor.
     */
    Provider<SessionLoader> sessionLoaderProvider;

    /**
     * Scoped AuthNavigator shared by all six screen controllers. It is built from
     * authControllerProvider, so that field must be assigned before this one.
     */
    Provider<AuthNavigator> authNavigatorProvider;

    /**
     * App-level AuthWithVk interactor. Its only consumer is the scoped feature-level AuthWithVk
     * held in vkAuthProvider, which has the same simple name and is told apart only by package.
     */
    Provider<AuthWithVk> authWithVkProvider;

    /**
     * Network SignUp interactor from the AppComponent. It is fed into all five social auth
     * interactors and into the additional-info and email sign-up upload interactors.
     */
    Provider<SignUp> signUpProvider;

    /**
     * Scoped feature interactor that combines the network AuthWithVk, signUpProvider and
     * featuringManagerProvider. It is passed to the sign-in and sign-up controllers.
     */
    Provider<com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.interactors.AuthWithVk> vkAuthProvider;

    /**
     * App-level AuthWithOk. Its only consumer is okAuthProvider below.
     */
    Provider<AuthWithOk> authWithOkProvider;

    /**
     * Scoped feature AuthWithOk, built like the VK one and shared by the sign-in and sign-up
     * controllers.
     */
    Provider<com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.interactors.AuthWithOk> okAuthProvider;

    /**
     * App-level AuthWithFb. Its only consumer is fbAuthProvider below.
     */
    Provider<AuthWithFb> authWithFbProvider;

    /**
     * Scoped feature AuthWithFb, built like the VK one and shared by the sign-in and sign-up
     * controllers.
     */
    Provider<com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.interactors.AuthWithFb> fbAuthProvider;

    /**
     * Filled from appComponent.getAuthSession() through PlatformAuthProvider. Only the sign-in and
     * sign-up controllers use it.
     */
    Provider<SocialAuthProvider> socialAuthProvider;

    /**
     * Only the sign-in and sign-up controllers use this.
     */
    Provider<AuthWithPlatform> authWithPlatformProvider;

    /**
     * Used by the web sign-in, sign-in and sign-up controllers.
     */
    Provider<GetRestoreVerificationInfo> restoreVerificationInfoProvider;

    /**
     * Used by the web sign-in, additional-info, email sign-up and sign-up controllers.
     */
    Provider<ServerUrlResolver> serverUrlResolverProvider;

    /**
     * App-level AuthWithTinkoff. Its only consumer is tinkoffAuthProvider, which is assigned in
     * the second init pass.
     */
    Provider<AuthWithTinkoff> authWithTinkoffProvider;

    /**
     * Scoped feature AuthWithTinkoff, shared by the sign-in and sign-up controllers.
     */
    Provider<com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.interactors.AuthWithTinkoff> tinkoffAuthProvider;

    /**
     * Filled from appComponent.getRatingsCache() through RegionProvider. It is used by the web
     * sign-in, sign-in, email sign-up and sign-up controllers.
     */
    Provider<GetCurrentProfile> currentProfileProvider;

    /**
     * App-level AuthWithMailRu, assigned in the second init pass just before the feature
     * interactor that consumes it.
     */
    Provider<AuthWithMailRu> authWithMailRuProvider;

    /**
     * Scoped feature AuthWithMailRu, shared by the sign-in and sign-up controllers.
     */
    Provider<com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.AuthWithMailRu> mailRuAuthProvider;

    /**
     * Passed to every reducer and interactor in the web sign-in, additional-info, recover password
     * and email sign-up subcomponents.
     */
    Provider<DataLocker> dataLockerProvider;

    /**
     * Source for each subcomponent's repository. Each subcomponent wraps its own repository in
     * DoubleCheck, so every newly created subcomponent starts with a fresh repository instance.
     */
    Provider<RepositoryDelegate> repositoryDelegateProvider;

    /**
     * Used by the recover password and email sign-up controllers and by the sign-in presenter
     * factory.
     */
    Provider<ResourceProvider> resourceProvider;

    /**
     * Used only by the recover password execute interactor.
     */
    Provider<RemindPassword> remindPasswordProvider;

    /**
     * Filled from appComponent.getCouponRepository() through CacheProvider. Only the web sign-in
     * controller uses it.
     */
    Provider<AppInfo> appInfoProvider;

    /**
     * Self reference handed to each subcomponent factory, so subcomponents reach this component's
     * provider fields.
     */
    private final AuthComponentImpl authComponent = this;

    /**
     * Kept so that getComponent can give subcomponents direct access to AppComponent getters that
     * have no provider field here.
     */
    private final AppComponent appComponent;

    /**
     * Stores appComponent first, then assigns providers in two passes. The pass order follows the
     * dependencies between providers.
     */
    AuthComponentImpl(AuthModule authModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initFirstProviders(authModuleParam, appComponentParam);
      // Must run after initFirstProviders. tinkoffAuthProvider and mailRuAuthProvider take
      // signUpProvider and featuringManagerProvider, and tinkoffAuthProvider also takes
      // authWithTinkoffProvider; the first pass assigns all of these. Swapping the two calls would
      // pass unassigned fields to those factories.
      initSecondProviders(authModuleParam, appComponentParam);
    }

    /**
     * Static accessor that subcomponents use for one-off AppComponent lookups during fragment
     * injection, such as getCouponRepository and getAuthPlatformState.
     */
    static AppComponent getComponent(AuthComponentImpl authComponent) {
      return authComponent.appComponent;
    }

    /**
     * Each provider here is assigned before any later factory receives it. The AuthController
     * needs the four providers above it in this method, and the AuthNavigator needs
     * authControllerProvider.
     */
    private void initFirstProviders(AuthModule authModuleParam, AppComponent appComponentParam) {
      this.controllerDependenciesProvider = new ControllerProvider(appComponentParam);
      this.dispatcherProvider = new OsProvider(appComponentParam);
      // DoubleCheck makes get() create the instance on the first call and return that same
      // instance afterwards. This holds for every DoubleCheck.provider call in this file, and it
      // is what makes an object scoped to the component that owns the field.
      this.silentUpdaterProvider = DoubleCheck.provider(AuthViewModelFactory.create(authModuleParam));
      this.pendingNavigationActionProvider = new NavigationProvider(appComponentParam);
      this.pushPermissionManagerProvider = new StorageProvider(appComponentParam);
      // Creating this provider does not create the controller. The controller is built on the
      // first get(), for example when an AuthFragment is injected.
      this.authControllerProvider = DoubleCheck.provider(AuthControllerFactory.create(authModuleParam, controllerDependenciesProvider, dispatcherProvider, silentUpdaterProvider, pendingNavigationActionProvider, pushPermissionManagerProvider));
      this.emptyLifecycleObserverProvider = DoubleCheck.provider(AuthInteractorFactory.create(authModuleParam));
      this.featuringManagerProvider = new ProfileProvider(appComponentParam);
      this.contextProvider = new ContextProvider(appComponentParam);
      this.eventHandlerProvider = new SessionProvider(appComponentParam);
      this.navigationActionProvider = DoubleCheck.provider(NavigationActionFactory.create(authModuleParam));
      this.sessionLoaderProvider = new AnalyticsProvider(appComponentParam);
      // Receives the controller provider rather than an instance. It shares the single scoped
      // AuthController with the fragment injection path.
      this.authNavigatorProvider = DoubleCheck.provider(AuthPresenterFactory.create(authModuleParam, authControllerProvider));
      this.authWithVkProvider = new VkAuthProvider(appComponentParam);
      this.signUpProvider = new SignUpProvider(appComponentParam);
      // The five social feature interactors all take signUpProvider and featuringManagerProvider,
      // so both of those must be assigned before the first of them, as they are above.
      this.vkAuthProvider = DoubleCheck.provider(AuthWithVkFactory.create(authModuleParam, authWithVkProvider, signUpProvider, featuringManagerProvider));
      this.authWithOkProvider = new OkAuthProvider(appComponentParam);
      this.okAuthProvider = DoubleCheck.provider(AuthWithOkFactory.create(authModuleParam, authWithOkProvider, signUpProvider, featuringManagerProvider));
      this.authWithFbProvider = new FbAuthProvider(appComponentParam);
      this.fbAuthProvider = DoubleCheck.provider(AuthWithFbFactory.create(authModuleParam, authWithFbProvider, signUpProvider, featuringManagerProvider));
      this.socialAuthProvider = new PlatformAuthProvider(appComponentParam);
      this.authWithPlatformProvider = new PlatformInteractorProvider(appComponentParam);
      this.restoreVerificationInfoProvider = new RestoreVerificationProvider(appComponentParam);
      this.serverUrlResolverProvider = new ServerUrlProvider(appComponentParam);
      // The Tinkoff feature interactor built from this provider is created in initSecondProviders.
      // It still depends on this assignment having run.
      this.authWithTinkoffProvider = new TinkoffAuthProvider(appComponentParam);
    }

    private void initSecondProviders(AuthModule authModuleParam, AppComponent appComponentParam) {
      this.tinkoffAuthProvider = DoubleCheck.provider(AuthWithTinkoffFactory.create(authModuleParam, authWithTinkoffProvider, signUpProvider, featuringManagerProvider));
      this.currentProfileProvider = new RegionProvider(appComponentParam);
      this.authWithMailRuProvider = new MailRuAuthProvider(appComponentParam);
      // authWithMailRuProvider is assigned on the line above, which must happen before this
      // factory receives it.
      this.mailRuAuthProvider = DoubleCheck.provider(AuthWithMailRuFactory.create(authModuleParam, authWithMailRuProvider, signUpProvider, featuringManagerProvider));
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.repositoryDelegateProvider = new RepositoryProvider(appComponentParam);
      this.resourceProvider = new ResourceManagerProvider(appComponentParam);
      this.remindPasswordProvider = new RemindPasswordProvider(appComponentParam);
      this.appInfoProvider = new CacheProvider(appComponentParam);
    }

    /**
     * Injects the fragment's controller and presenter. Both come from scoped providers, so a
     * second AuthFragment injected into the same component gets the same AuthController and
     * EmptyLifecycleObserver as the first.
     */
    private AuthFragment injectAuthActivity(AuthFragment instance) {
      AuthMembersInjector.injectController(instance, authControllerProvider.get());
      AuthMembersInjector.injectPresenter(instance, emptyLifecycleObserverProvider.get());
      return instance;
    }

    /**
     * Each getter below returns a new factory bound to this component. Subcomponents created from
     * any of them share this component's scoped objects but not each other's.
     */
    @Override
    public SignInComponent.Factory getFbAuthFactory() {
      // Builds a SignInComponent factory bound to this component.
      return new SignInSubcomponentFactory(authComponent);
    }

    @Override
    public void inject(AuthFragment instance) {
      // Delegates to injectAuthActivity and drops the returned instance.
      injectAuthActivity(instance);
    }

    @Override
    public WebSignInComponent.Factory getMailRuAuthFactory() {
      // Builds a WebSignInComponent factory bound to this component.
      return new WebSignInSubcomponentFactory(authComponent);
    }

    @Override
    public RecoverPasswordSubcomponent.Factory getOkAuthFactory() {
      // Builds a RecoverPasswordSubcomponent factory bound to this component.
      return new RecoverPasswordSubcomponentFactory(authComponent);
    }

    @Override
    public SignUpComponent.ComponentFactory getTinkoffAuthFactory() {
      // Builds a SignUpComponent factory bound to this component.
      return new SignUpSubcomponentFactory(authComponent);
    }

    @Override
    public EmailSignUpComponent.EmailSignUpComponentFactory getVkAuthFactory() {
      // Builds an EmailSignUpComponent factory bound to this component.
      return new EmailSignUpSubcomponentFactory(authComponent);
    }

    @Override
    public AdditionalInfoSignUpComponent.Factory getSignUpFactory() {
      // Builds an AdditionalInfoSignUpComponent factory bound to this component.
      return new AdditionalInfoSubcomponentFactory(authComponent);
    }

    /**
     * Each delegating provider below stores only the AppComponent and calls one of its getters on
     * every get(), without caching here. Whether the same object comes back each time depends on
     * the AppComponent.
     */
    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        // checkNotNullFromComponent throws NullPointerException if the getter returns null, so a
        // null dependency fails at the point of use rather than being passed into a controller.
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    /**
     * Supplies the CachedThreadPoolDispatcher that appComponent.getOsInfo() returns.
     */
    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      OsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

    /**
     * Supplies the pending navigation action from appComponent.getNavigationCommands().
     */
    private static final class NavigationProvider implements Provider<GetAndClearPendingNavigationAction> {
      private final AppComponent appComponent;

      NavigationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetAndClearPendingNavigationAction get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNavigationCommands());
      }
    }

    /**
     * Supplies the PushPermissionManager that appComponent.getAnalytics() returns.
     */
    private static final class StorageProvider implements Provider<PushPermissionManager> {
      private final AppComponent appComponent;

      StorageProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PushPermissionManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAnalytics());
      }
    }

    /**
     * Supplies the FeaturingManager that appComponent.getFeatureFlags() returns.
     */
    private static final class ProfileProvider implements Provider<FeaturingManager> {
      private final AppComponent appComponent;

      ProfileProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FeaturingManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
      }
    }

    private static final class ContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getContext());
      }
    }

    /**
     * Supplies the EventHandler that appComponent.getDealRepository() returns.
     */
    private static final class SessionProvider implements Provider<EventHandler> {
      private final AppComponent appComponent;

      SessionProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
      }
    }

    /**
     * Supplies the SessionLoader that appComponent.getSettingsRepository() returns.
     */
    private static final class AnalyticsProvider implements Provider<SessionLoader> {
      private final AppComponent appComponent;

      AnalyticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SessionLoader get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSettingsRepository());
      }
    }

    private static final class VkAuthProvider implements Provider<AuthWithVk> {
      private final AppComponent appComponent;

      VkAuthProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AuthWithVk get() {
        return Preconditions.checkNotNullFromComponent(appComponent.authWithVk());
      }
    }

    private static final class SignUpProvider implements Provider<SignUp> {
      private final AppComponent appComponent;

      SignUpProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SignUp get() {
        return Preconditions.checkNotNullFromComponent(appComponent.signUp());
      }
    }

    private static final class OkAuthProvider implements Provider<AuthWithOk> {
      private final AppComponent appComponent;

      OkAuthProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AuthWithOk get() {
        return Preconditions.checkNotNullFromComponent(appComponent.authWithOk());
      }
    }

    private static final class FbAuthProvider implements Provider<AuthWithFb> {
      private final AppComponent appComponent;

      FbAuthProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AuthWithFb get() {
        return Preconditions.checkNotNullFromComponent(appComponent.authWithFb());
      }
    }

    /**
     * Supplies the SocialAuthProvider that appComponent.getAuthSession() returns.
     */
    private static final class PlatformAuthProvider implements Provider<SocialAuthProvider> {
      private final AppComponent appComponent;

      PlatformAuthProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SocialAuthProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAuthSession());
      }
    }

    private static final class PlatformInteractorProvider implements Provider<AuthWithPlatform> {
      private final AppComponent appComponent;

      PlatformInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AuthWithPlatform get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAuthWithPlatform());
      }
    }

    private static final class RestoreVerificationProvider implements Provider<GetRestoreVerificationInfo> {
      private final AppComponent appComponent;

      RestoreVerificationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetRestoreVerificationInfo get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRestoreVerificationInfo());
      }
    }

    private static final class ServerUrlProvider implements Provider<ServerUrlResolver> {
      private final AppComponent appComponent;

      ServerUrlProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServerUrlResolver get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getServerUrlResolver());
      }
    }

    private static final class TinkoffAuthProvider implements Provider<AuthWithTinkoff> {
      private final AppComponent appComponent;

      TinkoffAuthProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AuthWithTinkoff get() {
        return Preconditions.checkNotNullFromComponent(appComponent.authWithTinkoff());
      }
    }

    /**
     * Supplies the GetCurrentProfile that appComponent.getRatingsCache() returns.
     */
    private static final class RegionProvider implements Provider<GetCurrentProfile> {
      private final AppComponent appComponent;

      RegionProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetCurrentProfile get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRatingsCache());
      }
    }

    private static final class MailRuAuthProvider implements Provider<AuthWithMailRu> {
      private final AppComponent appComponent;

      MailRuAuthProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AuthWithMailRu get() {
        return Preconditions.checkNotNullFromComponent(appComponent.authWithMailRu());
      }
    }

    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      }
    }

    private static final class RepositoryProvider implements Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
      }
    }

    /**
     * Supplies the ResourceProvider that appComponent.getResourceManager() returns.
     */
    private static final class ResourceManagerProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      ResourceManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    private static final class RemindPasswordProvider implements Provider<RemindPassword> {
      private final AppComponent appComponent;

      RemindPasswordProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RemindPassword get() {
        return Preconditions.checkNotNullFromComponent(appComponent.remindPassword());
      }
    }

    /**
     * Supplies the AppInfo that appComponent.getCouponRepository() returns. The web sign-in
     * fragment injection calls the same getter directly.
     */
    private static final class CacheProvider implements Provider<AppInfo> {
      private final AppComponent appComponent;

      CacheProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppInfo get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCouponRepository());
      }
    }
  }

  /**
   * Per-screen graph for web sign-in. One repository is shared by the reducer and the init, update
   * and get interactors. The same reducer feeds both the controller and the store returned by
   * getController, so the fragment's controller and its presenter factory see one state holder.
   */
  private static final class WebSignInComponentImpl implements WebSignInComponent {
    Provider<WebSignInRepositoryImpl> webSignInRepositoryProvider;

    Provider<WebSignInReducer> webSignInReducerProvider;

    Provider<WebSignInAnalytics> webSignInAnalyticsProvider;

    Provider<InitWebSignIn> initWebSignInProvider;

    Provider<UpdateWebSignIn> updateWebSignInProvider;

    Provider<GetWebSignIn> getWebSignInProvider;

    Provider<WebSignInController> webSignInControllerProvider;

    Provider<WebSignInPresenterFactory> webSignInPresenterProvider;

    private final WebSignInComponentImpl webSignInComponent = this;

    private final AuthComponentImpl authComponent;

    /**
     * initProviders reads the parent's fields immediately, so the parent must already be
     * constructed. That always holds here because only WebSignInSubcomponentFactory calls this
     * constructor, and it gets the parent from an existing instance.
     */
    WebSignInComponentImpl(AuthComponentImpl authComponentParam, WebSignInModule webSignInModuleParam) {
      this.authComponent = authComponentParam;
      initProviders(webSignInModuleParam);
    }

    private void initProviders(WebSignInModule webSignInModuleParam) {
      // Assigning the providers creates no objects yet. The repository is first built when a get()
      // reaches it, for example through webSignInControllerProvider.get() during inject.
      this.webSignInRepositoryProvider = DoubleCheck.provider(WebSignInRepositoryFactory.create(webSignInModuleParam, authComponent.repositoryDelegateProvider));
      // From here on, every local provider receives webSignInRepositoryProvider, so the reducer
      // and the three interactors operate on one repository per subcomponent.
      this.webSignInReducerProvider = DoubleCheck.provider(WebSignInReducerFactory.create(webSignInModuleParam, authComponent.dataLockerProvider, webSignInRepositoryProvider));
      this.webSignInAnalyticsProvider = DoubleCheck.provider(WebSignInAnalyticsFactory.create(webSignInModuleParam, authComponent.eventHandlerProvider));
      this.initWebSignInProvider = DoubleCheck.provider(InitWebSignInFactory.create(webSignInModuleParam, authComponent.dataLockerProvider, webSignInRepositoryProvider));
      this.updateWebSignInProvider = DoubleCheck.provider(UpdateWebSignInFactory.create(webSignInModuleParam, authComponent.dataLockerProvider, webSignInRepositoryProvider));
      this.getWebSignInProvider = DoubleCheck.provider(GetWebSignInFactory.create(webSignInModuleParam, authComponent.dataLockerProvider, webSignInRepositoryProvider));
      // Combines eleven parent providers (dispatcher, server URL resolver, restore verification,
      // navigator, navigation action, session loader, feature flags, app info, controller
      // dependencies, current profile, push permission) with the local reducer, analytics and
      // three interactors.
      this.webSignInControllerProvider = DoubleCheck.provider(WebSignInControllerFactory.create(webSignInModuleParam, authComponent.dispatcherProvider, webSignInReducerProvider, authComponent.serverUrlResolverProvider, authComponent.restoreVerificationInfoProvider, authComponent.authNavigatorProvider, webSignInAnalyticsProvider, authComponent.navigationActionProvider, authComponent.sessionLoaderProvider, authComponent.featuringManagerProvider, authComponent.appInfoProvider, initWebSignInProvider, updateWebSignInProvider, getWebSignInProvider, authComponent.controllerDependenciesProvider, authComponent.currentProfileProvider, authComponent.pushPermissionManagerProvider));
      // Reuses webSignInReducerProvider, so the store and the controller work on one reducer
      // instance.
      this.webSignInPresenterProvider = DoubleCheck.provider(WebSignInStoreFactory.create(webSignInModuleParam, webSignInReducerProvider));
    }

    private WebSignInFragment injectFragment(WebSignInFragment instance) {
      WebSignInFragmentMembersInjector.injectController(instance, webSignInControllerProvider.get());
      // Fetches getCouponRepository() straight from the AppComponent on each injection instead of
      // going through appInfoProvider. The null check throws NullPointerException if the getter
      // returns null.
      WebSignInFragmentMembersInjector.injectDependency(instance, Preconditions.checkNotNullFromComponent(AuthComponentImpl.getComponent(authComponent).getCouponRepository()));
      return instance;
    }

    /**
     * Scoped, so repeated calls return one store per subcomponent.
     */
    @Override
    public WebSignInPresenterFactory getController() {
      return webSignInPresenterProvider.get();
    }

    @Override
    public void inject(WebSignInFragment instance) {
      injectFragment(instance);
    }
  }

  /**
   * Per-screen graph for additional-info sign-up. It keeps two repositories built from the same
   * RepositoryDelegate provider, one for data and one for errors. The reducer, init and validate
   * read both, update reads only data, and upload combines data with the network SignUp.
   */
  private static final class AdditionalInfoSignUpComponentImpl implements AdditionalInfoSignUpComponent {
    Provider<AdditionalInfoSignUpRepository> dataRepositoryProvider;

    Provider<AdditionalInfoSignUpErrorsRepository> errorsRepositoryProvider;

    Provider<AdditionalInfoSignUpReducer> reducerProvider;

    Provider<InitAdditionalInfoSignUp> initProvider;

    Provider<UpdateAdditionalInfoSignUp> updateProvider;

    Provider<ValidateAdditionalInfoSignUp> validateProvider;

    Provider<UploadAdditionalInfoSignUp> uploadProvider;

    Provider<AdditionalInfoSignUpController> controllerProvider;

    Provider<AdditionalInfoSignUpPresenterFactory> presenterFactoryProvider;

    private final AdditionalInfoSignUpComponentImpl additionalInfoSignUpComponent = this;

    private final AuthComponentImpl authComponent;

    AdditionalInfoSignUpComponentImpl(AuthComponentImpl authComponentParam,
        AdditionalInfoSignUpModule additionalInfoSignUpModuleParam) {
      this.authComponent = authComponentParam;
      initProviders(additionalInfoSignUpModuleParam);
    }

    private void initProviders(AdditionalInfoSignUpModule additionalInfoSignUpModuleParam) {
      this.dataRepositoryProvider = DoubleCheck.provider(SignUpDataRepositoryFactory.create(additionalInfoSignUpModuleParam, authComponent.repositoryDelegateProvider));
      // A second repository from the same delegate provider. It is kept separate from the data
      // repository, and each is scoped to this subcomponent.
      this.errorsRepositoryProvider = DoubleCheck.provider(SignUpAuthRepositoryFactory.create(additionalInfoSignUpModuleParam, authComponent.repositoryDelegateProvider));
      this.reducerProvider = DoubleCheck.provider(AdditionalInfoSignUpReducerFactory.create(additionalInfoSignUpModuleParam, authComponent.dataLockerProvider, dataRepositoryProvider, errorsRepositoryProvider));
      this.initProvider = DoubleCheck.provider(InitAdditionalInfoSignUpFactory.create(additionalInfoSignUpModuleParam, authComponent.dataLockerProvider, dataRepositoryProvider, errorsRepositoryProvider));
      this.updateProvider = DoubleCheck.provider(UpdateAdditionalInfoSignUpFactory.create(additionalInfoSignUpModuleParam, authComponent.dataLockerProvider, dataRepositoryProvider));
      this.validateProvider = DoubleCheck.provider(ValidateAdditionalInfoSignUpFactory.create(additionalInfoSignUpModuleParam, authComponent.dataLockerProvider, dataRepositoryProvider, errorsRepositoryProvider));
      // Upload is the only interactor here that reaches the network SignUp interactor from the
      // parent.
      this.uploadProvider = DoubleCheck.provider(UploadAdditionalInfoSignUpFactory.create(additionalInfoSignUpModuleParam, authComponent.dataLockerProvider, dataRepositoryProvider, authComponent.signUpProvider));
      // The controller draws the four local interactors and the reducer, plus the parent's
      // navigator, session loader, event handler and server URL resolver.
      this.controllerProvider = DoubleCheck.provider(AdditionalInfoSignUpControllerFactory.create(additionalInfoSignUpModuleParam, authComponent.controllerDependenciesProvider, authComponent.dispatcherProvider, reducerProvider, initProvider, updateProvider, validateProvider, authComponent.authNavigatorProvider, uploadProvider, authComponent.sessionLoaderProvider, authComponent.eventHandlerProvider, authComponent.serverUrlResolverProvider));
      // Written fully qualified because the presentation-layer
      // AdditionalInfoSignUpPresenterFactory is imported under the same simple name. This one is
      // the module factory that builds it from the shared reducer.
      this.presenterFactoryProvider = DoubleCheck.provider(auth.additionalinfo.di.AdditionalInfoSignUpPresenterFactory.create(additionalInfoSignUpModuleParam, reducerProvider));
    }

    /**
     * Only the controller is injected. The presenter factory is obtained separately through
     * getPresenterFactory.
     */
    private AdditionalInfoSignUpFragment injectFragment(AdditionalInfoSignUpFragment instance) {
      AdditionalInfoSignUpFragmentMembersInjector.injectController(instance, controllerProvider.get());
      return instance;
    }

    @Override
    public AdditionalInfoSignUpPresenterFactory getPresenterFactory() {
      return presenterFactoryProvider.get();
    }

    @Override
    public void inject(AdditionalInfoSignUpFragment instance) {
      injectFragment(instance);
    }
  }

  /**
   * Per-screen graph for password recovery. A single repository is shared by the reducer and the
   * init, update, validate, get-info and execute interactors. Execute also takes the parent's
   * network RemindPassword.
   */
  private static final class RecoverPasswordComponent implements RecoverPasswordSubcomponent {
    Provider<RecoverPasswordRepository> recoverPasswordRepositoryProvider;

    Provider<RecoverPasswordReducer> reducerProvider;

    Provider<InitRecoverPassword> initProvider;

    Provider<UpdateRecoverPassword> updateProvider;

    Provider<ValidateEmailRecoverPassword> validateProvider;

    Provider<GetRecoverPasswordInfo> getInfoProvider;

    Provider<ExecuteRecoverPassword> executeProvider;

    Provider<RecoverPasswordController> controllerProvider;

    Provider<RecoverPasswordPresenterFactory> presenterFactoryProvider;

    private final RecoverPasswordComponent recoverPasswordComponent = this;

    private final AuthComponentImpl authComponent;

    RecoverPasswordComponent(AuthComponentImpl authComponentParam,
        RecoverPasswordModule recoverPasswordModuleParam) {
      this.authComponent = authComponentParam;
      initProviders(recoverPasswordModuleParam);
    }

    private void initProviders(RecoverPasswordModule recoverPasswordModuleParam) {
      this.recoverPasswordRepositoryProvider = DoubleCheck.provider(RecoverPasswordRepositoryFactory.create(recoverPasswordModuleParam, authComponent.repositoryDelegateProvider));
      this.reducerProvider = DoubleCheck.provider(RecoverPasswordReducerFactory.create(recoverPasswordModuleParam, authComponent.dataLockerProvider, recoverPasswordRepositoryProvider));
      this.initProvider = DoubleCheck.provider(InitRecoverPasswordFactory.create(recoverPasswordModuleParam, authComponent.dataLockerProvider, recoverPasswordRepositoryProvider));
      this.updateProvider = DoubleCheck.provider(UpdateRecoverPasswordFactory.create(recoverPasswordModuleParam, authComponent.dataLockerProvider, recoverPasswordRepositoryProvider));
      this.validateProvider = DoubleCheck.provider(ValidateEmailRecoverPasswordFactory.create(recoverPasswordModuleParam, authComponent.dataLockerProvider, recoverPasswordRepositoryProvider));
      this.getInfoProvider = DoubleCheck.provider(GetRecoverPasswordInfoFactory.create(recoverPasswordModuleParam, authComponent.dataLockerProvider, recoverPasswordRepositoryProvider));
      // The only interactor here given remindPasswordProvider, alongside the shared repository.
      this.executeProvider = DoubleCheck.provider(ExecuteRecoverPasswordFactory.create(recoverPasswordModuleParam, authComponent.dataLockerProvider, recoverPasswordRepositoryProvider, authComponent.remindPasswordProvider));
      // The controller takes all five local interactors, the reducer, and the parent's navigator,
      // navigation action and resource provider.
      this.controllerProvider = DoubleCheck.provider(RecoverPasswordControllerFactory.create(recoverPasswordModuleParam, authComponent.controllerDependenciesProvider, authComponent.dispatcherProvider, reducerProvider, initProvider, updateProvider, validateProvider, getInfoProvider, authComponent.authNavigatorProvider, executeProvider, authComponent.navigationActionProvider, authComponent.resourceProvider));
      // Fully qualified because RecoverPasswordPresenterFactory is imported from the presentation
      // package under the same simple name. This module factory wraps the shared reducer.
      this.presenterFactoryProvider = DoubleCheck.provider(app.di.recoverpassword.RecoverPasswordPresenterFactory.create(recoverPasswordModuleParam, reducerProvider));
    }

    private RecoverPasswordFragment injectFragment(RecoverPasswordFragment instance) {
      RecoverPasswordFragmentMembersInjector.injectController(instance, controllerProvider.get());
      return instance;
    }

    @Override
    public RecoverPasswordPresenterFactory getPresenterFactory() {
      return presenterFactoryProvider.get();
    }

    @Override
    public void inject(RecoverPasswordFragment instance) {
      injectFragment(instance);
    }
  }

  /**
   * Per-screen graph for sign-in, with no repository of its own. The reducer is built from feature
   * flags and context, and the controller takes every social interactor from the parent. Two
   * sign-in subcomponents built from one parent therefore use the same scoped AuthWithVk,
   * AuthWithOk, AuthWithFb, AuthWithTinkoff and AuthWithMailRu.
   */
  private static final class SignInComponentImpl implements SignInComponent {
    Provider<SignInReducer> reducerProvider;

    Provider<SignInAnalytics> analyticsProvider;

    Provider<SignInController> controllerProvider;

    Provider<SignInPresenterFactory> presenterFactoryProvider;

    private final SignInComponentImpl signInComponent = this;

    private final AuthComponentImpl authComponent;

    SignInComponentImpl(AuthComponentImpl authComponentParam, SignInModule signInModuleParam) {
      this.authComponent = authComponentParam;
      initProviders(signInModuleParam);
    }

    private void initProviders(SignInModule signInModuleParam) {
      this.reducerProvider = DoubleCheck.provider(SignInReducerFactory.create(signInModuleParam, authComponent.featuringManagerProvider, authComponent.contextProvider));
      // Analytics are built by SignInStateFactory from the parent's event handler and are scoped
      // to this subcomponent.
      this.analyticsProvider = DoubleCheck.provider(SignInStateFactory.create(signInModuleParam, authComponent.eventHandlerProvider));
      // Draws eighteen providers, most of them from the parent. It does not receive
      // serverUrlResolverProvider, while the sign-up controller does.
      this.controllerProvider = DoubleCheck.provider(SignInControllerFactory.create(signInModuleParam, authComponent.controllerDependenciesProvider, authComponent.dispatcherProvider, reducerProvider, analyticsProvider, authComponent.navigationActionProvider, authComponent.authNavigatorProvider, authComponent.sessionLoaderProvider, authComponent.okAuthProvider, authComponent.fbAuthProvider, authComponent.authWithPlatformProvider, authComponent.vkAuthProvider, authComponent.socialAuthProvider, authComponent.restoreVerificationInfoProvider, authComponent.eventHandlerProvider, authComponent.tinkoffAuthProvider, authComponent.currentProfileProvider, authComponent.pushPermissionManagerProvider, authComponent.mailRuAuthProvider));
      // The sign-in presenter factory also takes resourceProvider. The presenter factories of the
      // other five screens receive only the reducer.
      this.presenterFactoryProvider = DoubleCheck.provider(app.auth.factories.SignInPresenterFactory.create(signInModuleParam, reducerProvider, authComponent.resourceProvider));
    }

    private SignInFragment injectFragment(SignInFragment instance) {
      SignInFragmentMembersInjector.injectController(instance, controllerProvider.get());
      // The auth callback is looked up from appComponent.getAuthPlatformState() at each injection
      // and checked for null. The sign-up fragment receives the same lookup.
      SignInFragmentMembersInjector.injectAuthCallback(instance, Preconditions.checkNotNullFromComponent(AuthComponentImpl.getComponent(authComponent).getAuthPlatformState()));
      return instance;
    }

    /**
     * Returns the scoped presenter factory built on the same reducer the controller uses.
     */
    @Override
    public SignInPresenterFactory getController() {
      return presenterFactoryProvider.get();
    }

    @Override
    public void inject(SignInFragment instance) {
      injectFragment(instance);
    }
  }

  /**
   * Per-screen graph for email sign-up. A single repository is shared by the reducer and the init,
   * update and upload interactors. Upload also takes the network SignUp and the session loader.
   */
  private static final class EmailSignUpComponentImpl implements EmailSignUpComponent {
    Provider<EmailSignUpRepository> emailSignUpRepositoryProvider;

    Provider<EmailSignUpReducer> reducerProvider;

    Provider<InitEmailSignUp> initProvider;

    Provider<UpdateEmailSignUp> updateProvider;

    Provider<UploadEmailSignUp> uploadProvider;

    Provider<EmailSignUpAnalytics> analyticsProvider;

    Provider<EmailSignUpController> controllerProvider;

    Provider<EmailSignUpPresenterFactory> presenterFactoryProvider;

    private final EmailSignUpComponentImpl emailSignUpComponent = this;

    private final AuthComponentImpl authComponent;

    EmailSignUpComponentImpl(AuthComponentImpl authComponentParam,
        EmailSignUpModule emailSignUpModuleParam) {
      this.authComponent = authComponentParam;
      initProviders(emailSignUpModuleParam);
    }

    private void initProviders(EmailSignUpModule emailSignUpModuleParam) {
      this.emailSignUpRepositoryProvider = DoubleCheck.provider(SignUpRepositoryFactory.create(emailSignUpModuleParam, authComponent.repositoryDelegateProvider));
      this.reducerProvider = DoubleCheck.provider(EmailSignUpReducerFactory.create(emailSignUpModuleParam, authComponent.dataLockerProvider, emailSignUpRepositoryProvider));
      this.initProvider = DoubleCheck.provider(InitEmailSignUpFactory.create(emailSignUpModuleParam, authComponent.dataLockerProvider, emailSignUpRepositoryProvider));
      this.updateProvider = DoubleCheck.provider(UpdateEmailSignUpFactory.create(emailSignUpModuleParam, authComponent.dataLockerProvider, emailSignUpRepositoryProvider));
      // The only interactor in this file given sessionLoaderProvider. Elsewhere that provider goes
      // to controllers.
      this.uploadProvider = DoubleCheck.provider(UploadEmailSignUpFactory.create(emailSignUpModuleParam, authComponent.dataLockerProvider, emailSignUpRepositoryProvider, authComponent.signUpProvider, authComponent.sessionLoaderProvider));
      this.analyticsProvider = DoubleCheck.provider(EmailSignUpAnalyticsFactory.create(emailSignUpModuleParam, authComponent.eventHandlerProvider));
      // The controller takes the parent's resource provider, navigation action, server URL
      // resolver, event handler, current profile and push permission, along with the local
      // reducer, analytics and interactors.
      this.controllerProvider = DoubleCheck.provider(EmailSignUpControllerFactory.create(emailSignUpModuleParam, authComponent.controllerDependenciesProvider, authComponent.dispatcherProvider, reducerProvider, initProvider, updateProvider, authComponent.authNavigatorProvider, uploadProvider, authComponent.resourceProvider, analyticsProvider, authComponent.navigationActionProvider, authComponent.serverUrlResolverProvider, authComponent.eventHandlerProvider, authComponent.currentProfileProvider, authComponent.pushPermissionManagerProvider));
      // The presenter factory comes from EmailSignUpViewModelFactory and is fed the same reducer
      // the controller holds.
      this.presenterFactoryProvider = DoubleCheck.provider(EmailSignUpViewModelFactory.create(emailSignUpModuleParam, reducerProvider));
    }

    private EmailSignUpFragment injectFragment(EmailSignUpFragment instance) {
      EmailSignUpFragmentMembersInjector.injectController(instance, controllerProvider.get());
      return instance;
    }

    /**
     * Scoped, so repeated calls return the same presenter factory for this subcomponent.
     */
    @Override
    public EmailSignUpPresenterFactory getViewFactory() {
      return presenterFactoryProvider.get();
    }

    @Override
    public void inject(EmailSignUpFragment instance) {
      injectFragment(instance);
    }
  }

  /**
   * Per-screen graph for sign-up, built like sign-in. The reducer comes from feature flags and
   * context and the analytics from the event handler. The controller draws all five social
   * interactors plus platform auth and the social auth provider from the parent.
   */
  private static final class SignUpComponentImpl implements SignUpComponent {
    Provider<SignUpReducer> reducerProvider;

    Provider<SignUpAnalyticsTracker> analyticsProvider;

    Provider<SignUpController> controllerProvider;

    Provider<SignUpPresenterFactory> presenterFactoryProvider;

    private final SignUpComponentImpl signUpComponent = this;

    private final AuthComponentImpl authComponent;

    SignUpComponentImpl(AuthComponentImpl authComponentParam, SignUpModule signUpModuleParam) {
      this.authComponent = authComponentParam;
      initProviders(signUpModuleParam);
    }

    private void initProviders(SignUpModule signUpModuleParam) {
      this.reducerProvider = DoubleCheck.provider(SignUpReducerFactory.create(signUpModuleParam, authComponent.featuringManagerProvider, authComponent.contextProvider));
      this.analyticsProvider = DoubleCheck.provider(SignUpAnalyticsFactory.create(signUpModuleParam, authComponent.eventHandlerProvider));
      // Nineteen providers. Compared with the sign-in controller it also receives
      // serverUrlResolverProvider.
      this.controllerProvider = DoubleCheck.provider(SignUpControllerFactory.create(signUpModuleParam, authComponent.controllerDependenciesProvider, authComponent.dispatcherProvider, reducerProvider, analyticsProvider, authComponent.navigationActionProvider, authComponent.sessionLoaderProvider, authComponent.authNavigatorProvider, authComponent.vkAuthProvider, authComponent.okAuthProvider, authComponent.fbAuthProvider, authComponent.socialAuthProvider, authComponent.authWithPlatformProvider, authComponent.restoreVerificationInfoProvider, authComponent.serverUrlResolverProvider, authComponent.eventHandlerProvider, authComponent.tinkoffAuthProvider, authComponent.currentProfileProvider, authComponent.pushPermissionManagerProvider, authComponent.mailRuAuthProvider));
      this.presenterFactoryProvider = DoubleCheck.provider(SignUpPresenterProviderFactory.create(signUpModuleParam, reducerProvider));
    }

    private SignUpFragment injectFragment(SignUpFragment instance) {
      SignUpFragmentMembersInjector.injectController(instance, controllerProvider.get());
      // Same non-null AuthPlatformState lookup as the sign-in fragment, repeated on each
      // injection.
      SignUpFragmentMembersInjector.injectAuthCallback(instance, Preconditions.checkNotNullFromComponent(AuthComponentImpl.getComponent(authComponent).getAuthPlatformState()));
      return instance;
    }

    @Override
    public SignUpPresenterFactory getPresenterFactory() {
      return presenterFactoryProvider.get();
    }

    @Override
    public void inject(SignUpFragment instance) {
      injectFragment(instance);
    }
  }

  /**
   * Each create call checks the module and builds a new WebSignInComponentImpl. Every call
   * therefore gets separate screen-level scoped objects while sharing the parent's.
   */
  private static final class WebSignInSubcomponentFactory implements WebSignInComponent.Factory {
    private final AuthComponentImpl authComponent;

    private WebSignInSubcomponentFactory(AuthComponentImpl authComponent) {
      this.authComponent = authComponent;
    }

    @Override
    public WebSignInComponent create(WebSignInModule module) {
      // A null module throws NullPointerException here, before any provider is assigned.
      Preconditions.checkNotNull(module);
      return new WebSignInComponentImpl(authComponent, module);
    }
  }

  /**
   * Builds a fresh AdditionalInfoSignUpComponentImpl per call, so its data and errors repositories
   * are never shared between calls.
   */
  private static final class AdditionalInfoSubcomponentFactory implements AdditionalInfoSignUpComponent.Factory {
    private final AuthComponentImpl authComponent;

    private AdditionalInfoSubcomponentFactory(AuthComponentImpl authComponent) {
      this.authComponent = authComponent;
    }

    @Override
    public AdditionalInfoSignUpComponent create(AdditionalInfoSignUpModule module) {
      Preconditions.checkNotNull(module);
      return new AdditionalInfoSignUpComponentImpl(authComponent, module);
    }
  }

  /**
   * Builds a fresh RecoverPasswordComponent per call, each with its own repository and reducer.
   */
  private static final class RecoverPasswordSubcomponentFactory implements RecoverPasswordSubcomponent.Factory {
    private final AuthComponentImpl authComponent;

    private RecoverPasswordSubcomponentFactory(AuthComponentImpl authComponent) {
      this.authComponent = authComponent;
    }

    @Override
    public RecoverPasswordSubcomponent create(RecoverPasswordModule module) {
      Preconditions.checkNotNull(module);
      return new RecoverPasswordComponent(authComponent, module);
    }
  }

  /**
   * Builds a fresh SignInComponentImpl per call. Only the reducer, analytics, controller and
   * presenter factory are new; the social interactors come from the parent.
   */
  private static final class SignInSubcomponentFactory implements SignInComponent.Factory {
    private final AuthComponentImpl authComponent;

    private SignInSubcomponentFactory(AuthComponentImpl authComponent) {
      this.authComponent = authComponent;
    }

    @Override
    public SignInComponent create(SignInModule module) {
      Preconditions.checkNotNull(module);
      return new SignInComponentImpl(authComponent, module);
    }
  }

  /**
   * Builds a fresh EmailSignUpComponentImpl per call, each with its own repository.
   */
  private static final class EmailSignUpSubcomponentFactory implements EmailSignUpComponent.EmailSignUpComponentFactory {
    private final AuthComponentImpl authComponent;

    private EmailSignUpSubcomponentFactory(AuthComponentImpl authComponent) {
      this.authComponent = authComponent;
    }

    @Override
    public EmailSignUpComponent create(EmailSignUpModule module) {
      Preconditions.checkNotNull(module);
      return new EmailSignUpComponentImpl(authComponent, module);
    }
  }

  /**
   * Builds a fresh SignUpComponentImpl per call, with new screen-level objects and the parent's
   * shared social interactors.
   */
  private static final class SignUpSubcomponentFactory implements SignUpComponent.ComponentFactory {
    private final AuthComponentImpl authComponent;

    private SignUpSubcomponentFactory(AuthComponentImpl authComponent) {
      this.authComponent = authComponent;
    }

    @Override
    public SignUpComponent create(SignUpModule module) {
      Preconditions.checkNotNull(module);
      return new SignUpComponentImpl(authComponent, module);
    }
  }
}
