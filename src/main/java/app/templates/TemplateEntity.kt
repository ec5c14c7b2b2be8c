/*
 * Immutable template record holding an identifier, name and description.
 */
package app.templates

data class TemplateEntity(
    val id: Long,
    val name: String,
    val description: String
)
