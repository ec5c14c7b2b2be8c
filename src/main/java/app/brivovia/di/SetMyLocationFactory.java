/*
 * Supplies SetMyLocation objects to Dagger by handing a DataLocker, an IxsaRaRepository and an
 * IxsaRaErrorsRepository to IxsaRaModule.provideSetMyLocation. create stores the module and three
 * providers. get resolves all three in argument order and passes them to the static provide
 * method, the shared point where a null module result is rejected.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetMyLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds SetMyLocation through IxsaRaModule. No instance is cached here, so every
 * get() call asks the module again.
 */
public final class SetMyLocationFactory implements Factory<SetMyLocation> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  /**
   * Third input, added beside the two used by the image and address factories; it goes to the
   * module as the last argument.
   */
  private final Provider<IxsaRaErrorsRepository> errorsRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private SetMyLocationFactory(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider, Provider<IxsaRaErrorsRepository> errorsRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorsRepositoryProvider = errorsRepositoryProvider;
  }

  public static SetMyLocationFactory create(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider, Provider<IxsaRaErrorsRepository> errorsRepositoryProvider) {
    return new SetMyLocationFactory(module, dataLockerProvider, repositoryProvider, errorsRepositoryProvider);
  }

  /**
   * Argument order must match module.provideSetMyLocation: locker, repository, errors repository.
   * A null result throws NullPointerException.
   */
  public static SetMyLocation provideSetMyLocation(IxsaRaModule module, DataLocker dataLocker, IxsaRaRepository repository, IxsaRaErrorsRepository errorsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideSetMyLocation(dataLocker, repository, errorsRepository));
  }

  @Override
  public SetMyLocation get() {
    // Providers are read left to right (DataLocker, repository, errors repository) on every call,
    // so each SetMyLocation receives whatever the providers return at that time.
    return provideSetMyLocation(this.module, this.dataLockerProvider.get(),
            this.repositoryProvider.get(),
            this.errorsRepositoryProvider.get());
  }
}
