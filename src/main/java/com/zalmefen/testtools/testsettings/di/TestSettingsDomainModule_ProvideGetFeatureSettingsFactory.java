/*
 * Supplies GetFeatureSettings to Dagger through provideGetFeatureSettings on the
 * TestSettingsDomainModule singleton. get() pulls a DataLocker and a FeatureSettingsRepository
 * from their providers and routes them through the static method, which throws if the module
 * returns null.
 */
package com.zalmefen.testtools.testsettings.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.testtools.testsettings.data.FeatureSettingsRepository;
import com.zalmefen.testtools.testsettings.interactors.GetFeatureSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TestSettingsDomainModule_ProvideGetFeatureSettingsFactory implements Factory<GetFeatureSettings> {

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<FeatureSettingsRepository> repositoryProvider;

  private TestSettingsDomainModule_ProvideGetFeatureSettingsFactory(Provider<DataLocker> dataLockerProvider,
      Provider<FeatureSettingsRepository> repositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static TestSettingsDomainModule_ProvideGetFeatureSettingsFactory create(
      Provider<DataLocker> dataLockerProvider, Provider<FeatureSettingsRepository> repositoryProvider) {
    return new TestSettingsDomainModule_ProvideGetFeatureSettingsFactory(dataLockerProvider, repositoryProvider);
  }

  public static GetFeatureSettings provideGetFeatureSettings(DataLocker dataLocker,
      FeatureSettingsRepository repository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at provision
    // time.
    return Preconditions.checkNotNullFromProvides(TestSettingsDomainModule.INSTANCE.provideGetFeatureSettings(dataLocker, repository));
  }

  @Override
  public GetFeatureSettings get() {
    // Each get() queries both providers anew, DataLocker first and then the repository; no result
    // is stored.
    return provideGetFeatureSettings(dataLockerProvider.get(), repositoryProvider.get());
  }
}
