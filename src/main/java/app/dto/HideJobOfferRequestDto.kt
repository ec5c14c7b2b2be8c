/*
 * Request body with one id sent under the key TaskId; equality and hashing follow that id alone,
 * and a small non-negative id hashes to itself, so id 7 gives 7.
 */
package app.dto

import com.google.gson.annotations.SerializedName

// Описание параметров запроса на скрытие задачи
class HideJobOfferRequestDto (
    //Идентификатор задачи
    @SerializedName("TaskId")
    private val taskId: Long
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HideJobOfferRequestDto) return false

        if (taskId != other.taskId) return false

        return true
    }

    override fun hashCode(): Int {
        return taskId.hashCode()
    }

    override fun toString(): String {
        return "HideJobOfferRequestDTO(taskId=$taskId)"
    }
}
