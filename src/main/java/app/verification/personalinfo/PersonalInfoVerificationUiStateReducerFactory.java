/*
 * Builds a PersonalInfoVerificationUiStateReducer whenever one is requested. It takes a
 * DataLocker, a VerificationCacheRepository and a DateFormatter from their providers and passes
 * them to PersonalInfoVerificationFactory.createUiStateReducer. Callers build the factory once
 * with create and then call get each time they need a reducer. The static provide method runs the
 * same construction without a factory object. The module is held directly rather than through a
 * provider, so every reducer comes from the same module object.
 */
package app.verification.personalinfo;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.verificationImpl.pages.personalInfo.presentation.PersonalInfoVerificationUiStateReducer;

import app.verification.VerificationCacheRepository;
import formatting.DateFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PersonalInfoVerificationUiStateReducerFactory implements Factory<PersonalInfoVerificationUiStateReducer> {
  private final PersonalInfoVerificationFactory module;

  private final Provider<DataLocker> dataLocker;

  private final Provider<VerificationCacheRepository> personalInfoRepository;

  private final Provider<DateFormatter> resourceProvider;

  /**
   * Private, so instances are made only through create. It only stores references and resolves
   * nothing, so no dependency is built before get runs.
   */
  private PersonalInfoVerificationUiStateReducerFactory(PersonalInfoVerificationFactory module,
      Provider<DataLocker> dataLocker, Provider<VerificationCacheRepository> personalInfoRepository,
      Provider<DateFormatter> resourceProvider) {
    this.module = module;
    this.dataLocker = dataLocker;
    this.personalInfoRepository = personalInfoRepository;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PersonalInfoVerificationUiStateReducer get() {
    // Each call resolves all three providers again and invokes the module again. Nothing is cached
    // here, so whether callers share one reducer depends on the providers and the module.
    return providePersonalInfoVerificationUiStateReducer(module, dataLocker.get(), personalInfoRepository.get(), resourceProvider.get());
  }

  public static PersonalInfoVerificationUiStateReducerFactory create(PersonalInfoVerificationFactory module,
      Provider<DataLocker> dataLocker, Provider<VerificationCacheRepository> personalInfoRepository,
      Provider<DateFormatter> resourceProvider) {
    return new PersonalInfoVerificationUiStateReducerFactory(module, dataLocker, personalInfoRepository, resourceProvider);
  }

  /**
   * Proxies {@link PersonalInfoVerificationFactory#createUiStateReducer(DataLocker, VerificationCacheRepository, DateFormatter)}.
   */
  public static PersonalInfoVerificationUiStateReducer providePersonalInfoVerificationUiStateReducer(
      PersonalInfoVerificationFactory module, DataLocker dataLocker,
      VerificationCacheRepository personalInfoRepository, DateFormatter resourceProvider) {
    // The argument order (data locker, repository, formatter) follows the module method. A null
    // result from the module raises a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.createUiStateReducer(dataLocker, personalInfoRepository, resourceProvider));
  }
}
