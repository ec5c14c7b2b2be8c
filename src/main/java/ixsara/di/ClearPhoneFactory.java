/*
 * Builds a ClearPhone from a DataLocker and a PhoneRepository through
 * IxsaRaModule.provideClearPhone. create captures the module and both providers, and get()
 * resolves both on every call and passes them through the static proxy, which throws if the module
 * returns null.
 */
package ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.ClearPhone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phone.PhoneRepository;

/**
 * The constructor is private, so create is the only way to obtain this factory. It does not check
 * its arguments, and a null provider shows up as a NullPointerException only when get() runs.
 */
public final class ClearPhoneFactory implements Factory<ClearPhone> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<PhoneRepository> repositoryProvider;

  private ClearPhoneFactory(IxsaRaModule module, Provider<DataLocker> lockerProvider,
      Provider<PhoneRepository> repositoryProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearPhone get() {
    return proxyProvideClearPhone(module, lockerProvider.get(), repositoryProvider.get());
  }

  public static ClearPhoneFactory create(IxsaRaModule module,
      Provider<DataLocker> lockerProvider, Provider<PhoneRepository> repositoryProvider) {
    return new ClearPhoneFactory(module, lockerProvider, repositoryProvider);
  }

  /**
   * Proxies {@link IxsaRaModule#provideClearPhone(DataLocker, PhoneRepository)}.
   */
  public static ClearPhone proxyProvideClearPhone(IxsaRaModule instance,
      DataLocker locker, PhoneRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideClearPhone(locker, repository));
  }
}
