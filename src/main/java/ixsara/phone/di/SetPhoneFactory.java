/*
 * Builds the SetPhone interactor from a DataLocker and a PhoneRepository via provideSetPhone,
 * resolving both providers on each get(). In the phone component it receives the same cached
 * repository as GetPhone, so values written through SetPhone go to the repository GetPhone reads
 * from.
 */
package ixsara.phone.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.SetPhone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phone.PhoneRepository;

public final class SetPhoneFactory implements Factory<SetPhone> {
  private final PhoneModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<PhoneRepository> phoneRepositoryProvider;

  private SetPhoneFactory(PhoneModule module, Provider<DataLocker> dataLockerProvider,
      Provider<PhoneRepository> phoneRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
  }

  @Override
  public SetPhone get() {
    // The locker is resolved before the repository, both at call time. A null from the locker
    // adapter throws before the module is called.
    return proxySetPhone(module, dataLockerProvider.get(), phoneRepositoryProvider.get());
  }

  public static SetPhoneFactory create(PhoneModule module, Provider<DataLocker> dataLockerProvider, Provider<PhoneRepository> phoneRepositoryProvider) {  
    return new SetPhoneFactory(module, dataLockerProvider, phoneRepositoryProvider);
  }

  public static SetPhone proxySetPhone(PhoneModule instance, DataLocker locker, PhoneRepository repository) {  
    // It throws NullPointerException if provideSetPhone returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSetPhone(locker, repository));
  }
}
