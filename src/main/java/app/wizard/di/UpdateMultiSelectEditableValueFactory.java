/*
 * Supplies UpdateMultiSelectEditableValue from provideUpdateMultiSelectEditableValue on an
 * IxsaRaStepModule, using a DataLocker and an IxsaRaRepository from providers. Unlike the
 * single-select and switch factories, it takes no errors repository. Each get() resolves both
 * providers and goes through the static proxy, which throws rather than return a null module
 * result.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.UpdateMultiSelectEditableValue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateMultiSelectEditableValueFactory implements Factory<UpdateMultiSelectEditableValue> {
  private final IxsaRaStepModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private UpdateMultiSelectEditableValueFactory(IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateMultiSelectEditableValue get() {
    // Both providers are resolved on every call, data locker first, and the module is invoked each
    // time.
    return proxyProvideUpdateMultiSelectEditableValue(module, dataLockerProvider.get(),
        repositoryProvider.get());
  }

  public static UpdateMultiSelectEditableValueFactory create(
      IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    // Private constructor makes this the single construction path; no argument is null-checked.
    return new UpdateMultiSelectEditableValueFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * Проксирует вызов соответствующего метода модуля.
   */
  public static UpdateMultiSelectEditableValue proxyProvideUpdateMultiSelectEditableValue(
      IxsaRaStepModule instance, DataLocker dataLocker,
      IxsaRaRepository repository) {
    // checkNotNullFromProvides raises NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUpdateMultiSelectEditableValue(dataLocker, repository));
  }
}
