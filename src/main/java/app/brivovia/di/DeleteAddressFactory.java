/*
 * Supplies DeleteAddress objects to Dagger through IxsaRaModule.provideDeleteAddress, using a
 * DataLocker and an IxsaRaRepository taken from stored providers. Construction only records the
 * module and the providers. Dependencies are resolved only when get runs, and the static provide
 * method is the single place where a null from the module is turned into an exception.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.DeleteAddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeleteAddressFactory implements Factory<DeleteAddress> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private DeleteAddressFactory(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static DeleteAddressFactory create(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider) {
    return new DeleteAddressFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * A null return from module.provideDeleteAddress becomes a NullPointerException here.
   */
  public static DeleteAddress provideDeleteAddress(IxsaRaModule module, DataLocker dataLocker, IxsaRaRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideDeleteAddress(dataLocker, repository));
  }

  @Override
  public DeleteAddress get() {
    // Both providers are resolved on each call, DataLocker first, and no DeleteAddress is kept
    // between calls.
    return provideDeleteAddress(this.module, this.dataLockerProvider.get(),
            this.repositoryProvider.get());
  }
}
