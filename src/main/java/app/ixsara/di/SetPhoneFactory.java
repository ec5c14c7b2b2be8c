/*
 * Supplies SetPhone from the same two dependencies as ClearPhoneFactory, a DataLocker and a
 * PhoneRepository, but passes them to createSetPhone. Both providers are asked on every get() and
 * no instance is kept.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetPhone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phone.PhoneRepository;

public final class SetPhoneFactory implements Factory<SetPhone> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Holds the PhoneRepository, the same name and type as in ClearPhoneFactory.
   */
  private final Provider<PhoneRepository> repositoryProvider;

  private SetPhoneFactory(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<PhoneRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetPhone get() {
    return provideSetPhone(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static SetPhoneFactory create(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<PhoneRepository> repositoryProvider) {
    return new SetPhoneFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * Static path for resolved values; a null from the module raises a NullPointerException in
   * checkNotNullFromProvides.
   */
  public static SetPhone provideSetPhone(
      IxsaRaModule instance,
      DataLocker dataLocker,
      PhoneRepository phoneRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createSetPhone(dataLocker, phoneRepository));
  }
}
