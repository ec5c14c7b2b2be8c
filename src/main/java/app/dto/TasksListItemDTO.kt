package app.dto

import dh.c_2

/**
 * Only solutionId, the two DateNeed fields, budget, location and permissions are nullable.
 * priceDetails is required; any total price is read through it.
 */
data class TasksListItemDTO(
    @c_2("Id")
    val id: Long,
    @c_2("SolutionId")
    val solutionId: Long?,
    @c_2("CategoryCode")
    val categoryCode: Long,
    @c_2("SubcategoryId")
    val subcategoryId: Long,
    @c_2("Name")
    val name: String,
    @c_2("IsRecommended")
    val isRecommended: Boolean,
    @c_2("IsRegular")
    val isRegular: Boolean,
    @c_2("StateCode")
    val stateCode: Int,
    @c_2("DateNeedBegin")
    val dateNeedBegin: Long?,
    @c_2("DateNeedEnd")
    val dateNeedEnd: Long?,
    @c_2("TaskTimeType")
    val taskTimeType: Int,
    @c_2("PriceDetails")
    val priceDetails: TasksListPriceDetailsDTO,
    @c_2("Budget")
    val budget: TasksListBudget?,
    @c_2("IsSbr")
    val isSbr: Boolean,
    @c_2("IsB2B")
    val isB2B: Boolean,
    @c_2("Location")
    val location: TaskLocationDTO?,
    @c_2("Permissions")
    val permissions: TaskPermissions?,
    @c_2("SolutionsCount")
    val solutionsCount: Long,
    @c_2("NewSolutionsCount")
    val newSolutionsCount: Long,
)
