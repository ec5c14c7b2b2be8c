/*
 * Factory functions that build the two settings repositories from a RepositoryDelegate and six
 * interactors over them. Each interactor takes a DataLocker plus the repository of its kind: the
 * experiment option, get and save experimental settings interactors take the experimental
 * repository, and the three feature ones take the feature repository. Every call constructs a new
 * object and nothing is cached here, so whoever calls these decides whether interactors share one
 * repository and one locker.
 */
package com.zalmefen.testtools.testsettings.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.testtools.testsettings.data.ExperimentalSettingsRepository
import com.zalmefen.testtools.testsettings.data.FeatureSettingsRepository
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import com.zalmefen.testtools.testsettings.interactors.GetExperimentalSettings
import com.zalmefen.testtools.testsettings.interactors.GetFeatureOption
import com.zalmefen.testtools.testsettings.interactors.GetFeatureSettings
import com.zalmefen.testtools.testsettings.interactors.SaveExperimentalSettings
import com.zalmefen.testtools.testsettings.interactors.SaveFeatureSettings

object TestSettingsDomainModule {

    fun provideExperimentalSettingsReposintory(repositoryDelegate: RepositoryDelegate): ExperimentalSettingsRepository =
        ExperimentalSettingsRepository(repositoryDelegate)

    fun provideFeatureSettingsRepository(repositoryDelegate: RepositoryDelegate): FeatureSettingsRepository =
        FeatureSettingsRepository(repositoryDelegate)

    /**
     * GetExperimentOption holds this locker for the whole read, so its read excludes other code
     * only if they are handed the same DataLocker instance.
     */
    fun provideGetExperimentOption(
        dataLocker: DataLocker,
        repository: ExperimentalSettingsRepository
    ): GetExperimentOption = GetExperimentOption(dataLocker, repository)

    fun provideGetExperimentalSettings(
        dataLocker: DataLocker,
        repository: ExperimentalSettingsRepository
    ): GetExperimentalSettings = GetExperimentalSettings(dataLocker, repository)

    fun provideGetFeatureOption(
        dataLocker: DataLocker,
        repository: FeatureSettingsRepository
    ): GetFeatureOption = GetFeatureOption(dataLocker, repository)

    fun provideGetFeatureSettings(
        dataLocker: DataLocker,
        repository: FeatureSettingsRepository
    ): GetFeatureSettings = GetFeatureSettings(dataLocker, repository)

    fun provideSaveExperimentalSettings(
        dataLocker: DataLocker,
        repository: ExperimentalSettingsRepository
    ): SaveExperimentalSettings = SaveExperimentalSettings(dataLocker, repository)

    fun provideSaveFeatureSettings(
        dataLocker: DataLocker,
        repository: FeatureSettingsRepository
    ): SaveFeatureSettings = SaveFeatureSettings(dataLocker, repository)
}
