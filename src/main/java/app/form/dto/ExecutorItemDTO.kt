package app.form.dto

import com.google.gson.annotations.SerializedName

/**
 * The answer of forms/{formId}/executors: the executors the form's task may be offered to.
 */
data class ExecutorItemDTO(
    @SerializedName("Executors")
    val executors: List<ExecutorDTO> = emptyList()
)
