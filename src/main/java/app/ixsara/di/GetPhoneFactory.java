/*
 * Builds the GetPhone interactor from a DataLocker and a PhoneRepository through
 * IxsaRaModule.createGetPhone. get() resolves both providers, DataLocker first, and forwards the
 * values to the static provide. The PhoneRepository is the type that PhoneRepositoryFactory builds
 * from a RepositoryDelegate.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetPhone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phone.PhoneRepository;

public final class GetPhoneFactory implements Factory<GetPhone> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<PhoneRepository> phoneRepositoryProvider;

  private GetPhoneFactory(IxsaRaModule module, Provider<DataLocker> dataLockerProvider,
      Provider<PhoneRepository> phoneRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
  }

  @Override
  public GetPhone get() {
    return provide(module, dataLockerProvider.get(), phoneRepositoryProvider.get());
  }

  public static GetPhoneFactory create(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<PhoneRepository> phoneRepositoryProvider) {
    return new GetPhoneFactory(module, dataLockerProvider, phoneRepositoryProvider);
  }

  public static GetPhone provide(IxsaRaModule module, DataLocker dataLocker,
      PhoneRepository phoneRepository) {
    // A null from createGetPhone becomes a NullPointerException here instead of reaching the
    // caller of get().
    return Preconditions.checkNotNullFromProvides(
        module.createGetPhone(dataLocker, phoneRepository));
  }
}
