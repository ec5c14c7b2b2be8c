package featuring

import com.zalmefen.featuring.FeatureType
import errors2.NetworkError

/**
 * The feature flags the backend enables for this user, stored between updates.
 */
interface FeaturingManager {

    suspend fun clearFeaturing()

    suspend fun isFeatureEnabled(type: FeatureType): Boolean

    /** [isFeatureEnabled] under the name most of its callers use. */
    suspend fun isEnabled(type: FeatureType): Boolean = isFeatureEnabled(type)

    fun getFeatureSetId(): Long

    suspend fun isFeaturingReady(): Boolean

    /**
     * Loads the feature set; with [mandatoryUpdate] false a failure keeps the stored one.
     */
    suspend fun updateFeaturing(mandatoryUpdate: Boolean): UpdateResult

    sealed class UpdateResult {
        data object Success : UpdateResult()
        data class Error(val error: NetworkError) : UpdateResult()
    }
}
