/*
 * Groups PriceRangeDTO entries under one subcategory, as items of the list that
 * getPriceRangeGroups returns.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class PriceRangeGroupDTO (
    @SerializedName("Ranges")
    val ranges: List<PriceRangeDTO>,

    @SerializedName("SubcategoryId")
    val subcategoryId: Long,

    @SerializedName("IsActive")
    val isActive: Boolean,

    @SerializedName("Id")
    val id: Long
)
