/*
 * Converts in-app storage data to strings: a handled id, and a map from String keys to Long lists,
 * in both directions.
 */
package app.galvenor.inapp

internal interface InAppStorageSerializer {

    fun serializeToInAppHandledString(inAppId: String): String

    fun deserializeToShownInAppsMap(shownInApps: String): Map<String, List<Long>>

    fun serializeToShownInAppsString(shownInApps: Map<String, List<Long>>): String
}
