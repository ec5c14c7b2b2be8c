/*
 * Supplies GetCurrentFormId by handing a DataLocker and an IxsaRaRepository to the module's
 * provideGetCurrentFormId on every get call. The factory is built through create, keeps only the
 * module and two providers, and builds nothing until get is called.
 */
package ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetCurrentFormId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds no built GetCurrentFormId, so two get calls run the module method twice.
 */
public final class GetCurrentFormIdFactory implements Factory<GetCurrentFormId> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private GetCurrentFormIdFactory(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCurrentFormId get() {
    // The DataLocker is resolved before the repository. A failure in either provider stops the
    // build before the module is called.
    return provideGetCurrentFormId(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static GetCurrentFormIdFactory create(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    return new GetCurrentFormIdFactory(module, dataLockerProvider, repositoryProvider);
  }

  /** Proxies {@link IxsaRaModule#provideGetCurrentFormId} */
  public static GetCurrentFormId provideGetCurrentFormId(
      IxsaRaModule instance,
      DataLocker dataLocker,
      IxsaRaRepository repository) {
    // The module's result is checked for null, so a null from provideGetCurrentFormId surfaces as
    // a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetCurrentFormId(dataLocker, repository));
  }
}
