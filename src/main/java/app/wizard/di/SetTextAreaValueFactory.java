/*
 * Supplies SetTextAreaValue by calling provideSetTextAreaValue on an IxsaRaStepModule with a
 * DataLocker, an IxsaRaRepository and an IxsaRaErrorsRepository. The create method stores the
 * module and three providers. Each get() resolves them in argument order and calls the static
 * proxy, which can also be used directly with ready instances and rejects a null module result.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetTextAreaValue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetTextAreaValueFactory implements Factory<SetTextAreaValue> {
  private final IxsaRaStepModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  /**
   * Holds IxsaRaErrorsRepository values, which the module receives as stateRepository.
   */
  private final Provider<IxsaRaErrorsRepository> stateRepositoryProvider;

  private SetTextAreaValueFactory(
      IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider,
      Provider<IxsaRaErrorsRepository> stateRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
  }

  @Override
  public SetTextAreaValue get() {
    // Each call resolves every provider afresh, so the module always receives the providers'
    // current values.
    return proxyProvideSetTextAreaValue(module, dataLockerProvider.get(), repositoryProvider.get(),
        stateRepositoryProvider.get());
  }

  public static SetTextAreaValueFactory create(
      IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider,
      Provider<IxsaRaErrorsRepository> stateRepositoryProvider) {
    return new SetTextAreaValueFactory(module, dataLockerProvider, repositoryProvider, stateRepositoryProvider);
  }

  /**
   * Проксирует вызов соответствующего метода модуля.
   */
  public static SetTextAreaValue proxyProvideSetTextAreaValue(IxsaRaStepModule instance,
      DataLocker dataLocker, IxsaRaRepository repository,
      IxsaRaErrorsRepository stateRepository) {
    // A null from provideSetTextAreaValue becomes a NullPointerException rather than a null
    // binding.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSetTextAreaValue(dataLocker, repository, stateRepository));
  }
}
