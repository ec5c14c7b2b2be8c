/*
 * Supplies InitPhoneNumber instances through PhoneNumberModule.provideInitPhoneNumber, which takes
 * a DataLocker, a PhoneNumberRepository and a GetCurrentProfile pulled from three providers.
 * create only stores the providers, so nothing is built until get is called.
 */
package phonenumber;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.phoneScreenImpl.interactors.InitPhoneNumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phonenumber.PhoneNumberRepository;
import profile.GetCurrentProfile;

public final class InitPhoneNumberFactory implements Factory<InitPhoneNumber> {
  private final PhoneNumberModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<PhoneNumberRepository> repositoryProvider;

  private final Provider<GetCurrentProfile> coreProvider;

  private InitPhoneNumberFactory(PhoneNumberModule module, Provider<DataLocker> dataLockerProvider,
      Provider<PhoneNumberRepository> repositoryProvider, Provider<GetCurrentProfile> coreProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public InitPhoneNumber get() {
    // Each call resolves all three providers in this order and makes a fresh module call. Repeated
    // instances come only from providers that cache, such as a DoubleCheck wrapper.
    return provideInitPhoneNumber(module, dataLockerProvider.get(), repositoryProvider.get(), coreProvider.get());
  }

  public static InitPhoneNumberFactory create(PhoneNumberModule module,
      Provider<DataLocker> dataLockerProvider, Provider<PhoneNumberRepository> repositoryProvider,
      Provider<GetCurrentProfile> coreProvider) {
    return new InitPhoneNumberFactory(module, dataLockerProvider, repositoryProvider, coreProvider);
  }

  public static InitPhoneNumber provideInitPhoneNumber(PhoneNumberModule instance,
      DataLocker dataLocker, PhoneNumberRepository repository,
      GetCurrentProfile getCurrentProfile) {
    // A null return from the module is turned into an exception here instead of being handed to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideInitPhoneNumber(dataLocker, repository, getCurrentProfile));
  }
}
