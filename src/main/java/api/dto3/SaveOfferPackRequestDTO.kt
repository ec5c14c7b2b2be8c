/*
 * Holds a Gson-mapped request body for saving an offer pack, built from the properties below.
 */
package api.dto3

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys differ from the property names: Categories, Subcategories, SizeType, City and
 * Repeat carry fullCategories, distinctSubcategories, sizeTypeId, cityId and recurrentPayment.
 */
data class SaveOfferPackRequestDTO(
        @SerializedName("Categories") val fullCategories: List<Long>?,
        @SerializedName("Subcategories") val distinctSubcategories: List<Long>?,
        @SerializedName("SizeType") val sizeTypeId: Long,
        @SerializedName("City") val cityId: Long?,
        @SerializedName("Repeat") val recurrentPayment: Boolean?,
        @SerializedName("StartWithTrial") val startWithTrial: Boolean,
        @SerializedName("DiscountId") val discountId: Long?
)
