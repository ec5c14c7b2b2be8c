/*
 * Supplies RemoveImageFromStorage objects to Dagger by passing a DataLocker and an
 * IxsaRaRepository to IxsaRaModule.provideRemoveImageFromStorage. The factory holds the module and
 * two providers set once by create. On each get it pulls fresh values from both providers and
 * sends them through the static provide method, which stops a null module result from reaching
 * callers.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.RemoveImageFromStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RemoveImageFromStorageFactory implements Factory<RemoveImageFromStorage> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private RemoveImageFromStorageFactory(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static RemoveImageFromStorageFactory create(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider) {
    return new RemoveImageFromStorageFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * Also usable directly by code that already holds the three inputs; checkNotNullFromProvides
   * throws NullPointerException when the module returns null.
   */
  public static RemoveImageFromStorage provideRemoveImageFromStorage(IxsaRaModule module, DataLocker dataLocker, IxsaRaRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideRemoveImageFromStorage(dataLocker, repository));
  }

  @Override
  public RemoveImageFromStorage get() {
    // The DataLocker provider is read before the repository provider, and the module method runs
    // once per call.
    return provideRemoveImageFromStorage(this.module, this.dataLockerProvider.get(),
            this.repositoryProvider.get());
  }
}
