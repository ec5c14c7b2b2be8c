/*
 * Request body holding a single id that Gson writes from the private field under the key
 * LastTaskId; two instances are equal exactly when their ids match, and the hash is the Long's own
 * hash.
 */
package app.dto

import com.google.gson.annotations.SerializedName

// Описание параметров запроса на скрытие всех предложений задач
class HideAllJobOffersRequestDto (
    // Идентификатор последней задачи
    @SerializedName("LastTaskId")
    private val lastTaskId: Long
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HideAllJobOffersRequestDto) return false

        if (lastTaskId != other.lastTaskId) return false

        return true
    }

    override fun hashCode(): Int {
        return lastTaskId.hashCode()
    }

    override fun toString(): String {
        return "HideAllJobOffersRequestDTO(lastTaskId=$lastTaskId)"
    }
}
