/*
 * Supplies GetDateRangeEndValue from provideGetDateRangeEndValue on an IxsaRaStepModule, fed by a
 * DataLocker and an IxsaRaRepository resolved from providers. The factory keeps only the module
 * and the two providers. Each get() resolves them and calls the module through the static proxy,
 * which refuses a null result.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetDateRangeEndValue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetDateRangeEndValueFactory implements Factory<GetDateRangeEndValue> {
  /**
   * The same module reference serves every get(); it is set once at construction and never
   * replaced.
   */
  private final IxsaRaStepModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private GetDateRangeEndValueFactory(
      IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDateRangeEndValue get() {
    // No result is kept, so two get() calls mean two module calls and two provider lookups each.
    return proxyProvideGetDateRangeEndValue(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static GetDateRangeEndValueFactory create(
      IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    return new GetDateRangeEndValueFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * Проксирует вызов соответствующего метода модуля.
   */
  public static GetDateRangeEndValue proxyProvideGetDateRangeEndValue(
      IxsaRaStepModule instance, DataLocker dataLocker,
      IxsaRaRepository repository) {
    // A null from the module raises NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDateRangeEndValue(dataLocker, repository));
  }
}
