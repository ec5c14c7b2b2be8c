/*
 * Supplies UploadPersonalInfo instances. It resolves a VerificationCacheRepository, a DataLocker
 * and a SavePersonalInfoSimplified from providers and passes them to
 * PersonalInfoVerificationFactory.createUploadPersonalInfo. create wires the providers once, and
 * get then repeats the resolve-and-build step on every call. provideUploadPersonalInfo is the
 * static path that get uses and that other callers can use directly.
 */
package app.verification.personalinfo;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.userverification.SavePersonalInfoSimplified;
import com.zalmefen.verificationImpl.pages.personalInfo.interactors.UploadPersonalInfo;

import app.verification.VerificationCacheRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UploadPersonalInfoFactory implements Factory<UploadPersonalInfo> {
  private final PersonalInfoVerificationFactory module;

  private final Provider<VerificationCacheRepository> personalInfoRepository;

  private final Provider<DataLocker> dataLocker;

  private final Provider<SavePersonalInfoSimplified> savePersonalInfoSimplified;

  /**
   * Only keeps the module and the three providers; nothing is resolved until get.
   */
  private UploadPersonalInfoFactory(PersonalInfoVerificationFactory module,
      Provider<VerificationCacheRepository> personalInfoRepository, Provider<DataLocker> dataLocker,
      Provider<SavePersonalInfoSimplified> savePersonalInfoSimplified) {
    this.module = module;
    this.personalInfoRepository = personalInfoRepository;
    this.dataLocker = dataLocker;
    this.savePersonalInfoSimplified = savePersonalInfoSimplified;
  }

  @Override
  public UploadPersonalInfo get() {
    // Providers are read in field order, once each per call, before the module runs, and no
    // instance is kept between calls.
    return provideUploadPersonalInfo(module, personalInfoRepository.get(), dataLocker.get(), savePersonalInfoSimplified.get());
  }

  public static UploadPersonalInfoFactory create(PersonalInfoVerificationFactory module,
      Provider<VerificationCacheRepository> personalInfoRepository, Provider<DataLocker> dataLocker,
      Provider<SavePersonalInfoSimplified> savePersonalInfoSimplified) {
    return new UploadPersonalInfoFactory(module, personalInfoRepository, dataLocker, savePersonalInfoSimplified);
  }

  /**
   * Proxies {@link PersonalInfoVerificationFactory#createUploadPersonalInfo(VerificationCacheRepository, DataLocker, SavePersonalInfoSimplified)}.
   */
  public static UploadPersonalInfo provideUploadPersonalInfo(PersonalInfoVerificationFactory module,
      VerificationCacheRepository personalInfoRepository, DataLocker dataLocker,
      SavePersonalInfoSimplified savePersonalInfoSimplified) {
    // Here the repository comes before the data locker, unlike the reducer factory in this
    // package, to match createUploadPersonalInfo. All three types differ, so swapping them is a
    // compile error rather than a silent mixup. A null from the module fails fast with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createUploadPersonalInfo(personalInfoRepository, dataLocker, savePersonalInfoSimplified));
  }
}
