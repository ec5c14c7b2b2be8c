/*
 * Supplies SetSwitchValue objects to Dagger by passing a DataLocker, an IxsaRaRepository and an
 * IxsaRaErrorsRepository to IxsaRaModule.provideSetSwitchValue. The module and three providers are
 * stored by create and never replaced. get resolves the providers on each call and sends them
 * through the static provide method, which turns a null module result into an exception.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSwitchValue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetSwitchValueFactory implements Factory<SetSwitchValue> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private final Provider<IxsaRaErrorsRepository> errorsRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private SetSwitchValueFactory(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider, Provider<IxsaRaErrorsRepository> errorsRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorsRepositoryProvider = errorsRepositoryProvider;
  }

  public static SetSwitchValueFactory create(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider, Provider<IxsaRaErrorsRepository> errorsRepositoryProvider) {
    return new SetSwitchValueFactory(module, dataLockerProvider, repositoryProvider, errorsRepositoryProvider);
  }

  /**
   * The argument order matches module.provideSetSwitchValue; a null return throws
   * NullPointerException instead of being passed on.
   */
  public static SetSwitchValue provideSetSwitchValue(IxsaRaModule module, DataLocker dataLocker, IxsaRaRepository repository, IxsaRaErrorsRepository errorsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideSetSwitchValue(dataLocker, repository, errorsRepository));
  }

  @Override
  public SetSwitchValue get() {
    // Every call reads the DataLocker, repository and errors repository providers in that order
    // and asks the module again, so no SetSwitchValue is reused by this factory.
    return provideSetSwitchValue(this.module, this.dataLockerProvider.get(),
            this.repositoryProvider.get(),
            this.errorsRepositoryProvider.get());
  }
}
