/*
 * Supplies GetPhoneNumber instances by calling PhoneNumberModule.provideGetPhoneNumber with a
 * DataLocker and a PhoneNumberRepository taken from two providers. create only stores the
 * providers, and an object is built on each get.
 */
package phonenumber;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.phoneScreenImpl.interactors.GetPhoneNumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phonenumber.PhoneNumberRepository;

public final class GetPhoneNumberFactory implements Factory<GetPhoneNumber> {
  private final PhoneNumberModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<PhoneNumberRepository> repositoryProvider;

  private GetPhoneNumberFactory(PhoneNumberModule module, Provider<DataLocker> dataLockerProvider,
      Provider<PhoneNumberRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPhoneNumber get() {
    // Both providers are resolved on every call, and a new module call is made each time. Any
    // sharing comes from how the caller wraps these providers.
    return provideGetPhoneNumber(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static GetPhoneNumberFactory create(PhoneNumberModule module,
      Provider<DataLocker> dataLockerProvider, Provider<PhoneNumberRepository> repositoryProvider) {
    return new GetPhoneNumberFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static GetPhoneNumber provideGetPhoneNumber(PhoneNumberModule instance,
      DataLocker dataLocker, PhoneNumberRepository repository) {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPhoneNumber(dataLocker, repository));
  }
}
