/*
 * Immutable value holders for a task list result: TaskListEntity wraps the counts, a search UUID
 * and a list of nested TaskEntity records, each with its own Tag list.
 */
package app.tellanex.data

import app.task.entity.BudgetEntity
import app.task.entity.OfferedTasksInfoEntity
import com.zalmefen.torteDor.pages.list.pages.list.types.MotivationType
import com.zalmefen.types.TaskCourierCargoCostGrade
import java.util.UUID

/**
 * Only offeredTasksInfo is a var, so it can be set after construction; because it is a data class
 * property, it also takes part in equals and hashCode, and changing it changes both.
 */
data class TaskListEntity(
    val taskTotalCount: Int,
    val tasks: List<TaskEntity>,
    val isInsufficientTasksWarningIncluded: Boolean,
    val motivationType: MotivationType?,
    val searchUUID: UUID,
    val currentUserExecutor: Boolean,
    val createdTasksCount: Int,
    var offeredTasksInfo: OfferedTasksInfoEntity?,
) {
    data class TaskEntity(
        val id: Long,
        val creatorId: Long,
        val created: Long,
        val categoryId: Long,
        val subcategoryId: Long,
        val name: String,
        val distance: Double?,
        val address: String?,
        val totalPrice: Int,
        val budget: BudgetEntity?,
        val hideTime: Boolean,
        val dateNeedBegin: Double?,
        val dateNeedEnd: Double?,
        val taskTimeType: Int?,
        val stateCode: Int,
        val isRegular: Boolean,
        val isRecommended: Boolean,
        val isSbr: Boolean,
        val isB2b: Boolean,
        val isPreferInsuredExecutor: Boolean,
        val courierCargoCostGrade: TaskCourierCargoCostGrade,
        val isVisited: Boolean,
        val isOffered: Boolean,
        val isDraft: Boolean?,
        val tags: List<Tag>
    )

    /**
     * Pairs a label text with an Int colour value.
     */
    data class Tag(
        val text: String,
        val color: Int
    )
}
