/*
 * Holds one review as a value: its author, the linked task and its state, text, overall and
 * per-aspect scores, date, privacy flag, permissions and attached media; nullable fields may be
 * absent.
 */
package reviews.model

import app.task.entity.Media
import com.zalmefen.network.domain.reviews.entities.ReviewPermissionsEntity
import com.zalmefen.types.TaskState

data class ReviewEntity(
    val id: Long,
    val user: app.chat.avatar.UserEntity,
    val taskId: Long,
    val taskState: TaskState?,
    val isSbr: Boolean?,
    val isB2b: Boolean?,
    val objectId: Int,
    val text: String,
    val priceScore: Int?,
    val qualityScore: Int?,
    val adequacyScore: Int?,
    val politenessScore: Int?,
    val punctualityScore: Int?,
    val date: String,
    val objectType: Int,
    val score: Int,
    val taskName: String,
    val isPrivate: Boolean,
    val permissions: ReviewPermissionsEntity?,
    val media: List<Media>
)
