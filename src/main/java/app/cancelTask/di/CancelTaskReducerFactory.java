/*
 * Supplies a CancelTaskReducer from CancelTaskModule.provideCancelTaskReducer, given a DataLocker
 * and a CancelTaskRepository. create keeps the two providers unresolved. get calls each provider
 * once, data locker first, then passes both values with the module to the static proxy, whose
 * result goes through Preconditions.e before it is returned.
 */
package app.cancelTask.di;

import app.tasks.repository.CancelTaskRepository;
import com.zalmefen.cancelTaskImpl.interactors.CancelTaskReducer;
import com.zalmefen.data.repositories.DataLocker;
import app.cancelTask.di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CancelTaskReducerFactory implements Factory<CancelTaskReducer> {
  private final CancelTaskModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CancelTaskRepository> repositoryProvider;

  private CancelTaskReducerFactory(CancelTaskModule module, Provider<DataLocker> dataLockerProvider,
      Provider<CancelTaskRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelTaskReducer get() {
    // No value is stored between calls, so each get asks both providers and the module again.
    return proxyProvideCancelTaskReducer(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static CancelTaskReducerFactory create(CancelTaskModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CancelTaskRepository> repositoryProvider) {
    return new CancelTaskReducerFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static CancelTaskReducer proxyProvideCancelTaskReducer(CancelTaskModule instance,
      DataLocker dataLocker, CancelTaskRepository repository) {
    // The proxy needs no factory instance and can be called directly with ready values.
    return Preconditions.e(instance.provideCancelTaskReducer(dataLocker, repository));
  }
}
