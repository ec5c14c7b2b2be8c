/*
 * Supplies ClearPhone by passing a DataLocker and a PhoneRepository, taken from their providers on
 * each get(), to IxsaRaModule.createClearPhone. No instance is kept between calls.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ClearPhone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phone.PhoneRepository;

public final class ClearPhoneFactory implements Factory<ClearPhone> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Named repositoryProvider as in SetPhoneFactory, where it also holds the PhoneRepository, while
   * the edit factories use the same name for MineRioEditInitInfoRepository.
   */
  private final Provider<PhoneRepository> repositoryProvider;

  private ClearPhoneFactory(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<PhoneRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearPhone get() {
    return provideClearPhone(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static ClearPhoneFactory create(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<PhoneRepository> repositoryProvider) {
    return new ClearPhoneFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * A null result from the module is rejected by checkNotNullFromProvides with a
   * NullPointerException rather than handed to the caller.
   */
  public static ClearPhone provideClearPhone(
      IxsaRaModule instance,
      DataLocker dataLocker,
      PhoneRepository phoneRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createClearPhone(dataLocker, phoneRepository));
  }
}
