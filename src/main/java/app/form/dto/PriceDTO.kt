/*
 * Describes a task price: amount, budget id, own budget, promocode, commission settings and the
 * IsSbr and IsB2b flags.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and have no defaults, so Gson leaves any absent key null.
 */
data class PriceDTO(
    @SerializedName("IsSbr")
    val isSbr: Boolean?,
    @SerializedName("IsB2b")
    val isB2b: Boolean?,
    @SerializedName("Value")
    val value: Int?,
    @SerializedName("BudgetId")
    val currentBudgetId: Int?,
    @SerializedName("OwnBudget")
    val ownBudget: Int?,
    @SerializedName("Promocode")
    val promocode: String?,
    @SerializedName("CommissionPercent")
    val commissionPercent: Int?,
    @SerializedName("CommissionMinRub")
    val commissionMinRub: Int?,
)
