/*
 * Assembles the email sign-up EmailSignUpController from fourteen dependencies by passing them, in
 * one fixed order, to the module's provideController method. create() stores the module and one
 * Provider per dependency. get() resolves every Provider and calls the static
 * provideEmailSignUpController, which makes the module call and applies the null check. The
 * factory keeps no built controller, so each get() reaches the module again; whether that yields a
 * new controller depends on the module and the Providers' own scoping.
 */
package app.auth.emailsignup;

import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.EmailSignUpReducer;
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.InitEmailSignUp;
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.UpdateEmailSignUp;
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.UploadEmailSignUp;
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.EmailSignUpAnalytics;
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.EmailSignUpController;
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.navigationMenu.NavigationAction;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import analytics.core.EventHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;
import push.PushPermissionManager;
import profile.GetCurrentProfile;

public final class EmailSignUpControllerFactory implements Factory<EmailSignUpController> {
  /**
   * Held as the object itself rather than behind a Provider, so one module instance serves every
   * get() call.
   */
  private final EmailSignUpModule module;

  private final Provider<BaseControllerDependencies> presentationController;

  private final Provider<CachedThreadPoolDispatcher> osServices;

  /**
   * EmailSignUpReducer is also the input of EmailSignUpViewModelFactory; this factory and that one
   * each resolve it from their own Provider.
   */
  private final Provider<EmailSignUpReducer> reducer;

  private final Provider<InitEmailSignUp> initInteractor;

  private final Provider<UpdateEmailSignUp> updateInteractor;

  private final Provider<AuthNavigator> authPresenter;

  private final Provider<UploadEmailSignUp> uploadInteractor;

  private final Provider<ResourceProvider> featureRouter;

  /**
   * Supplies the EmailSignUpAnalytics, the type EmailSignUpAnalyticsFactory in this package builds
   * from an EventHandler.
   */
  private final Provider<EmailSignUpAnalytics> presenter;

  private final Provider<NavigationAction> navigationAction;

  private final Provider<ServerUrlResolver> urlResolver;

  private final Provider<EventHandler> eventTracker;

  private final Provider<GetCurrentProfile> resourceProvider;

  private final Provider<PushPermissionManager> errorHandler;

  /**
   * Private, so instances come only from create(); it stores Providers without calling them, so no
   * dependency is built until get().
   */
  private EmailSignUpControllerFactory(
      EmailSignUpModule module, Provider<BaseControllerDependencies> presentationController, Provider<CachedThreadPoolDispatcher> osServices, Provider<EmailSignUpReducer> reducer, Provider<InitEmailSignUp> initInteractor, Provider<UpdateEmailSignUp> updateInteractor, Provider<AuthNavigator> authPresenter,
      Provider<UploadEmailSignUp> uploadInteractor, Provider<ResourceProvider> featureRouter,
      Provider<EmailSignUpAnalytics> presenter, Provider<NavigationAction> navigationAction,
      Provider<ServerUrlResolver> urlResolver, Provider<EventHandler> eventTracker,
      Provider<GetCurrentProfile> resourceProvider, Provider<PushPermissionManager> errorHandler) {
    this.module = module;
    this.presentationController = presentationController;
    this.osServices = osServices;
    this.reducer = reducer;
    this.initInteractor = initInteractor;
    this.updateInteractor = updateInteractor;
    this.authPresenter = authPresenter;
    this.uploadInteractor = uploadInteractor;
    this.featureRouter = featureRouter;
    this.presenter = presenter;
    this.navigationAction = navigationAction;
    this.urlResolver = urlResolver;
    this.eventTracker = eventTracker;
    this.resourceProvider = resourceProvider;
    this.errorHandler = errorHandler;
  }

  /**
   * Takes the same fifteen arguments in the same order as the constructor and forwards them
   * unchanged.
   */
  public static EmailSignUpControllerFactory create(
      EmailSignUpModule module, Provider<BaseControllerDependencies> presentationController, Provider<CachedThreadPoolDispatcher> osServices, Provider<EmailSignUpReducer> reducer, Provider<InitEmailSignUp> initInteractor, Provider<UpdateEmailSignUp> updateInteractor, Provider<AuthNavigator> authPresenter,
      Provider<UploadEmailSignUp> uploadInteractor, Provider<ResourceProvider> featureRouter,
      Provider<EmailSignUpAnalytics> presenter, Provider<NavigationAction> navigationAction,
      Provider<ServerUrlResolver> urlResolver, Provider<EventHandler> eventTracker,
      Provider<GetCurrentProfile> resourceProvider, Provider<PushPermissionManager> errorHandler) {
    return new EmailSignUpControllerFactory(module, presentationController, osServices, reducer, initInteractor, updateInteractor, authPresenter, uploadInteractor, featureRouter, presenter, 
    navigationAction, urlResolver, eventTracker, resourceProvider, errorHandler);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the controller without Providers.
   * Every parameter has a distinct type, so get() cannot pass two of them in swapped positions
   * without a compile error.
   */
  public static EmailSignUpController provideEmailSignUpController(
      EmailSignUpModule instance, BaseControllerDependencies presentationController, CachedThreadPoolDispatcher osServices, EmailSignUpReducer reducer, InitEmailSignUp initInteractor, UpdateEmailSignUp updateInteractor, AuthNavigator authPresenter,
      UploadEmailSignUp uploadInteractor, ResourceProvider featureRouter,
      EmailSignUpAnalytics presenter, NavigationAction navigationAction,
      ServerUrlResolver urlResolver, EventHandler eventTracker, GetCurrentProfile resourceProvider,
      PushPermissionManager errorHandler) {
    // If provideController returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideController(presentationController, osServices, reducer, initInteractor, updateInteractor, authPresenter, uploadInteractor, featureRouter, presenter, navigationAction, urlResolver, eventTracker, resourceProvider, errorHandler));
  }

  @Override
  public EmailSignUpController get() {
    // Java evaluates these arguments left to right, so the Providers are called in parameter
    // order; if one throws, the later ones are never called and the module method is not reached.
    return provideEmailSignUpController(module, presentationController.get(), osServices.get(), reducer.get(), initInteractor.get(), updateInteractor.get(), authPresenter.get(), uploadInteractor.get(), featureRouter.get(), presenter.get(), 
        navigationAction.get(), urlResolver.get(), eventTracker.get(), resourceProvider.get(), errorHandler.get());
  }
}
