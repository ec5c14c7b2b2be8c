/*
 * Turns a DataLocker and a PhoneRepository into a GetPhone through the module's provideGetPhone.
 * Callers use create once and then get for each instance, and the static proxy performs the
 * null-checked module call.
 */
package ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.GetPhone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phone.PhoneRepository;

/**
 * Dagger factory for GetPhone, built from a DataLocker and the PhoneRepository. Each get()
 * asks both providers again and calls the module method again.
 */
public final class GetPhoneFactory implements Factory<GetPhone> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<PhoneRepository> phoneRepositoryProvider;

  private GetPhoneFactory(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<PhoneRepository> phoneRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
  }

  @Override
  public GetPhone get() {
    // The DataLocker provider is called before the PhoneRepository provider, because Java
    // evaluates arguments left to right. An exception from the first one leaves the second
    // uncalled.
    return provideGetPhone(module, dataLockerProvider.get(), phoneRepositoryProvider.get());
  }

  public static GetPhoneFactory create(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<PhoneRepository> phoneRepositoryProvider) {
    // Only records the module and providers. The PhoneRepository is not resolved until get runs.
    return new GetPhoneFactory(module, dataLockerProvider, phoneRepositoryProvider);
  }

  /** Proxies {@link IxsaRaModule#provideGetPhone} */
  public static GetPhone provideGetPhone(
      IxsaRaModule instance, DataLocker dataLocker, PhoneRepository phoneRepository) {
    // The proxy can be called directly with ready-made values, which skips the providers. The null
    // check still applies to the module's return value.
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetPhone(dataLocker, phoneRepository));
  }
}
