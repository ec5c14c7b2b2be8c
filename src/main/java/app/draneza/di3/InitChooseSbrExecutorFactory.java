/*
 * Builds an InitChooseSbrExecutor from a DataLocker, the ChooseSbrExecutorRepository and a
 * ChooseSbrExecutorGateway. It takes the gateway type that ChooseSbrExecutorGatewayFactory builds,
 * so asking it for an object may trigger a gateway build if that provider creates one on demand.
 */
package app.draneza.di3;

import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.InitChooseSbrExecutor;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import sbrexecutor.ChooseSbrExecutorGateway;
import sbrexecutor.ChooseSbrExecutorRepository;

public final class InitChooseSbrExecutorFactory implements Factory<InitChooseSbrExecutor> {
  private final ChooseSbrExecutorComponentParams module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<ChooseSbrExecutorRepository> repositoryProvider;

  private final Provider<ChooseSbrExecutorGateway> gatewayProvider;

  private InitChooseSbrExecutorFactory(ChooseSbrExecutorComponentParams module,
      Provider<DataLocker> lockerProvider,
      Provider<ChooseSbrExecutorRepository> repositoryProvider,
      Provider<ChooseSbrExecutorGateway> gatewayProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public InitChooseSbrExecutor get() {
    // Locker, repository, then gateway are read in that order on each call. The module's result is
    // returned unless it is null, which throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideInitChooseSbrExecutor(lockerProvider.get(), repositoryProvider.get(), gatewayProvider.get()));
  }

  /**
   * Only stores the providers.
   */
  public static InitChooseSbrExecutorFactory create(ChooseSbrExecutorComponentParams module,
      Provider<DataLocker> lockerProvider,
      Provider<ChooseSbrExecutorRepository> repositoryProvider,
      Provider<ChooseSbrExecutorGateway> gatewayProvider) {
    return new InitChooseSbrExecutorFactory(module, lockerProvider, repositoryProvider, gatewayProvider);
  }

  /**
   * Takes the three objects directly and calls the same module method, with the same null check.
   */
  public static InitChooseSbrExecutor proxyProvide(ChooseSbrExecutorComponentParams instance,
      DataLocker locker, ChooseSbrExecutorRepository repository,
      ChooseSbrExecutorGateway gateway) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitChooseSbrExecutor(locker, repository, gateway));
  }
}
