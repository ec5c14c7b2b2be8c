/*
 * Builds the disabled-account controller on demand. The factory stores the module and seven
 * providers, and each get resolves all seven and passes them, in that order, to the module's
 * createController. The static newInstance does the same for callers that already hold the values,
 * and rejects a null result from the module with a NullPointerException. Nothing is cached here;
 * caching happens only when a caller wraps this factory, as the component does with DoubleCheck.
 */
package app.disabledaccount.di;

import push.PushPermissionManager;
import profile.GetCurrentProfile;
import com.zalmefen.authImpl.authentication.pages.disabledAccount.presentation.DisabledAccountController;
import com.zalmefen.network.interactors.userverification.DeclineVerification;
import com.zalmefen.network.interactors.userverification.RestoreVerification;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import disabledAccount.presentation.DisabledAccountReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DisabledAccountControllerFactory implements Factory<DisabledAccountController> {
  private final DisabledAccountModule module;

  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<DisabledAccountReducer> interactorProvider;

  private final Provider<RestoreVerification> restoreVerificationProvider;

  private final Provider<DeclineVerification> declineVerificationProvider;

  private final Provider<GetCurrentProfile> verificationProvider;

  private final Provider<PushPermissionManager> errorProvider;

  /**
   * Private, so instances come only from create. The references are stored without checks, so a
   * null provider surfaces only when get is called.
   */
  private DisabledAccountControllerFactory(DisabledAccountModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<DisabledAccountReducer> interactorProvider,
      Provider<RestoreVerification> restoreVerificationProvider,
      Provider<DeclineVerification> declineVerificationProvider,
      Provider<GetCurrentProfile> verificationProvider,
      Provider<PushPermissionManager> errorProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.osProvider = osProvider;
    this.interactorProvider = interactorProvider;
    this.restoreVerificationProvider = restoreVerificationProvider;
    this.declineVerificationProvider = declineVerificationProvider;
    this.verificationProvider = verificationProvider;
    this.errorProvider = errorProvider;
  }

  public static DisabledAccountControllerFactory create(DisabledAccountModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<DisabledAccountReducer> interactorProvider,
      Provider<RestoreVerification> restoreVerificationProvider,
      Provider<DeclineVerification> declineVerificationProvider,
      Provider<GetCurrentProfile> verificationProvider,
      Provider<PushPermissionManager> errorProvider) {
    return new DisabledAccountControllerFactory(module, controllerProvider, osProvider, interactorProvider, restoreVerificationProvider, declineVerificationProvider, verificationProvider, errorProvider);
  }

  public static DisabledAccountController newInstance(DisabledAccountModule module,
      BaseControllerDependencies controller, CachedThreadPoolDispatcher os,
      DisabledAccountReducer interactor, RestoreVerification restoreVerification,
      DeclineVerification declineVerification, GetCurrentProfile verification,
      PushPermissionManager error) {
    // All seven parameter types differ, so the compiler rejects a reordered argument. A null
    // module throws a NullPointerException on this call.
    return Preconditions.checkNotNullFromProvides(module.createController(controller, os, interactor, restoreVerification, declineVerification, verification, error));
  }

  @Override
  public DisabledAccountController get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // and if one throws, the ones after it are never called. Every get calls the module's
    // createController again.
    return newInstance(module, controllerProvider.get(), osProvider.get(), interactorProvider.get(), restoreVerificationProvider.get(), declineVerificationProvider.get(), verificationProvider.get(), errorProvider.get());
  }
}
