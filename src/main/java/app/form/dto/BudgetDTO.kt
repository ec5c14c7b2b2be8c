/*
 * Gson model of one budget entry: integer id, type and price, plus description text.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName
data class BudgetDTO(
    @SerializedName("Id")
    var id: Int,
    @SerializedName("Type")
    var type: Int,
    @SerializedName("Price")
    var price: Int,
    @SerializedName("Description")
    var description: String
)
