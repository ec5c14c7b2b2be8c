/*
 * Wraps missingKeyError in a Nothing-returning call that getters use for missing keys.
 */
package app.bundle

fun throwMissingKey(key: String): Nothing = missingKeyError(key)
