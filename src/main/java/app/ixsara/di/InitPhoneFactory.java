/*
 * Builds an InitPhone with IxsaRaModule.createInitPhone. get() resolves DataLocker,
 * PhoneRepository and GetCurrentProfile in that order and forwards them through the static
 * provide, which rejects a null result.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.InitPhone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phone.PhoneRepository;
import profile.GetCurrentProfile;

/**
 * Supplies InitPhone from a DataLocker, a PhoneRepository and a GetCurrentProfile. It shares the
 * repository type with GetPhoneFactory.
 */
public final class InitPhoneFactory implements Factory<InitPhone> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Same PhoneRepository type that PhoneRepositoryFactory builds from a RepositoryDelegate.
   */
  private final Provider<PhoneRepository> phoneRepositoryProvider;

  /**
   * Holds a GetCurrentProfile. The value is resolved on each get(), not kept.
   */
  private final Provider<GetCurrentProfile> mPhoneFormatProvider;

  private InitPhoneFactory(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<GetCurrentProfile> mPhoneFormatProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.mPhoneFormatProvider = mPhoneFormatProvider;
  }

  @Override
  public InitPhone get() {
    // Each InitPhone built here comes from a separate module call with freshly resolved inputs, so
    // no two get() calls share a result through this factory.
    return provide(module, dataLockerProvider.get(), phoneRepositoryProvider.get(), mPhoneFormatProvider.get());
  }

  public static InitPhoneFactory create(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<GetCurrentProfile> mPhoneFormatProvider) {
    return new InitPhoneFactory(module, dataLockerProvider, phoneRepositoryProvider, mPhoneFormatProvider);
  }

  /**
   * The mPhoneFormat parameter carries a GetCurrentProfile and becomes the module's third
   * argument. A null InitPhone from the module raises NullPointerException.
   */
  public static InitPhone provide(IxsaRaModule module, DataLocker dataLocker,
      PhoneRepository phoneRepository, GetCurrentProfile mPhoneFormat) {
    return Preconditions.checkNotNullFromProvides(
        module.createInitPhone(dataLocker, phoneRepository, mPhoneFormat));
  }
}
