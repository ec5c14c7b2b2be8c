/*
 * Declares a single source of the advertising identifier as a string.
 */
package app.advertising

interface AdvertisingIdProvider {
    fun getAdvertisingId(): String
}
