/*
 * Immutable validation rule made of an integer type, an untyped value and an optional message.
 */
package app.forms.entities

/**
 * Because value is Any?, readers must cast it before use.
 */
data class ValidationRuleEntity(
    val type: Int,
    val value: Any?,
    val message: String?
)
