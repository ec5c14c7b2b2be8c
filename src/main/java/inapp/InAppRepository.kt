/*
 * Contract for in-app messages: start and release, syncing and fetching mobile config, a flow of
 * in-apps, recording shown items by ID and timestamp, and reporting clicks.
 */
package inapp

import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import kotlinx.coroutines.flow.Flow

interface InAppRepository {
    fun initialize()

    fun isInAppShown(inApp: InApp): Boolean

    suspend fun getInAppsFlow(): Flow<InApp>

    suspend fun syncMobileConfig()

    suspend fun fetchMobileConfig()

    fun release()

    fun saveShownInApp(
        id: String,
        timeStamp: Long
    )

    fun sendInAppClicked(inAppId: String)
}
