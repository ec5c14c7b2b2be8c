/*
 * Gson model of one form control, read from capitalized JSON keys. Type and DataType are plain
 * integers, and Value is typed Any?, so its Kotlin class depends on how Gson maps the incoming
 * JSON value. Every field except name, dataType and type is nullable, so callers must handle
 * absent options, rules, budgets, round-trip availability, promo code and commission defaults.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName
data class ControlDTO(
    @SerializedName("Name")
    var name: String,
    @SerializedName("Label")
    var label: String?,
    @SerializedName("DataType")
    var dataType: Int,
    @SerializedName("NumberOfInputs")
    var numberOfInputs: Long?,
    @SerializedName("Placeholder")
    var placeholder: String?,
    @SerializedName("Description")
    var description: String?,
    @SerializedName("Options")
    var optionValues: List<OptionDTO>?,
    @SerializedName("Type")
    var type: Int,
    @SerializedName("ValidationRules")
    var validationRules: List<ValidationRuleDTO>?,
    @SerializedName("Value")
    var value: Any?,
    @SerializedName("Budgets")
    var budgets: List<BudgetDTO>?,
    @SerializedName("AvailableRoundTrip")
    var isAvailableRoundTrip: Boolean?,
    @SerializedName("UserPromocode")
    var userPromocode: String?,
    @SerializedName("DefaultCommissionPercent")
    var defaultCommissionPercent: Int?,
    @SerializedName("DefaultCommissionMinRub")
    var defaultCommissionMinRub: Int?
)
