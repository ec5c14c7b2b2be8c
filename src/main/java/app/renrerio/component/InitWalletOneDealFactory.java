/*
 * Builds InitWalletOneDeal through AutoModule.initWalletOneDeal. create() only stores the module
 * and provider; the SuspendRequest is pulled from its provider when get() runs, then passed to
 * newInstance.
 */
package app.renrerio.component;

import app.network.request.SuspendRequest;

import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.interactors.InitWalletOneDeal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitWalletOneDealFactory implements Factory<InitWalletOneDeal> {
  private final AutoModule module;

  private final Provider<SuspendRequest> suspendRequestProvider;

  private InitWalletOneDealFactory(AutoModule module,
      Provider<SuspendRequest> suspendRequestProvider) {
    this.module = module;
    this.suspendRequestProvider = suspendRequestProvider;
  }

  @Override
  public InitWalletOneDeal get() {
    return newInstance(module, suspendRequestProvider.get());
  }

  public static InitWalletOneDealFactory create(AutoModule module,
      Provider<SuspendRequest> suspendRequestProvider) {
    return new InitWalletOneDealFactory(module, suspendRequestProvider);
  }

  public static InitWalletOneDeal newInstance(AutoModule instance, SuspendRequest request) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null interactor.
    return Preconditions.checkNotNullFromProvides(instance.initWalletOneDeal(request));
  }
}
