/*
 * Keeps the selected TaskVariant in a conflated channel seeded from preferences, with ALL as the
 * fallback. It exposes the latest value and a flow of changes.
 */
package com.zalmefen.torteDor.interactors

import com.zalmefen.torteDor.data.TaskVariantPreferences
import com.zalmefen.torteDor.types.TaskVariant
import com.zalmefen.utils.toFlow
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow

internal class TaskVariantContainer(private val preferences: TaskVariantPreferences) {

    private val variantChannel by lazy {
        ConflatedBroadcastChannel(
            preferences.loadVariant() ?: TaskVariant.ALL
        )
    }

    val variant: TaskVariant
        get() = variantChannel.value

    val variantFlow: Flow<TaskVariant>
        get() = variantChannel.toFlow()

    /**
     * Writes to preferences first, then publishes to subscribers; the channel keeps only the
     * newest value.
     */
    suspend fun setVariant(value: TaskVariant) {
        preferences.saveVariant(value)
        variantChannel.send(value)
    }

}
