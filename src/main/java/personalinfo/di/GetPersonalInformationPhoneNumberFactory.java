/*
 * Produces GetPersonalInformationPhoneNumber objects. On each get, a DataLocker and an
 * EditingPersonalInformationRepository are taken from providers and given to the module's
 * provideGetPersonalInformationPhoneNumber.
 */
package personalinfo.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.personalInformationImpl.interactors.GetPersonalInformationPhoneNumber;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import personalinformation.cache.EditingPersonalInformationRepository;

public final class GetPersonalInformationPhoneNumberFactory implements Factory<GetPersonalInformationPhoneNumber> {
  private final PersonalInformationModule module;

  private final Provider<DataLocker> dataLocker;

  private final Provider<EditingPersonalInformationRepository> repository;

  /**
   * A null module or provider is accepted here and only fails later, when get or the proxy
   * dereferences it.
   */
  private GetPersonalInformationPhoneNumberFactory(PersonalInformationModule module,
      Provider<DataLocker> dataLocker, Provider<EditingPersonalInformationRepository> repository) {
    this.module = module;
    this.dataLocker = dataLocker;
    this.repository = repository;
  }

  @Override
  public GetPersonalInformationPhoneNumber get() {
    // Nothing is cached in this class: two get calls make two module calls, each with dependencies
    // requested afresh.
    return proxyProvideGetPersonalInformationPhoneNumber(module, dataLocker.get(), repository.get());
  }

  public static GetPersonalInformationPhoneNumberFactory create(PersonalInformationModule module,
      Provider<DataLocker> dataLocker, Provider<EditingPersonalInformationRepository> repository) {
    return new GetPersonalInformationPhoneNumberFactory(module, dataLocker, repository);
  }

  /**
   * Lets code that already has a locker and a repository skip the providers. The module's result
   * is null-checked before it is returned.
   */
  public static GetPersonalInformationPhoneNumber proxyProvideGetPersonalInformationPhoneNumber(
      PersonalInformationModule instance, DataLocker dataLocker,
      EditingPersonalInformationRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPersonalInformationPhoneNumber(dataLocker, repository));
  }
}
