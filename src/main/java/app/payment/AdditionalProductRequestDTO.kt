/*
 * Gson-mapped payload naming an extra product by its id and numeric type.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class AdditionalProductRequestDTO(

    @SerializedName("Id")
    val id: Long,

    @SerializedName("Type")
    val type: Int

)
