/*
 * Models an offer made on a task, with its creator, price, dates, flags and permissions. Both
 * nested enums turn integer codes into named states through findByCode, which returns null for
 * null or for any code not listed.
 */
package com.zalmefen.network.domain.tasks.entities

import com.zalmefen.types.SbrState
import app.task.entity.OfferCreatorEntity
import app.task.entity.OfferPermissionsEntity
import app.task.entity.PriceDetailsEntity

data class OfferEntity(
    val id: Long,
    val creator: OfferCreatorEntity,
    val taskId: Long,
    val statusCode: StatusCode?,
    val dateAdded: Long?,
    val dateActual: Long?,
    var dateViewedByCreator: Long?,
    val isSbr: Boolean?,
    val sbrOnly: Boolean?,
    val description: String?,
    val price: Int?,
    val priceDetails: PriceDetailsEntity,
    val content: List<Any>?,
    val isExecutor: Boolean?,
    val media: List<Any>?,
    val enableChat: Boolean?,
    val complaintPosted: Boolean?,
    val notify: Boolean?,
    val executorCardId: Long?,
    val executorCardMask: String?,
    val version: Int,
    val isAgreeCalreRen: Boolean,
    val permissions: OfferPermissionsEntity,
    val lastUpdateDate: Long?,
    val creatorAskedQuestionInChat: Boolean,
    val contactsRequestState: ContactsRequestState?,
    val sbrState: SbrState,
) {

    /**
     * The status codes are not contiguous, so a lookup compares the stored code rather than the
     * ordinal position.
     */
    enum class StatusCode(private val code: Int) {
        UNKNOWN(-1),
        ARCHIVED_APPROVED(6),
        EXECUTOR_APPROVED(12),
        EXECUTOR_REJECT(13);

        companion object {
            /**
             * Scans the entries in order: 12 gives EXECUTOR_APPROVED, but 7 or null give null
             * rather than UNKNOWN, so callers must pick their own fallback. Only an explicit -1
             * yields UNKNOWN.
             */
            fun findByCode(code: Int?): StatusCode? {
                return entries.firstOrNull { it.code == code }
            }
        }
    }

    /**
     * Request states are numbered from 0 upward, with UNKNOWN at -1.
     */
    enum class ContactsRequestState(private val code: Int) {
        UNKNOWN(-1),
        NONE(0),
        REQUESTED(1),
        REQUEST_ACCEPT(2),
        REQUEST_REJECTED(3);

        companion object {
            /**
             * Works the same way as StatusCode.findByCode: 2 gives REQUEST_ACCEPT, while an
             * unlisted code or null gives null.
             */
            fun findByCode(code: Int?): ContactsRequestState? {
                return ContactsRequestState.entries.firstOrNull { it.code == code }
            }
        }
    }
}
