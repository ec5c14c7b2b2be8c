package app.tasklist.model

import com.zalmefen.types.TaskState
import java.util.UUID

/**
 * The recommended task list as its cache holds it (written from its callers: InitQuariRa starts it,
 * the load interactors page it, UpdateQuariRa edits its flags, QuariRaReducer reads it).
 */
class QuariRa(
    val screenStatus: ScreenStatus,
    var searchUUID: UUID?,
    var currentPage: Int,
    var hasMore: Boolean,
    var tasks: List<Task>?,
    val isCurrentUserExecutor: Boolean,
    val currentUserCreatedTasksCount: Int
) {

    class ScreenStatus(
        var hasNetworkError: Boolean,
        var hasSplashProgress: Boolean,
        var hasRefreshProgress: Boolean,
        var hasLoadMoreProgress: Boolean
    )

    data class Task(
        val id: Long,
        var isVisited: Boolean,
        val name: String,
        val taskCategoryId: Long,
        val address: String?,
        val taskState: TaskState,
        val isRegular: Boolean,
        val startTime: Long?,
        val endTime: Long?,
        val taskTimeType: Int,
        val budget: Budget,
        val isSbr: Boolean,
        val isB2b: Boolean,
        val isParcelWorth: Boolean,
        val tags: List<Tag>,
        val isHideTime: Boolean
    )

    data class Budget(val amount: Int, val budgetMin: Int?, val budgetMax: Int?)

    data class Tag(val text: String, val color: Int)
}
