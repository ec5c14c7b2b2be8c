// Stand-in for RuStore core's SDK flavour (ru.rustore.sdk.core.config.SdkType).
package ru.rustore.sdk.core.config

/** Which kind of app uses the SDK; value is its name in the SDK's config map. */
enum class SdkType(val value: String) {
    KOTLIN("kotlin"),
    FLUTTER("flutter"),
    UNITY("unity"),
    REACT_NATIVE("react_native");

    companion object {
        private const val KEY_TYPE = "type"

        /** The type named under "type" in the config map, or null when it names none. */
        @JvmStatic
        fun fromMap(map: Map<String, Any>): SdkType? {
            val name = map[KEY_TYPE]?.toString() ?: return null
            return values().firstOrNull { it.value.equals(name, ignoreCase = true) }
        }
    }
}
