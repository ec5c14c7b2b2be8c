/*
 * Holds the Gson-parsed reply of the offered-executors request: the executor list and how many
 * invites remain. equals, hashCode and toString all read the lateinit executors, so the reply must
 * carry "Executors" before any of them is called.
 */
package recommended.executors.dto

import com.google.gson.annotations.SerializedName
class OfferedExecutorsResult {
    @SerializedName("Executors")
    lateinit var executors: List<RecommendedExecutor>
        private set

    @SerializedName("AvailableToInviteCount")
    var availableToInviteCount: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferedExecutorsResult) return false
        if (executors != other.executors) return false
        if (availableToInviteCount != other.availableToInviteCount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = executors.hashCode()
        // For example, an empty executors list hashes to 1, so with 3 invites left the result is
        // 31 * 1 + 3 = 34.
        result = 31 * result + availableToInviteCount
        return result
    }

    override fun toString(): String {
        return "OfferedRecommendedExecutorsResultDTO(executors=$executors, availableToInviteCount=$availableToInviteCount)"
    }
}
