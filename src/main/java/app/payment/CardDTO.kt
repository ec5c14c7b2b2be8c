/*
 * Gson model of a saved card as listed by getChargeOptions; rebill and deleteCard requests refer
 * to such a card by its uuid.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class CardDTO(
    @SerializedName("CardType") var cardType: String,
    @SerializedName("NumberTail") var numberTail: String,
    @SerializedName("Uuid") var uuid: String,
    @SerializedName("CvvRequired") var isCvvRequired: Boolean = false
)
