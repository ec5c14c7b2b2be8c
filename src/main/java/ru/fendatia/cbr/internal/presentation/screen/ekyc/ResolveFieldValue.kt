/*
 * Resolves display text for a form entry of a given type and name within a section, using the
 * session config and string resources.
 */
package ru.fendatia.cbr.internal.presentation.screen.ekyc

import ru.fendatia.cbr.internal.core.common.ResourceKeys
import ru.fendatia.cbr.internal.core.data.source.dynamic.DataRepository

internal class ResolveFieldValue(
    private val path: String,
    private val viewModel: CBREkycViewModel,
    private val section: String,
    private val strings: DataRepository.Strings
) : (String, String) -> String? {
    // Lookup order: configured field label, section translation, string resource, then the raw name.
    override fun invoke(type: String, name: String): String? {
        // The dotted path is split into segments to build the key of the field config whose labels
        // are checked.
        val key = ResourceKeys.fromKey(path.split("."))
        val config = viewModel.sessionConfig()
        val stage = config?.snsConfig?.fields?.get(key)?.labels?.get(name)
        val translation = if (type == "field") {
            config?.snsConfig?.translations?.get(section)?.get(name)
        } else {
            null
        }
        val resource =
            strings.getResource("sns_data_${type}_$name")
        // Example: type "field", name "city", with no config label, translation or
        // "sns_data_field_city" resource, returns "city"; any other type returns null in that
        // case, and config labels and translations never apply to it.
        return when {
            stage != null && type == "field" -> stage
            translation != null -> translation
            resource != null -> resource
            type == "field" -> name
            else -> null
        }
    }
}
