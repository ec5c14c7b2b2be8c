/*
 * Supplies SetSbr objects to Dagger by handing a DataLocker, an IxsaRaRepository and an
 * IxsaRaErrorsRepository to IxsaRaModule.provideSetSbr. create records the module and the three
 * providers. Each get resolves those providers and funnels the values through the static provide
 * method, which is the only place a null module result is checked.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSbr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetSbrFactory implements Factory<SetSbr> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private final Provider<IxsaRaErrorsRepository> errorsRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private SetSbrFactory(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider, Provider<IxsaRaErrorsRepository> errorsRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorsRepositoryProvider = errorsRepositoryProvider;
  }

  public static SetSbrFactory create(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider, Provider<IxsaRaErrorsRepository> errorsRepositoryProvider) {
    return new SetSbrFactory(module, dataLockerProvider, repositoryProvider, errorsRepositoryProvider);
  }

  /**
   * Passes locker, repository and errors repository in the order module.provideSetSbr takes them;
   * a null result raises NullPointerException.
   */
  public static SetSbr provideSetSbr(IxsaRaModule module, DataLocker dataLocker, IxsaRaRepository repository, IxsaRaErrorsRepository errorsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideSetSbr(dataLocker, repository, errorsRepository));
  }

  @Override
  public SetSbr get() {
    // The providers are queried on every call, starting with DataLocker, and the SetSbr returned
    // is whatever the module produces for those values.
    return provideSetSbr(this.module, this.dataLockerProvider.get(),
            this.repositoryProvider.get(),
            this.errorsRepositoryProvider.get());
  }
}
