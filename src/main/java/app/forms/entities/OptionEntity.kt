/*
 * Immutable selectable option for a control, keyed by a required Long value.
 */
package app.forms.entities

data class OptionEntity(
    val value: Long,
    val label: String?,
    val icon: String?,
    val isEditable: Boolean,
    val text: String?
)
