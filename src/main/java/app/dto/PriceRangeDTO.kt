/*
 * One price range inside a PriceRangeGroupDTO, mapped by Gson, where Min and Max are nullable so
 * either bound can be absent.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class PriceRangeDTO (
    @SerializedName("Order")
    val order: Int,

    @SerializedName("DescriptionShort")
    val descriptionShort: String,

    @SerializedName("Type")
    val type: Int,

    @SerializedName("Min")
    val minPrice: Int?,

    @SerializedName("Description")
    val description: String,

    @SerializedName("Max")
    val maxPrice: Int?,

    @SerializedName("Id")
    val id: Long
)
