/*
 * Supplies GetDateRangeStartValue by calling provideGetDateRangeStartValue on an IxsaRaStepModule
 * with a DataLocker and an IxsaRaRepository pulled from providers. Its shape mirrors the end-value
 * factory. The create method stores the inputs, and get() resolves the providers and routes them
 * through a static proxy that checks the module's result for null.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetDateRangeStartValue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetDateRangeStartValueFactory implements Factory<GetDateRangeStartValue> {
  private final IxsaRaStepModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private GetDateRangeStartValueFactory(IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDateRangeStartValue get() {
    // Both providers are resolved on every call, data locker first, before the module is asked for
    // a new value.
    return proxyProvideGetDateRangeStartValue(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static GetDateRangeStartValueFactory create(
      IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    // The only entry point for construction, since the constructor is private; inputs are not
    // checked for null at this point.
    return new GetDateRangeStartValueFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * Проксирует вызов соответствующего метода модуля.
   */
  public static GetDateRangeStartValue proxyProvideGetDateRangeStartValue(
      IxsaRaStepModule instance, DataLocker dataLocker,
      IxsaRaRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetDateRangeStartValue(dataLocker, repository));
  }
}
