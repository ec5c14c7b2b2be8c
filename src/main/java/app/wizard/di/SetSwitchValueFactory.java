/*
 * Supplies SetSwitchValue from provideSetSwitchValue on an IxsaRaStepModule, given a DataLocker,
 * an IxsaRaRepository and an IxsaRaErrorsRepository resolved from providers. It follows the same
 * three-provider shape as the single-select factory. The create method captures the inputs, and
 * every get() resolves them and routes them through the static proxy, whose null check guards the
 * result.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetSwitchValue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetSwitchValueFactory implements Factory<SetSwitchValue> {
  private final IxsaRaStepModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  /**
   * Provider of IxsaRaErrorsRepository, handed to the module as its stateRepository parameter.
   */
  private final Provider<IxsaRaErrorsRepository> stateRepositoryProvider;

  private SetSwitchValueFactory(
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
  public SetSwitchValue get() {
    // Nothing is kept between calls, so each get() resolves all three providers and calls the
    // module once more.
    return proxyProvideSetSwitchValue(module, dataLockerProvider.get(), repositoryProvider.get(),
        stateRepositoryProvider.get());
  }

  public static SetSwitchValueFactory create(
      IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider,
      Provider<IxsaRaErrorsRepository> stateRepositoryProvider) {
    // The constructor is private, so this is the only construction path; arguments are stored
    // unchecked.
    return new SetSwitchValueFactory(module, dataLockerProvider, repositoryProvider, stateRepositoryProvider);
  }

  /**
   * Проксирует вызов соответствующего метода модуля.
   */
  public static SetSwitchValue proxyProvideSetSwitchValue(IxsaRaStepModule instance,
      DataLocker dataLocker, IxsaRaRepository repository,
      IxsaRaErrorsRepository stateRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSetSwitchValue(dataLocker, repository, stateRepository));
  }
}
