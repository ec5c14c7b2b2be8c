/*
 * Describes a cluster's loaded tasks, the ids still to be downloaded, and whether the locality is
 * a default one. Each Task carries schedule, price, address, distance and display flags, and owns
 * its list of colored text tags.
 */
package app.cluster

import app.time.Limit
import app.time.TimeValue
import com.zalmefen.types.TaskCourierCargoCostGrade

data class ClusterDetailsEntity (
        var tasks: List<Task>,
        var taskIdsToDownload: List<Long>,
        val isLocalityDefault: Boolean
) {
    data class Task (
            val id: Long,
            val title: String,
            val stateCode: Int,
            val categoryCode: Long,
            val address: String?,
            val distance: Double?,
            val beginDate: TimeValue?,
            val endDate: TimeValue?,
            val hideTime: Boolean,
            val taskTimeType: Int,
            val price: Limit,
            val bonuses: Int,
            val isRegular: Boolean,
            val parcelWorth: TaskCourierCargoCostGrade,
            val isSbr: Boolean,
            val isRecommended: Boolean,
            val isB2b: Boolean,
            val isPreferInsuredExecutor: Boolean,
            val tags: List<Tag>,
            val isOffered: Boolean,
    ) {
        data class Tag (
                val text: String,
                val color: Int,
        )
    }
}
