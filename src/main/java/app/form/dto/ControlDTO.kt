package app.form.dto

import dh.c_2

/**
 * value is typed Any?, so readers must check its runtime type; dataType and type are raw Int
 * codes, and most other fields may be null.
 */
data class ControlDTO(
    @c_2("Name")
    var name: String,
    @c_2("Label")
    var label: String?,
    @c_2("DataType")
    var dataType: Int,
    @c_2("NumberOfInputs")
    var numberOfInputs: Long?,
    @c_2("Placeholder")
    var placeholder: String?,
    @c_2("Description")
    var description: String?,
    @c_2("Options")
    var optionValues: List<Option>?,
    @c_2("Type")
    var type: Int,
    @c_2("ValidationRules")
    var validationRules: List<ValidationRuleDTO>?,
    @c_2("Value")
    var value: Any?,
    @c_2("Budgets")
    var budgets: List<BudgetDTO>?,
    @c_2("AvailableRoundTrip")
    var isAvailableRoundTrip: Boolean?,
    @c_2("UserPromocode")
    var userPromocode: String?,
    @c_2("DefaultCommissionPercent")
    var defaultCommissionPercent: Int?,
    @c_2("DefaultCommissionMinRub")
    var defaultCommissionMinRub: Int?
)
