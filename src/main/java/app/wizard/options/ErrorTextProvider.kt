/*
 * Exposes a field view's current error message, or null when none.
 */
package app.wizard.options

interface ErrorTextProvider {
    val errorText: String?
}
