/*
 * Body for deleteCard, naming the saved card by the uuid of a CardDTO.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class DeleteCardRequestDTO(
    @SerializedName("Uuid") val cardUuid: String
)
