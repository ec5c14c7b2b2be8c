/*
 * Builds the GetPhone interactor from a DataLocker and a PhoneRepository via provideGetPhone,
 * resolving both providers on every get(). In the phone component the repository provider is
 * cached, so GetPhone shares its repository with the other phone interactors.
 */
package ixsara.phone.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.GetPhone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phone.PhoneRepository;

public final class GetPhoneFactory implements Factory<GetPhone> {
  private final PhoneModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<PhoneRepository> phoneRepositoryProvider;

  private GetPhoneFactory(PhoneModule module, Provider<DataLocker> dataLockerProvider,
      Provider<PhoneRepository> phoneRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
  }

  @Override
  public GetPhone get() {
    // Both values are resolved at call time, and a null from the module is rejected by
    // proxyGetPhone.
    return proxyGetPhone(module, dataLockerProvider.get(), phoneRepositoryProvider.get());
  }

  public static GetPhoneFactory create(PhoneModule module, Provider<DataLocker> dataLockerProvider, Provider<PhoneRepository> phoneRepositoryProvider) {  
    return new GetPhoneFactory(module, dataLockerProvider, phoneRepositoryProvider);
  }

  public static GetPhone proxyGetPhone(PhoneModule instance, DataLocker dataLocker, PhoneRepository repository) {  
    // It throws NullPointerException if provideGetPhone returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPhone(dataLocker, repository));
  }
}
