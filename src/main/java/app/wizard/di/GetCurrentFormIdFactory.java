/*
 * Supplies GetCurrentFormId by passing a freshly resolved DataLocker and IxsaRaRepository to
 * provideGetCurrentFormId on an IxsaRaStepModule. The create method captures the providers once,
 * and every get() goes through the static proxy, which can also be called directly with ready
 * instances.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetCurrentFormId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetCurrentFormIdFactory implements Factory<GetCurrentFormId> {
  private final IxsaRaStepModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private GetCurrentFormIdFactory(
      IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCurrentFormId get() {
    // The data locker provider is resolved before the repository provider, matching the module
    // method's parameter order.
    return proxyProvideGetCurrentFormId(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static GetCurrentFormIdFactory create(
      IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    return new GetCurrentFormIdFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * Проксирует вызов соответствующего метода модуля.
   */
  public static GetCurrentFormId proxyProvideGetCurrentFormId(IxsaRaStepModule instance,
      DataLocker dataLocker, IxsaRaRepository repository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCurrentFormId(dataLocker, repository));
  }
}
