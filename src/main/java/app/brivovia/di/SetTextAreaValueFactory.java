/*
 * Supplies SetTextAreaValue objects to Dagger through IxsaRaModule.provideSetTextAreaValue, which
 * is given a DataLocker, an IxsaRaRepository and an IxsaRaErrorsRepository. create keeps the
 * module and three providers. get pulls a value from each provider on demand and routes them
 * through the static provide method, where a null result from the module is refused.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetTextAreaValue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetTextAreaValueFactory implements Factory<SetTextAreaValue> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private final Provider<IxsaRaErrorsRepository> errorsRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private SetTextAreaValueFactory(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider, Provider<IxsaRaErrorsRepository> errorsRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorsRepositoryProvider = errorsRepositoryProvider;
  }

  public static SetTextAreaValueFactory create(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider, Provider<IxsaRaErrorsRepository> errorsRepositoryProvider) {
    return new SetTextAreaValueFactory(module, dataLockerProvider, repositoryProvider, errorsRepositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when module.provideSetTextAreaValue
   * returns null, so callers of this method or of get never see null.
   */
  public static SetTextAreaValue provideSetTextAreaValue(IxsaRaModule module, DataLocker dataLocker, IxsaRaRepository repository, IxsaRaErrorsRepository errorsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideSetTextAreaValue(dataLocker, repository, errorsRepository));
  }

  @Override
  public SetTextAreaValue get() {
    // The DataLocker, repository and errors repository providers are resolved left to right on
    // every call, and the module builds the result anew each time.
    return provideSetTextAreaValue(this.module, this.dataLockerProvider.get(),
            this.repositoryProvider.get(),
            this.errorsRepositoryProvider.get());
  }
}
