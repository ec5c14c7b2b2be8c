/*
 * Supplies SetSingleSelectValue objects to Dagger by passing a DataLocker, an IxsaRaRepository and
 * an IxsaRaErrorsRepository to IxsaRaModule.provideSetSingleSelectValue. create fixes the module
 * and three providers for the factory's lifetime. get reads each provider at call time and goes
 * through the static provide method, so both entry points share the same null check on the module
 * result.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSingleSelectValue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetSingleSelectValueFactory implements Factory<SetSingleSelectValue> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private final Provider<IxsaRaErrorsRepository> errorsRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private SetSingleSelectValueFactory(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider, Provider<IxsaRaErrorsRepository> errorsRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorsRepositoryProvider = errorsRepositoryProvider;
  }

  public static SetSingleSelectValueFactory create(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider, Provider<IxsaRaErrorsRepository> errorsRepositoryProvider) {
    return new SetSingleSelectValueFactory(module, dataLockerProvider, repositoryProvider, errorsRepositoryProvider);
  }

  /**
   * Static entry for callers that already hold the three values; if the module returns null,
   * checkNotNullFromProvides throws NullPointerException.
   */
  public static SetSingleSelectValue provideSetSingleSelectValue(IxsaRaModule module, DataLocker dataLocker, IxsaRaRepository repository, IxsaRaErrorsRepository errorsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideSetSingleSelectValue(dataLocker, repository, errorsRepository));
  }

  @Override
  public SetSingleSelectValue get() {
    // The three providers are read in argument order, DataLocker first, and the module method runs
    // again on every call.
    return provideSetSingleSelectValue(this.module, this.dataLockerProvider.get(),
            this.repositoryProvider.get(),
            this.errorsRepositoryProvider.get());
  }
}
