/*
 * Copies each map entry into a Bundle as a string, presized to the map's size.
 */
package ru.vk.store.sdk.analytics

import android.os.Bundle

internal fun Map<String, String>.toBundle(): Bundle =
    Bundle(size).apply {
        forEach { entry ->
            putString(entry.key, entry.value)
        }
    }
