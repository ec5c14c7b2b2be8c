/*
 * Dagger factory for WebAuthDisabledAccountController. It keeps the DisabledAccountModule and one
 * Provider for each of seven dependencies. On get() it resolves every provider and hands the
 * results to module.createController through the static provideController, which rejects a null
 * result. Field and parameter names do not match their types; for example, accountDependency holds
 * an InitialStateReducer. Wiring therefore has to follow the types and the fixed argument order,
 * not the names.
 */
package app.webauth.di;

import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation.WebAuthDisabledAccountController;
import com.zalmefen.network.interactors.userverification.DeclineVerification;
import com.zalmefen.network.interactors.userverification.RestoreVerification;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import profile.GetCurrentProfile;
import push.PushPermissionManager;
import app.reducer2.InitialStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAuthDisabledAccountControllerFactory implements Factory<WebAuthDisabledAccountController> {
  /**
   * The module whose createController builds the controller; the same instance serves every get().
   */
  private final DisabledAccountModule module;

  /**
   * Each Provider is asked for a value on every get(); whether that value is shared or new depends
   * on the provider.
   */
  private final Provider<BaseControllerDependencies> controllerDependency;

  private final Provider<InitialStateReducer> accountDependency;

  private final Provider<CachedThreadPoolDispatcher> osDependency;

  private final Provider<DeclineVerification> declineVerification;

  private final Provider<RestoreVerification> restoreVerification;

  private final Provider<GetCurrentProfile> verificationDependency;

  private final Provider<PushPermissionManager> analyticsDependency;

  /**
   * Private, so instances come only from create, which takes its arguments in this same order.
   */
  private WebAuthDisabledAccountControllerFactory(DisabledAccountModule module,
      Provider<BaseControllerDependencies> controllerDependency,
      Provider<InitialStateReducer> accountDependency,
      Provider<CachedThreadPoolDispatcher> osDependency,
      Provider<DeclineVerification> declineVerification,
      Provider<RestoreVerification> restoreVerification,
      Provider<GetCurrentProfile> verificationDependency,
      Provider<PushPermissionManager> analyticsDependency) {
    this.module = module;
    this.controllerDependency = controllerDependency;
    this.accountDependency = accountDependency;
    this.osDependency = osDependency;
    this.declineVerification = declineVerification;
    this.restoreVerification = restoreVerification;
    this.verificationDependency = verificationDependency;
    this.analyticsDependency = analyticsDependency;
  }

  /**
   * Stores the module and providers; nothing is resolved until get() is called.
   */
  public static WebAuthDisabledAccountControllerFactory create(DisabledAccountModule module,
      Provider<BaseControllerDependencies> controllerDependency,
      Provider<InitialStateReducer> accountDependency,
      Provider<CachedThreadPoolDispatcher> osDependency,
      Provider<DeclineVerification> declineVerification,
      Provider<RestoreVerification> restoreVerification,
      Provider<GetCurrentProfile> verificationDependency,
      Provider<PushPermissionManager> analyticsDependency) {
    return new WebAuthDisabledAccountControllerFactory(module, controllerDependency, accountDependency, osDependency, declineVerification, restoreVerification, verificationDependency, analyticsDependency);
  }

  /**
   * Static, so callers already holding concrete dependencies can build the controller without
   * providers. Arguments are forwarded to createController in exactly this order.
   */
  public static WebAuthDisabledAccountController provideController(DisabledAccountModule module,
      BaseControllerDependencies controllerDependency, InitialStateReducer accountDependency,
      CachedThreadPoolDispatcher osDependency, DeclineVerification declineVerification,
      RestoreVerification restoreVerification, GetCurrentProfile verificationDependency,
      PushPermissionManager analyticsDependency) {
    // checkNotNullFromProvides throws NullPointerException if createController returns null, so
    // callers never receive a null controller.
    return Preconditions.checkNotNullFromProvides(module.createController(controllerDependency, accountDependency, osDependency, declineVerification, restoreVerification, verificationDependency, analyticsDependency));
  }

  @Override
  public WebAuthDisabledAccountController get() {
    // All seven providers are resolved on every call, in field order, and one controller is then
    // built from them.
    return provideController(module, controllerDependency.get(), accountDependency.get(), osDependency.get(), declineVerification.get(), restoreVerification.get(), verificationDependency.get(), analyticsDependency.get());
  }
}
