/*
 * Supplies a FeatureSettingsRepository to Dagger by calling provideFeatureSettingsRepository on
 * the TestSettingsDomainModule singleton. get() obtains a RepositoryDelegate from its provider and
 * routes it through the static method, which rejects a null result.
 */
package com.zalmefen.testtools.testsettings.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.testtools.testsettings.data.FeatureSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TestSettingsDomainModule_ProvideFeatureSettingsRepositoryFactory implements Factory<FeatureSettingsRepository> {

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private TestSettingsDomainModule_ProvideFeatureSettingsRepositoryFactory(
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static TestSettingsDomainModule_ProvideFeatureSettingsRepositoryFactory create(
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new TestSettingsDomainModule_ProvideFeatureSettingsRepositoryFactory(repositoryDelegateProvider);
  }

  public static FeatureSettingsRepository provideFeatureSettingsRepository(
      RepositoryDelegate repositoryDelegate) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(TestSettingsDomainModule.INSTANCE.provideFeatureSettingsRepository(repositoryDelegate));
  }

  @Override
  public FeatureSettingsRepository get() {
    // Fresh delegate lookup and module call each time; this factory caches nothing.
    return provideFeatureSettingsRepository(repositoryDelegateProvider.get());
  }
}
