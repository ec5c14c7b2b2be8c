package app.dto

import com.google.gson.annotations.SerializedName
import api.env.Environment2

// Запрос на создание задачи
class TaskCreateRequestDto (
    // Идентификатор формы задачи
    @SerializedName("formId")
    private val formId : String,
    // Окружение создаваемой задачи
    @SerializedName("Environment")
    private val environment: Environment2
){
    /**
     * Gson writes both private fields under the keys given in the annotations.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskCreateRequestDto) return false

        if (formId != other.formId) return false
        if (environment != other.environment) return false

        return true
    }

    /**
     * The hash, like equality, relies on Environment2's own equals and hashCode as well as on
     * formId.
     */
    override fun hashCode(): Int {
        var result = formId.hashCode()
        result = 31 * result + environment.hashCode()
        return result
    }

    override fun toString(): String {
        return "TaskCreateRequestDTO(formId=$formId, environment=$environment)"
    }
}
