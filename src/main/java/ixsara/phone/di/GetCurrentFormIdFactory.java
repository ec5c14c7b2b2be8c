/*
 * Builds GetCurrentFormId by resolving a DataLocker and an IxsaRaRepository and passing them to
 * the module's provideGetCurrentFormId. It keeps no cache of its own, so each get() produces
 * whatever the module returns for that call.
 */
package ixsara.phone.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetCurrentFormId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetCurrentFormIdFactory implements Factory<GetCurrentFormId> {
  private final PhoneModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> brivoViaRepositoryProvider;

  private GetCurrentFormIdFactory(PhoneModule module, Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> brivoViaRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.brivoViaRepositoryProvider = brivoViaRepositoryProvider;
  }

  @Override
  public GetCurrentFormId get() {
    // The DataLocker is resolved first, then the repository. In the phone component the repository
    // provider is cached and the locker provider calls AppComponent again.
    return proxyGetCurrentFormId(module, dataLockerProvider.get(), brivoViaRepositoryProvider.get());
  }

  public static GetCurrentFormIdFactory create(PhoneModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> brivoViaRepositoryProvider) {  
    return new GetCurrentFormIdFactory(module, dataLockerProvider, brivoViaRepositoryProvider);
  }

  /**
   * It throws NullPointerException when provideGetCurrentFormId returns null, so a null never
   * reaches PhoneController.
   */
  public static GetCurrentFormId proxyGetCurrentFormId(PhoneModule instance, DataLocker dataLocker, IxsaRaRepository legacyData) {  
    return Preconditions.checkNotNullFromProvides(instance.provideGetCurrentFormId(dataLocker, legacyData));
  }
}
