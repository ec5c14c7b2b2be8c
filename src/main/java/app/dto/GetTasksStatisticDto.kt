/*
 * Holds task, job and offer counters read by Gson from the JSON keys Tasks, Jobs and Offers. Gson
 * sets the private-setter fields by reflection, and absent keys leave them null. Equality compares
 * the maps by content, so entry order and map class do not matter.
 */
package app.dto

import com.google.gson.annotations.SerializedName

//Информация о количестве задач
class GetTasksStatisticDto {
    // Статистика по задачам
    @SerializedName("Tasks")
    var tasks: Map<String, Int>? = null
        private set

    // Статистика по работам
    @SerializedName("Jobs")
    var jobs: Map<String, Int>? = null
        private set
    // Статистика по ставкам
    @SerializedName("Offers")
    var offers: Map<String, Int>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTasksStatisticDto) return false

        if (tasks != other.tasks) return false
        if (jobs != other.jobs) return false
        if (offers != other.offers) return false

        return true
    }

    override fun hashCode(): Int {
        // A null map adds 0, so an instance with all three maps null hashes to 0.
        var result = tasks?.hashCode() ?: 0
        result = 31 * result + (jobs?.hashCode() ?: 0)
        result = 31 * result + (offers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetTasksStatisticDTO(tasks=$tasks, jobs=$jobs, offers=$offers)"
    }
}
