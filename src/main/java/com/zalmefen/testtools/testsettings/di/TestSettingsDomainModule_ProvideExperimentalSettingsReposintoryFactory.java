/*
 * Supplies an ExperimentalSettingsRepository to Dagger by delegating to the
 * provideExperimentalSettingsReposintory method on the TestSettingsDomainModule singleton. get()
 * takes a RepositoryDelegate from its provider and passes it through the static method, which
 * refuses a null result.
 */
package com.zalmefen.testtools.testsettings.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.testtools.testsettings.data.ExperimentalSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TestSettingsDomainModule_ProvideExperimentalSettingsReposintoryFactory implements Factory<ExperimentalSettingsRepository> {

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private TestSettingsDomainModule_ProvideExperimentalSettingsReposintoryFactory(
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static TestSettingsDomainModule_ProvideExperimentalSettingsReposintoryFactory create(
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new TestSettingsDomainModule_ProvideExperimentalSettingsReposintoryFactory(repositoryDelegateProvider);
  }

  public static ExperimentalSettingsRepository provideExperimentalSettingsReposintory(
      RepositoryDelegate repositoryDelegate) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(TestSettingsDomainModule.INSTANCE.provideExperimentalSettingsReposintory(repositoryDelegate));
  }

  @Override
  public ExperimentalSettingsRepository get() {
    // The module method runs on every get(); no repository is kept between calls.
    return provideExperimentalSettingsReposintory(repositoryDelegateProvider.get());
  }
}
