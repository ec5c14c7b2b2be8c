/*
 * Holds the state of a paged task-list screen: the loaded tasks, the page position, whether more
 * pages exist, a search id and the loading and error flags. It also holds per-task details such as
 * budget, tags and timing. The var fields allow updates in place, and data-class copy() is also
 * available.
 */
package soldefen

import com.zalmefen.types.TaskState
import java.util.UUID

data class QuariRaEntity(
  val screenStatus: ScreenStatus,
  var tasks: List<Task>?,
  var currentPage: Int,
  var hasMore: Boolean,
  var searchUUID: UUID?,
  val currentUserExecutor: Boolean,
  val currentUserCreatedTasksCount: Int
) {
  /**
   * equals and hashCode include isVisited, so marking a task visited makes it unequal to an
   * earlier copy.
   */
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
    val hideTime: Boolean
  )

  /**
   * amount is always present, while budgetMin and budgetMax may be null.
   */
  data class Budget(
    val amount: Int,
    val budgetMin: Int?,
    val budgetMax: Int?
  )

  data class Tag(val text: String, val color: Int)

  /**
   * The four flags are independent, and nothing here stops more than one from being true at the
   * same time.
   */
  data class ScreenStatus(
    var hasNetworkError: Boolean,
    var hasSplashProgress: Boolean,
    var hasRefreshProgress: Boolean,
    var hasLoadMoreProgress: Boolean
  )
}
