/*
 * Supplies AddImageToStorage objects to Dagger by passing a DataLocker and an IxsaRaRepository to
 * IxsaRaModule.provideAddImageToStorage. create stores the module and both providers, get resolves
 * the providers when it is called, and both routes end in the static provide method, where a null
 * result is rejected.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.AddImageToStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AddImageToStorageFactory implements Factory<AddImageToStorage> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private AddImageToStorageFactory(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static AddImageToStorageFactory create(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider) {
    return new AddImageToStorageFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null instead of
   * handing null on to the caller.
   */
  public static AddImageToStorage provideAddImageToStorage(IxsaRaModule module, DataLocker dataLocker, IxsaRaRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideAddImageToStorage(dataLocker, repository));
  }

  @Override
  public AddImageToStorage get() {
    // Arguments are evaluated left to right, so the DataLocker provider is read before the
    // repository provider; nothing is kept between calls, and each get runs the module method
    // again.
    return provideAddImageToStorage(this.module, this.dataLockerProvider.get(),
            this.repositoryProvider.get());
  }
}
