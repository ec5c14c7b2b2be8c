// Stand-in for the fendatia CBR SDK's dynamic data source of its other version (ru.fendatia.cbr.core.data.source.dynamic.DynamicDataSource, requestConfig; missing from the vendored SDK): the holder of the SDK's strings by key and of its configuration, both held in memory (so ready at once).
package ru.fendatia.cbr.core.data.source.dynamic

class DynamicDataSource(
    private val strings: Map<String, String> = emptyMap(),
    internal val config: ConfigHolder = ConfigHolder(),
) {

    /** The SDK's strings by key; a key it doesn't hold reads as empty. */
    class StringsHolder(private val strings: Map<String, String> = emptyMap()) {
        fun getString(key: String): String = strings[key].orEmpty()
    }

    /** The SDK's configuration: its settings by key. */
    class ConfigHolder(val settings: Map<String, String> = emptyMap())

    suspend fun awaitInitialized() = Unit

    suspend fun requestStrings(): StringsHolder = StringsHolder(strings)
}

suspend fun DynamicDataSource.requestConfig(): DynamicDataSource.ConfigHolder = config
