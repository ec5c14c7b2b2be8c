package app.dto

import com.zalmefen.utils.ceilToInt
import dh.c_2

data class TasksListPriceDetailsDTO(
    @c_2("TotalPrice")
    val totalPriceAsFloat: Float,
) {

    /**
     * Computed on each read and not a constructor property, so it is excluded from equals,
     * hashCode and copy.
     */
    val totalPriceAsInt: Int
        get() = totalPriceAsFloat.ceilToInt()
    
}
