/*
 * Gson model summarising a task listed as similar: identifiers, name, category code, pricing
 * fields, address, boolean flags and optional tags. Pricing is carried as a nullable amount, price
 * range id and budget bounds, and any of these may be absent.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Because tags is nullable, null and an empty list are separate states. The four Is flags are
 * non-null, while preferInsuredExecutor may be null.
 */
data class SimilarTaskDTO(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("CategoryCode")
    val categoryCode: Long,
    @SerializedName("Amount")
    val amount: Int?,
    @SerializedName("PriceRangeId")
    val priceRangeId: Long?,
    @SerializedName("Address")
    val address: String?,
    @SerializedName("IsSbr")
    val isSbr: Boolean,
    @SerializedName("IsBusiness")
    val isBusiness: Boolean,
    @SerializedName("IsRegular")
    val isRegular: Boolean,
    @SerializedName("IsRecommended")
    val isRecommended: Boolean,
    @SerializedName("BudgetMin")
    val budgetMin: Int?,
    @SerializedName("BudgetMax")
    val budgetMax: Int?,
    @SerializedName("PreferInsuredExecutor")
    val preferInsuredExecutor: Boolean?,
    @SerializedName("Tags")
    val tags: List<TaskTag>?,
)
