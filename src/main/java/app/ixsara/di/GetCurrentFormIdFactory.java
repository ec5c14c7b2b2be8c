/*
 * Builds a GetCurrentFormId from a DataLocker and an IxsaRaRepository through
 * IxsaRaModule.createGetCurrentFormId. The providers stay unresolved until get(), which passes
 * their values to the static provide. A caller that already holds both values can call provide
 * directly.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.main.interactor.GetCurrentFormId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetCurrentFormIdFactory implements Factory<GetCurrentFormId> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> wizardDataProvider;

  /**
   * Private, so create is the only way to obtain an instance; the constructor stores the providers
   * without calling them.
   */
  private GetCurrentFormIdFactory(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> wizardDataProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.wizardDataProvider = wizardDataProvider;
  }

  @Override
  public GetCurrentFormId get() {
    return provide(module, dataLockerProvider.get(), wizardDataProvider.get());
  }

  public static GetCurrentFormIdFactory create(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> wizardDataProvider) {
    return new GetCurrentFormIdFactory(module, dataLockerProvider, wizardDataProvider);
  }

  public static GetCurrentFormId provide(IxsaRaModule module, DataLocker dataLocker,
      IxsaRaRepository wizardData) {
    // Throws NullPointerException if the module returns null; the arguments themselves are not
    // checked here.
    return Preconditions.checkNotNullFromProvides(
        module.createGetCurrentFormId(dataLocker, wizardData));
  }
}
