/*
 * Supplies SaveFeatureSettings to Dagger via provideSaveFeatureSettings on the
 * TestSettingsDomainModule singleton. get() takes a DataLocker and a FeatureSettingsRepository
 * from their providers and passes them through the static method, which rejects a null result.
 */
package com.zalmefen.testtools.testsettings.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.testtools.testsettings.data.FeatureSettingsRepository;
import com.zalmefen.testtools.testsettings.interactors.SaveFeatureSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TestSettingsDomainModule_ProvideSaveFeatureSettingsFactory implements Factory<SaveFeatureSettings> {

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<FeatureSettingsRepository> repositoryProvider;

  private TestSettingsDomainModule_ProvideSaveFeatureSettingsFactory(Provider<DataLocker> dataLockerProvider,
      Provider<FeatureSettingsRepository> repositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static TestSettingsDomainModule_ProvideSaveFeatureSettingsFactory create(
      Provider<DataLocker> dataLockerProvider, Provider<FeatureSettingsRepository> repositoryProvider) {
    return new TestSettingsDomainModule_ProvideSaveFeatureSettingsFactory(dataLockerProvider, repositoryProvider);
  }

  public static SaveFeatureSettings provideSaveFeatureSettings(DataLocker dataLocker,
      FeatureSettingsRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(TestSettingsDomainModule.INSTANCE.provideSaveFeatureSettings(dataLocker, repository));
  }

  @Override
  public SaveFeatureSettings get() {
    // No caching: each call fetches both dependencies again, DataLocker before the repository, as
    // the module expects.
    return provideSaveFeatureSettings(dataLockerProvider.get(), repositoryProvider.get());
  }
}
