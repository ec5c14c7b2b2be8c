/*
 * Supplies GetFeatureOption to Dagger by calling provideGetFeatureOption on the
 * TestSettingsDomainModule singleton. get() takes a DataLocker and a FeatureSettingsRepository
 * from their providers and passes them through the static method, which rejects a null result.
 */
package com.zalmefen.testtools.testsettings.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.testtools.testsettings.data.FeatureSettingsRepository;
import com.zalmefen.testtools.testsettings.interactors.GetFeatureOption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TestSettingsDomainModule_ProvideGetFeatureOptionFactory implements Factory<GetFeatureOption> {

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<FeatureSettingsRepository> repositoryProvider;

  private TestSettingsDomainModule_ProvideGetFeatureOptionFactory(Provider<DataLocker> dataLockerProvider,
      Provider<FeatureSettingsRepository> repositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static TestSettingsDomainModule_ProvideGetFeatureOptionFactory create(
      Provider<DataLocker> dataLockerProvider, Provider<FeatureSettingsRepository> repositoryProvider) {
    return new TestSettingsDomainModule_ProvideGetFeatureOptionFactory(dataLockerProvider, repositoryProvider);
  }

  public static GetFeatureOption provideGetFeatureOption(DataLocker dataLocker,
      FeatureSettingsRepository repository) {
    // A null from the module method causes a NullPointerException here, so get() never yields
    // null.
    return Preconditions.checkNotNullFromProvides(TestSettingsDomainModule.INSTANCE.provideGetFeatureOption(dataLocker, repository));
  }

  @Override
  public GetFeatureOption get() {
    // Parameter order is DataLocker then repository; every call queries both providers again.
    return provideGetFeatureOption(dataLockerProvider.get(), repositoryProvider.get());
  }
}
