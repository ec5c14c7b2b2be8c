/*
 * Builds the InitPhone interactor from a DataLocker, a PhoneRepository and a GetCurrentProfile via
 * provideInitPhone. Each get() resolves all three providers and calls the module again. Of the
 * four phone interactors shown, it is the only one that also needs the current-profile dependency.
 */
package ixsara.phone.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.InitPhone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phone.PhoneRepository;
import profile.GetCurrentProfile;

public final class InitPhoneFactory implements Factory<InitPhone> {
  private final PhoneModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<PhoneRepository> phoneRepositoryProvider;

  /**
   * In the phone component this is ApiProvider, which reads getRatingsCache from AppComponent on
   * every get().
   */
  private final Provider<GetCurrentProfile> getCurrentProfileProvider;

  private InitPhoneFactory(PhoneModule module, Provider<DataLocker> dataLockerProvider,
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<GetCurrentProfile> getCurrentProfileProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.getCurrentProfileProvider = getCurrentProfileProvider;
  }

  @Override
  public InitPhone get() {
    // Resolution order is locker, repository, then profile. A null from the AppComponent-backed
    // providers throws before provideInitPhone runs.
    return proxyInitPhone(module, dataLockerProvider.get(), phoneRepositoryProvider.get(), getCurrentProfileProvider.get());
  }

  public static InitPhoneFactory create(PhoneModule module, Provider<DataLocker> dataLockerProvider, Provider<PhoneRepository> phoneRepositoryProvider, Provider<GetCurrentProfile> getCurrentProfileProvider) {  
    return new InitPhoneFactory(module, dataLockerProvider, phoneRepositoryProvider, getCurrentProfileProvider);
  }

  public static InitPhone proxyInitPhone(PhoneModule instance, DataLocker locker, PhoneRepository repository, GetCurrentProfile currentProfile) {  
    // It throws NullPointerException if provideInitPhone returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInitPhone(locker, repository, currentProfile));
  }
}
