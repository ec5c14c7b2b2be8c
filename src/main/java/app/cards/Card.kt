/*
 * Holds one saved card as Gson reads it from JSON. Each property maps to a capitalized key and has
 * a private setter, so only reflection fills it. Equality and hashing cover all six fields.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class Card {

    @SerializedName("CardSystem")
    var cardSystem: Int = 0
        private set

    @SerializedName("ServiceType")
    var serviceType: Int = 0
        private set

    @SerializedName("UserId")
    var userId: Long = 0
        private set

    /**
     * Reading mask before Gson sets it, or after Gson sets it to null, throws. equals, hashCode
     * and toString all read it.
     */
    @SerializedName("Mask")
    lateinit var mask: String
        private set

    @SerializedName("Id")
    var id: Long = 0
        private set

    @SerializedName("UserCardType")
    var userCardType: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Card) return false

        if (cardSystem != other.cardSystem) return false
        if (serviceType != other.serviceType) return false
        if (userId != other.userId) return false
        if (mask != other.mask) return false
        if (id != other.id) return false
        if (userCardType != other.userCardType) return false

        return true
    }

    /**
     * Example: cardSystem 1 and serviceType 2 give 31 * 1 + 2 = 33 before userId is mixed in.
     */
    override fun hashCode(): Int {
        var result = cardSystem
        result = 31 * result + serviceType
        result = 31 * result + userId.hashCode()
        result = 31 * result + mask.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + userCardType
        return result
    }

    override fun toString(): String {
        return "CardDTO(cardSystem=$cardSystem, serviceType=$serviceType, userId=$userId, mask=$mask, id=$id, userCardType=$userCardType)"
    }
}
