/*
 * Immutable description of one form control, with labels, data and control type codes, options,
 * validation rules, budgets and commission defaults.
 */
package app.forms.entities

/**
 * Only name, dataType and type are required, so code reading the other fields must handle null;
 * value is typed Any?.
 */
data class ControlEntity(
    val name: String,
    val label: String?,
    val dataType: Int,
    val numberOfInputs: Long?,
    val placeholder: String?,
    val description: String?,
    val optionValues: List<OptionEntity>?,
    val type: Int,
    val validationRules: List<ValidationRuleEntity>?,
    val value: Any?,
    val budgets:  List<BudgetEntity>?,
    val isAvailableRoundTrip: Boolean?,
    val userPromocode: String?,
    val defaultCommissionPercent: Int?,
    val defaultCommissionMinRub: Int?
)
