package app.tariffs.navigation

/**
 * Single on/off check for the tariffs feature, supplied by implementers.
 */
internal interface TariffsFeatureFlags {
    fun isEnabled(): Boolean
}
