/*
 * Builds the PhoneReducer from a DataLocker and a PhoneRepository via providePhoneReducer,
 * resolving both on every get(). In the phone component the result is cached and shared by
 * PhoneController and the presenter factory, so both see the same reducer state.
 */
package ixsara.phone.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.PhoneReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phone.PhoneRepository;

public final class PhoneReducerFactory implements Factory<PhoneReducer> {
  private final PhoneModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<PhoneRepository> phoneRepositoryProvider;

  private PhoneReducerFactory(PhoneModule module, Provider<DataLocker> dataLockerProvider,
      Provider<PhoneRepository> phoneRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
  }

  @Override
  public PhoneReducer get() {
    // The locker is resolved before the repository. In the phone component the repository comes
    // from the cached provider, so it is the same instance the interactors use.
    return proxyPhoneReducer(module, dataLockerProvider.get(), phoneRepositoryProvider.get());
  }

  public static PhoneReducerFactory create(PhoneModule module, Provider<DataLocker> dataLockerProvider, Provider<PhoneRepository> phoneRepositoryProvider) {  
    return new PhoneReducerFactory(module, dataLockerProvider, phoneRepositoryProvider);
  }

  public static PhoneReducer proxyPhoneReducer(PhoneModule instance, DataLocker locker, PhoneRepository repository) {  
    // It throws NullPointerException if providePhoneReducer returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneReducer(locker, repository));
  }
}
