/*
 * Holds a Gson-mapped discount state for a user, with an optional nested discount.
 */
package api.dto3

import com.google.gson.annotations.SerializedName

data class UserDiscountsDTO(
        @SerializedName("UserHasNoPaidUnlimitedPacks") val userHasNoPaidUnlimitedPacks: Boolean,
        @SerializedName("Discount") val discount: DiscountDTO?
) {
    /**
     * StartDate and FinishDate stay as raw, possibly null strings, and nothing in this class
     * parses them.
     */
    data class DiscountDTO(
            @SerializedName("Id") val id: Long,
            @SerializedName("Percent") val percent: Int,
            @SerializedName("StartDate") val startDate: String?,
            @SerializedName("FinishDate") val finishDate: String?
    )
}
