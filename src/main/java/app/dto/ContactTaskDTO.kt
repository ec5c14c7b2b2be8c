/*
 * Holds one task from the list that getTasksByExecutorId in TaskApi returns, with Gson mapping
 * each capitalized JSON key to a property, and it carries a nested ContactOfferDTO under Offer and
 * an optional BudgetDTO under Budget.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Several properties differ from their keys: Name maps to taskName, StateCode maps to state and
 * Budget maps to budgetDTO.
 */
data class ContactTaskDTO (
    @SerializedName("Id")
    val id: Int,

    @SerializedName("CreatorId")
    val creatorId: Int,

    @SerializedName("Name")
    val taskName: String?,

    @SerializedName("StateCode")
    val state: Int,

    @SerializedName("CategoryCode")
    val categoryCode: Int,

    @SerializedName("CategoryName")
    val categoryName: String,

    @SerializedName("SubcategoryId")
    val subcategoryId: Int,

    @SerializedName("CanChooseAsExecutor")
    val canChooseAsExecutor: Boolean,

    @SerializedName("CanWriteReview")
    val canWriteReview: Boolean,

    @SerializedName("IsB2B")
    val isB2B: Boolean,

    @SerializedName("IsSbr")
    val isSbr: Boolean,

    @SerializedName("Offer")
    val offer: ContactOfferDTO,

    @SerializedName("TotalOffers")
    val totalOffers: Int,

    @SerializedName("TotalPrice")
    val totalPrice: Int,

    @SerializedName("Budget")
    val budgetDTO: BudgetDTO?,
)
