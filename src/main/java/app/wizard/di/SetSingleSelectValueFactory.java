/*
 * Supplies SetSingleSelectValue by calling provideSetSingleSelectValue on an IxsaRaStepModule with
 * a DataLocker, an IxsaRaRepository and an IxsaRaErrorsRepository. Unlike the read-only getters,
 * it also takes the errors repository. The create method stores the module and three providers.
 * Each get() resolves all three anew and passes them through the static proxy, which refuses a
 * null result.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetSingleSelectValue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetSingleSelectValueFactory implements Factory<SetSingleSelectValue> {
  private final IxsaRaStepModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  /**
   * Holds IxsaRaErrorsRepository values; the name says state, but the type is the errors
   * repository, passed as the module's stateRepository argument.
   */
  private final Provider<IxsaRaErrorsRepository> stateRepositoryProvider;

  private SetSingleSelectValueFactory(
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
  public SetSingleSelectValue get() {
    // Providers are resolved left to right: data locker, repository, then errors repository,
    // before one module call per get().
    return proxyProvideSetSingleSelectValue(module, dataLockerProvider.get(), repositoryProvider.get(),
        stateRepositoryProvider.get());
  }

  public static SetSingleSelectValueFactory create(
      IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider,
      Provider<IxsaRaErrorsRepository> stateRepositoryProvider) {
    return new SetSingleSelectValueFactory(module, dataLockerProvider, repositoryProvider, stateRepositoryProvider);
  }

  /**
   * Проксирует вызов соответствующего метода модуля.
   */
  public static SetSingleSelectValue proxyProvideSetSingleSelectValue(
      IxsaRaStepModule instance, DataLocker dataLocker,
      IxsaRaRepository repository, IxsaRaErrorsRepository stateRepository) {
    // Throws NullPointerException if the module returns null instead of a SetSingleSelectValue.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSetSingleSelectValue(dataLocker, repository, stateRepository));
  }
}
