/*
 * Reads a comma-separated Camera.Parameters value from the first key present, else an empty list.
 */
package app.camera.util

import android.hardware.Camera

internal fun Camera.Parameters.findFirstParameterValues(keys: List<String>) =
    keys.firstNotNullOfOrNull(this::splitParameterValues) ?: emptyList()

private fun Camera.Parameters.splitParameterValues(key: String) = get(key)?.split(Regex(","))
