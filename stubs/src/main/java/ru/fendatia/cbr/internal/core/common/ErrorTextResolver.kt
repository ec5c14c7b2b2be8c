// Stand-ins for the fendatia CBR SDK's error text and resource key helpers (ru.fendatia.cbr.internal.core.common
// .ErrorTextResolver, ResourceKeys; missing from the vendored SDK): the text shown for an error (a network error's or the
// fatal one's from the SDK's strings, else the error's message), and the key of a field's dotted path.
package ru.fendatia.cbr.internal.core.common

import java.io.IOException

object ErrorTextResolver {
    fun resolve(exception: Exception, strings: Map<String, String>): String {
        val key = if (exception is IOException) "sns_oops_network_title" else "sns_oops_fatal_title"
        return strings[key] ?: exception.message.orEmpty()
    }
}

object ResourceKeys {
    fun fromKey(segments: List<String>): String = segments.joinToString(".")
}
