/*
 * Supplies GetExperimentalSettings to Dagger via provideGetExperimentalSettings on the
 * TestSettingsDomainModule singleton. get() gathers a DataLocker and an
 * ExperimentalSettingsRepository from their providers and forwards them to the static method,
 * which turns a null result into an exception. Nothing is cached between calls.
 */
package com.zalmefen.testtools.testsettings.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.testtools.testsettings.data.ExperimentalSettingsRepository;
import com.zalmefen.testtools.testsettings.interactors.GetExperimentalSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TestSettingsDomainModule_ProvideGetExperimentalSettingsFactory implements Factory<GetExperimentalSettings> {

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<ExperimentalSettingsRepository> repositoryProvider;

  private TestSettingsDomainModule_ProvideGetExperimentalSettingsFactory(Provider<DataLocker> dataLockerProvider,
      Provider<ExperimentalSettingsRepository> repositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static TestSettingsDomainModule_ProvideGetExperimentalSettingsFactory create(
      Provider<DataLocker> dataLockerProvider, Provider<ExperimentalSettingsRepository> repositoryProvider) {
    return new TestSettingsDomainModule_ProvideGetExperimentalSettingsFactory(dataLockerProvider, repositoryProvider);
  }

  public static GetExperimentalSettings provideGetExperimentalSettings(DataLocker dataLocker,
      ExperimentalSettingsRepository repository) {
    // The module method must not return null; checkNotNullFromProvides throws a
    // NullPointerException if it does.
    return Preconditions.checkNotNullFromProvides(TestSettingsDomainModule.INSTANCE.provideGetExperimentalSettings(dataLocker, repository));
  }

  @Override
  public GetExperimentalSettings get() {
    // Both providers are asked anew on each get(), DataLocker first and then the repository,
    // matching the module parameters.
    return provideGetExperimentalSettings(dataLockerProvider.get(), repositoryProvider.get());
  }
}
