/*
 * Converts a form control DTO into a ControlEntity by reading each field into a local and passing
 * it on by name. Options, validation rules and budgets are mapped element by element through their
 * own map extensions, while the scalar fields are copied unchanged.
 */
package app.mapping2

import app.form.dto.ControlDTO
import app.forms.entities.ControlEntity

fun ControlDTO.map(): ControlEntity {
    val name = this.name
    val label = this.label
    val dataType = this.dataType
    val numberOfInputs = this.numberOfInputs
    val placeholder = this.placeholder
    val description = this.description
    // A null list from the DTO becomes an empty list, so ControlEntity never receives a null
    // option, rule or budget list from this mapper.
    val optionValues = this.optionValues?.map { it.map() } ?: listOf()
    val type = this.type
    val validationRules = this.validationRules?.map { it.map() } ?: listOf()
    val value = this.value
    val budgets = this.budgets?.map { it.map() } ?: listOf()
    // The DTO flag isAvailableRoundTrip is read here and handed to the entity under the same name.
    val availableRoundTrip = this.isAvailableRoundTrip
    val userPromocode = this.userPromocode
    val defaultCommissionPercent = this.defaultCommissionPercent
    val defaultCommissionMinRub = this.defaultCommissionMinRub

    return ControlEntity(
        name = name,
        label = label,
        dataType = dataType,
        numberOfInputs = numberOfInputs,
        placeholder = placeholder,
        description = description,
        optionValues = optionValues,
        type = type,
        validationRules = validationRules,
        value = value,
        budgets = budgets,
        isAvailableRoundTrip = availableRoundTrip,
        userPromocode = userPromocode,
        defaultCommissionPercent = defaultCommissionPercent,
        defaultCommissionMinRub = defaultCommissionMinRub
    )
}
