/*
 * Produces ValidatePersonalInfo instances through
 * PersonalInfoVerificationFactory.createValidatePersonalInfo. It feeds the module a
 * VerificationCacheRepository, a DataLocker and a ResourceProvider taken from providers at get
 * time. Construction goes through create, and the static provideValidatePersonalInfo does the
 * actual build for get and for direct callers.
 */
package app.verification.personalinfo;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.verificationImpl.pages.personalInfo.interactors.ValidatePersonalInfo;

import app.resources.ResourceProvider;
import app.verification.VerificationCacheRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ValidatePersonalInfoFactory implements Factory<ValidatePersonalInfo> {
  private final PersonalInfoVerificationFactory module;

  private final Provider<VerificationCacheRepository> personalInfoRepository;

  private final Provider<DataLocker> dataLocker;

  /**
   * Supplies the ResourceProvider that becomes the module's third argument.
   */
  private final Provider<ResourceProvider> validator;

  private ValidatePersonalInfoFactory(PersonalInfoVerificationFactory module,
      Provider<VerificationCacheRepository> personalInfoRepository, Provider<DataLocker> dataLocker,
      Provider<ResourceProvider> validator) {
    this.module = module;
    this.personalInfoRepository = personalInfoRepository;
    this.dataLocker = dataLocker;
    this.validator = validator;
  }

  @Override
  public ValidatePersonalInfo get() {
    // All three providers are resolved on every call, so each get makes a fresh module call with
    // freshly obtained dependencies.
    return provideValidatePersonalInfo(module, personalInfoRepository.get(), dataLocker.get(), validator.get());
  }

  public static ValidatePersonalInfoFactory create(PersonalInfoVerificationFactory module,
      Provider<VerificationCacheRepository> personalInfoRepository, Provider<DataLocker> dataLocker,
      Provider<ResourceProvider> validator) {
    return new ValidatePersonalInfoFactory(module, personalInfoRepository, dataLocker, validator);
  }

  /**
   * Proxies {@link PersonalInfoVerificationFactory#createValidatePersonalInfo(VerificationCacheRepository, DataLocker, ResourceProvider)}.
   */
  public static ValidatePersonalInfo provideValidatePersonalInfo(PersonalInfoVerificationFactory module,
      VerificationCacheRepository personalInfoRepository, DataLocker dataLocker,
      ResourceProvider validator) {
    // Rejects a null return from the module with a NullPointerException, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(module.createValidatePersonalInfo(personalInfoRepository, dataLocker, validator));
  }
}
