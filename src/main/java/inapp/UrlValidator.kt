/*
 * Contract for checking user-entered strings and URLs.
 */
package inapp

interface UrlValidator {
    fun isValidUserString(userString: String): Boolean

    fun isValidUrl(url: String): Boolean
}
