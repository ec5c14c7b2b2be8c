/*
 * Supplies GetExperimentOption to Dagger through provideGetExperimentOption on the
 * TestSettingsDomainModule singleton. get() takes a DataLocker and an
 * ExperimentalSettingsRepository from their providers, then passes both through the static method,
 * which rejects null. Both providers are queried again on every call.
 */
package com.zalmefen.testtools.testsettings.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.testtools.testsettings.data.ExperimentalSettingsRepository;
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TestSettingsDomainModule_ProvideGetExperimentOptionFactory implements Factory<GetExperimentOption> {

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<ExperimentalSettingsRepository> repositoryProvider;

  private TestSettingsDomainModule_ProvideGetExperimentOptionFactory(Provider<DataLocker> dataLockerProvider,
      Provider<ExperimentalSettingsRepository> repositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static TestSettingsDomainModule_ProvideGetExperimentOptionFactory create(
      Provider<DataLocker> dataLockerProvider, Provider<ExperimentalSettingsRepository> repositoryProvider) {
    return new TestSettingsDomainModule_ProvideGetExperimentOptionFactory(dataLockerProvider, repositoryProvider);
  }

  public static GetExperimentOption provideGetExperimentOption(DataLocker dataLocker,
      ExperimentalSettingsRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // broken provision fails at this point.
    return Preconditions.checkNotNullFromProvides(TestSettingsDomainModule.INSTANCE.provideGetExperimentOption(dataLocker, repository));
  }

  @Override
  public GetExperimentOption get() {
    // Arguments go in the module's order: DataLocker first, then the repository.
    return provideGetExperimentOption(dataLockerProvider.get(), repositoryProvider.get());
  }
}
