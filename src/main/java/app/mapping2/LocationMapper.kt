/*
 * Copies a validation rule's type, value and message into its entity.
 */
package app.mapping2

import app.form.dto.ValidationRuleDTO
import app.forms.entities.ValidationRuleEntity

fun ValidationRuleDTO.map(): ValidationRuleEntity = ValidationRuleEntity(
    type = type,
    value = value,
    message = message
)
