/*
 * Holds the invite count that Gson reads from the job-offer reply. A missing key leaves it at 0.
 */
package recommended.executors.dto

import com.google.gson.annotations.SerializedName
class SendJobOfferResponse {
    @SerializedName("AvailableToInviteCount")
    var availableToInviteCount: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendJobOfferResponse) return false

        if (availableToInviteCount != other.availableToInviteCount) {
            return false
        }

        return true
    }

    /**
     * The single Int field is its own hash, which matches equals. For example, 5 invites hash to
     * 5.
     */
    override fun hashCode(): Int {
        return availableToInviteCount
    }

    override fun toString(): String {
        return "SendJobOfferResponseDTO(availableToInviteCount=$availableToInviteCount)"
    }
}
