/*
 * Builds a ChangeChooseSbrExecutor from a DataLocker and a ChooseSbrExecutorRepository by handing
 * both to the module's provideChangeChooseSbrExecutor. Nothing is cached, so each get() yields
 * whatever the module returns for fresh provider values.
 */
package app.draneza.di3;

import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.ChangeChooseSbrExecutor;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import sbrexecutor.ChooseSbrExecutorRepository;

public final class ChangeChooseSbrExecutorFactory implements Factory<ChangeChooseSbrExecutor> {
  private final ChooseSbrExecutorComponentParams module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<ChooseSbrExecutorRepository> stateStoreProvider;

  private ChangeChooseSbrExecutorFactory(ChooseSbrExecutorComponentParams module,
      Provider<DataLocker> lockerProvider, Provider<ChooseSbrExecutorRepository> stateStoreProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.stateStoreProvider = stateStoreProvider;
  }

  @Override
  public ChangeChooseSbrExecutor get() {
    // The locker is requested before the repository. If the module returns null, the call throws a
    // NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(module.provideChangeChooseSbrExecutor(lockerProvider.get(), stateStoreProvider.get()));
  }

  /**
   * Only records its inputs.
   */
  public static ChangeChooseSbrExecutorFactory create(ChooseSbrExecutorComponentParams module,
      Provider<DataLocker> lockerProvider, Provider<ChooseSbrExecutorRepository> stateStoreProvider) {
    return new ChangeChooseSbrExecutorFactory(module, lockerProvider, stateStoreProvider);
  }

  /**
   * Same module call as get() for callers already holding the objects, with no providers involved.
   */
  public static ChangeChooseSbrExecutor proxyProvide(ChooseSbrExecutorComponentParams instance, DataLocker locker,
      ChooseSbrExecutorRepository stateStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangeChooseSbrExecutor(locker, stateStore));
  }
}
