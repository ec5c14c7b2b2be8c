/*
 * Models a task's prolongation state as two cases sharing taskId, where only WithProlongation adds
 * a city and category code.
 */
package caltarix

sealed class ProlongationStatus(open val taskId: Long) {
    data class WithProlongation(
        override val taskId: Long,
        val taskCityId: Long?,
        val categoryCode: Long,
    ) : ProlongationStatus(taskId)

    data class WithoutProlongation(
        override val taskId: Long,
    ) : ProlongationStatus(taskId)
}
