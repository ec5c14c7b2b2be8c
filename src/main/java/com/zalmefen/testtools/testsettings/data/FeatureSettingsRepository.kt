/*
 * Ties the feature settings entity to the shared non-null base repository by giving it a fixed
 * cache key and a default entity with an empty feature map.
 */
package com.zalmefen.testtools.testsettings.data

import com.zalmefen.data.repositories.BaseNonNullRepository
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.testtools.testsettings.domain.FeatureSettingsEntity

class FeatureSettingsRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseNonNullRepository<FeatureSettingsEntity>(repositoryDelegate) {

    /**
     * Same folder as the experimental settings key, different file name.
     */
    override suspend fun getKey(): String =
        "repositories_cache/test_settings/feature_settings_entity.json"

    override fun provideDefaultValue(): FeatureSettingsEntity = FeatureSettingsEntity.DEFAULT
}
