// Stand-in for the fendatia CBR SDK's dynamic data source of its other version (ru.fendatia.cbr.core.data.source.dynamic.DynamicDataSource; missing from the vendored SDK): the holder of the SDK's strings by key.
package ru.fendatia.cbr.core.data.source.dynamic

class DynamicDataSource {

    /** The SDK's strings by key; a key it doesn't hold reads as empty. */
    class StringsHolder(private val strings: Map<String, String> = emptyMap()) {
        fun getString(key: String): String = strings[key].orEmpty()
    }
}
