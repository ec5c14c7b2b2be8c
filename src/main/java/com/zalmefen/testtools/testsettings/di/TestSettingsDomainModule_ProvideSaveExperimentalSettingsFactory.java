/*
 * Supplies SaveExperimentalSettings to Dagger by delegating to provideSaveExperimentalSettings on
 * the TestSettingsDomainModule singleton. get() collects a DataLocker and an
 * ExperimentalSettingsRepository from their providers and hands them to the static method, which
 * guards against a null result. This factory keeps no instance of its own.
 */
package com.zalmefen.testtools.testsettings.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.testtools.testsettings.data.ExperimentalSettingsRepository;
import com.zalmefen.testtools.testsettings.interactors.SaveExperimentalSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TestSettingsDomainModule_ProvideSaveExperimentalSettingsFactory implements Factory<SaveExperimentalSettings> {

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<ExperimentalSettingsRepository> repositoryProvider;

  private TestSettingsDomainModule_ProvideSaveExperimentalSettingsFactory(
      Provider<DataLocker> dataLockerProvider,
      Provider<ExperimentalSettingsRepository> repositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static TestSettingsDomainModule_ProvideSaveExperimentalSettingsFactory create(
      Provider<DataLocker> dataLockerProvider,
      Provider<ExperimentalSettingsRepository> repositoryProvider) {
    return new TestSettingsDomainModule_ProvideSaveExperimentalSettingsFactory(dataLockerProvider, repositoryProvider);
  }

  public static SaveExperimentalSettings provideSaveExperimentalSettings(DataLocker dataLocker,
      ExperimentalSettingsRepository repository) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing null along.
    return Preconditions.checkNotNullFromProvides(TestSettingsDomainModule.INSTANCE.provideSaveExperimentalSettings(dataLocker, repository));
  }

  @Override
  public SaveExperimentalSettings get() {
    // Both dependencies are fetched again on every call, in the module's parameter order:
    // DataLocker, then repository.
    return provideSaveExperimentalSettings(dataLockerProvider.get(), repositoryProvider.get());
  }
}
