/*
 * Builds the string table and agreements list for the current locale. invoke resolves a locale key
 * from the configured locale and loads the raw strings for it. It keeps only the entries whose
 * values are strings, then takes fake or real agreements depending on a feature flag. Last, it
 * lays any strings from the init config over the loaded ones, so configured keys win.
 */
package ru.fendatia.cbr.internal.core.data.source.dynamic

import ru.fendatia.cbr.core.data.model.CBRInitConfig
import ru.fendatia.cbr.internal.core.common.CbrConfigHolder
import ru.fendatia.cbr.internal.core.common.LocaleStrings
import ru.fendatia.cbr.internal.ff.FeatureFlags

internal class StringsKeeperLambda(dataRepositoryImpl: DataRepositoryImpl) {
    public val dataRepositoryImpl: DataRepositoryImpl

    init {
        this.dataRepositoryImpl = dataRepositoryImpl
    }

    public suspend fun invoke(unit: Unit, strings: DataRepository.Strings): DataRepository.Strings {
        val string: String = LocaleStrings.resolver.resolve(CbrConfigHolder.locale)
        val map: Map<String, Any?> = dataRepositoryImpl.commonDataSource.getStrings(string)
        // Only entries with string values are kept
        val linkedHashMap = LinkedHashMap<String, Any?>()
        for (entry in map.entries) {
            val key: String = entry.key
            val value: Any? = entry.value
            if (value is String) {
                linkedHashMap.put(key, value)
            }
        }
        // The pairs follow the filtered map's insertion order, so the resulting map iterates in
        // the order the data source returned its entries.
        val arrayList = ArrayList<Pair<String, String>>(linkedHashMap.size)
        for (entry2 in linkedHashMap.entries) {
            val key2: String = entry2.key
            val str2: String = entry2.value as String
            arrayList.add(key2 to str2)
        }
        val mutableMap: Map<String, String> = arrayList.toMap()
        // A mutable copy is needed so that the config overrides below can replace existing keys or
        // add new ones.
        val linkedHashMap3: MutableMap<String, String> = mutableMap.toMutableMap()
        val featureFlags = FeatureFlags.current()
        // The flag is checked on every call, so switching it changes which agreements the next
        // invoke returns.
        val listOfAgreements = if (featureFlags.isFakeAgreementsEnabled()) {
            DataRepositoryImpl.generateFakeAgreements(dataRepositoryImpl.commonDataSource)
        } else {
            dataRepositoryImpl.commonDataSource.getAgreements()
        }
        // When no config is held, a default-constructed CBRInitConfig is used, and its strings
        // decide whether any override applies.
        val cBRInitConfig: CBRInitConfig = CbrConfigHolder.conf ?: CBRInitConfig()
        // Strings from the init config override the loaded ones
        val map2: Map<String, String>? = cBRInitConfig.strings
        if (map2 != null) {
            for (entry3 in map2.entries) {
                val key3: String = entry3.key
                val str3: String = entry3.value
                // A config key already present replaces the loaded value. For example, loaded
                // "title"→"A" with config "title"→"B" gives "B". Keys that were not loaded are
                // added after the loaded ones.
                linkedHashMap3.put(key3, str3)
            }
        }
        return DataRepository.Strings(linkedHashMap3, listOfAgreements)
    }
}
