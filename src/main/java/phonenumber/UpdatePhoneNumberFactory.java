/*
 * Supplies UpdatePhoneNumber instances from PhoneNumberModule.provideUpdatePhoneNumber, given a
 * DataLocker and a PhoneNumberRepository drawn from two providers. create just stores them, and
 * each get builds a new instance.
 */
package phonenumber;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.phoneScreenImpl.interactors.UpdatePhoneNumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phonenumber.PhoneNumberRepository;

public final class UpdatePhoneNumberFactory implements Factory<UpdatePhoneNumber> {
  private final PhoneNumberModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<PhoneNumberRepository> repositoryProvider;

  private UpdatePhoneNumberFactory(PhoneNumberModule module, Provider<DataLocker> dataLockerProvider,
      Provider<PhoneNumberRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdatePhoneNumber get() {
    // Both providers are resolved on each call. A cached repository provider is therefore what
    // makes the update interactor use the same repository as the reducer and the other
    // interactors.
    return provideUpdatePhoneNumber(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static UpdatePhoneNumberFactory create(PhoneNumberModule module,
      Provider<DataLocker> dataLockerProvider, Provider<PhoneNumberRepository> repositoryProvider) {
    return new UpdatePhoneNumberFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static UpdatePhoneNumber provideUpdatePhoneNumber(PhoneNumberModule instance,
      DataLocker dataLocker, PhoneNumberRepository repository) {
    // Throws if the module returns null, so callers never receive a null UpdatePhoneNumber.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdatePhoneNumber(dataLocker, repository));
  }
}
