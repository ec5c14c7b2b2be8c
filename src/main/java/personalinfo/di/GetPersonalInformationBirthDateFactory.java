/*
 * Produces GetPersonalInformationBirthDate objects from a DataLocker and an
 * EditingPersonalInformationRepository. Both are pulled from providers when get runs and are
 * passed to the module's provideGetPersonalInformationBirthDate.
 */
package personalinfo.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.personalInformationImpl.interactors.GetPersonalInformationBirthDate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import personalinformation.cache.EditingPersonalInformationRepository;

public final class GetPersonalInformationBirthDateFactory implements Factory<GetPersonalInformationBirthDate> {
  private final PersonalInformationModule module;

  private final Provider<DataLocker> dataLocker;

  private final Provider<EditingPersonalInformationRepository> repository;

  /**
   * Only reachable through create. Storing providers rather than instances means the locker and
   * repository are not built until an interactor is first requested.
   */
  private GetPersonalInformationBirthDateFactory(PersonalInformationModule module,
      Provider<DataLocker> dataLocker, Provider<EditingPersonalInformationRepository> repository) {
    this.module = module;
    this.dataLocker = dataLocker;
    this.repository = repository;
  }

  @Override
  public GetPersonalInformationBirthDate get() {
    // The locker provider is called before the repository provider because Java evaluates
    // arguments left to right.
    return proxyProvideGetPersonalInformationBirthDate(module, dataLocker.get(), repository.get());
  }

  public static GetPersonalInformationBirthDateFactory create(PersonalInformationModule module,
      Provider<DataLocker> dataLocker, Provider<EditingPersonalInformationRepository> repository) {
    return new GetPersonalInformationBirthDateFactory(module, dataLocker, repository);
  }

  public static GetPersonalInformationBirthDate proxyProvideGetPersonalInformationBirthDate(PersonalInformationModule instance,
      DataLocker dataLocker, EditingPersonalInformationRepository repository) {
    // Static entry point for callers that already hold resolved dependencies. It throws
    // NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPersonalInformationBirthDate(dataLocker, repository));
  }
}
