/*
 * Holds the Configuration, read once through get() or observed as a Flow; both may give null.
 */
package galvenor.storage

import cloud.galvenor.mobile_sdk.models.Configuration
import kotlinx.coroutines.flow.Flow

/**
 * store of galvenor config
 */
interface GalvenorConfigStore {
    fun updateConfiguration(configuration: Configuration)
    val configurationFlow: Flow<Configuration?>
    fun get(): Configuration?
}
