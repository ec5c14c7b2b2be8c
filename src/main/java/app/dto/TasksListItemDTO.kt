/*
 * Describes one task in a list as read from JSON: its identifiers, category, state, timing, price,
 * budget, location, permissions and solution counts. Nested objects come from
 * TasksListPriceDetailsDTO, TasksListBudgetDTO, TaskLocationDTO and TaskPermissions, and
 * priceDetails is the only one of these declared non-null.
 */
package app.dto

import com.google.gson.annotations.SerializedName
/**
 * StateCode and TaskTimeType stay raw Ints, and both DateNeed bounds are nullable Longs, so either
 * end of the time window may be missing.
 */
data class TasksListItemDTO(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("SolutionId")
    val solutionId: Long?,
    @SerializedName("CategoryCode")
    val categoryCode: Long,
    @SerializedName("SubcategoryId")
    val subcategoryId: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("IsRecommended")
    val isRecommended: Boolean,
    @SerializedName("IsRegular")
    val isRegular: Boolean,
    @SerializedName("StateCode")
    val stateCode: Int,
    @SerializedName("DateNeedBegin")
    val dateNeedBegin: Long?,
    @SerializedName("DateNeedEnd")
    val dateNeedEnd: Long?,
    @SerializedName("TaskTimeType")
    val taskTimeType: Int,
    @SerializedName("PriceDetails")
    val priceDetails: TasksListPriceDetailsDTO,
    @SerializedName("Budget")
    val budget: TasksListBudgetDTO?,
    @SerializedName("IsSbr")
    val isSbr: Boolean,
    @SerializedName("IsB2B")
    val isB2B: Boolean,
    @SerializedName("Location")
    val location: TaskLocationDTO?,
    @SerializedName("Permissions")
    val permissions: TaskPermissions?,
    @SerializedName("SolutionsCount")
    val solutionsCount: Long,
    @SerializedName("NewSolutionsCount")
    val newSolutionsCount: Long,
)
