/*
 * Logs the user out by running five cleanup steps in a fixed order. It clears third-party
 * libraries, drops cache that cannot be migrated, clears user data, clears featuring, and finally
 * drops the DI components.
 */
package com.zalmefen.launcherImpl.interactors

import app.cache.CacheCleaner
import com.zalmefen.data.repositories.DropMigrationUnsupportedCache
import featuring.FeaturingManager
import app.session.UnitUseCase
import app.session.VoidCallback

class LogoutUser(
    private val featuringManager: FeaturingManager,
    private val clearThirdPartLibraries: UnitUseCase,
    private val clearUserData: VoidCallback,
    private val dropMigrationUnsupportedCache: DropMigrationUnsupportedCache,
    private val dropDiComponents: CacheCleaner
) {

    /**
     * No step is guarded, so if one throws, the steps after it do not run.
     */
    suspend fun execute() {
        clearThirdPartLibraries.execute()
        dropMigrationUnsupportedCache()
        clearUserData()
        featuringManager.clearFeaturing()
        dropDiComponents.execute()
    }
}
