/*
 * Holds two string-to-string error maps, both empty by default.
 */
package app.wizard.errors

public data class WizardErrors(
    val controlErrors: Map<String, String> = emptyMap(),
    val additionalErrors: Map<String, String> = emptyMap(),
)
