/*
 * Ties the experiment settings entity to the shared non-null base repository by giving it a fixed
 * cache key and a default entity with an empty experiment map.
 */
package com.zalmefen.testtools.testsettings.data

import com.zalmefen.data.repositories.BaseNonNullRepository
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.testtools.testsettings.domain.ExperimentalSettingsEntity

class ExperimentalSettingsRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseNonNullRepository<ExperimentalSettingsEntity>(repositoryDelegate) {

    /**
     * Differs from the feature settings key only in its file name.
     */
    override suspend fun getKey(): String =
        "repositories_cache/test_settings/experimental_settings_entity.json"

    override fun provideDefaultValue(): ExperimentalSettingsEntity = ExperimentalSettingsEntity.DEFAULT
}
