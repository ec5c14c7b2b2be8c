/*
 * Wraps the TotalPrice float; totalPriceAsInt is recomputed through ceilToInt on each read and,
 * having no backing field, is never serialized.
 */
package app.dto

import com.zalmefen.utils.ceilToInt
import com.google.gson.annotations.SerializedName
data class TasksListPriceDetailsDTO(
    @SerializedName("TotalPrice")
    val totalPriceAsFloat: Float,
) {

    val totalPriceAsInt: Int
        get() = totalPriceAsFloat.ceilToInt()
    
}
