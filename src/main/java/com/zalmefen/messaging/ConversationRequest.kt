/*
 * Carries the arguments for opening a conversation with a contact: the contact id, the user name
 * and, when the chat opens from an offer in a task card, that offer's id and a contact-request
 * flag. Both classes define value equality by hand, so two requests built from the same field
 * values compare equal and hash alike. The nested info class is Serializable so it can travel
 * inside the outer request.
 */
package com.zalmefen.messaging

import com.zalmefen.navigation.requests.ActivityRequest
import java.io.Serializable

class ConversationRequest(
    val contactId: Long,
    val userName: String,
    val openedFromOfferInTaskCardInfo: OpenedFromOfferInTaskCardInfo? = null
) : ActivityRequest {

    class OpenedFromOfferInTaskCardInfo(
        val isCanRequestExecutorContact: Boolean,
        val offerId: Long
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenedFromOfferInTaskCardInfo) return false

            if (isCanRequestExecutorContact != other.isCanRequestExecutorContact) return false
            if (offerId != other.offerId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isCanRequestExecutorContact.hashCode()
            result = 31 * result + offerId.hashCode()
            return result
        }

        override fun toString(): String {
            return "OpenedFromOfferInTaskCardInfo(isCanRequestExecutorContact=$isCanRequestExecutorContact, " +
                    "offerId=$offerId)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationRequest) return false

        if (contactId != other.contactId) return false
        if (userName != other.userName) return false
        // Uses the nested class's equals, so two separate info objects with the same flag and
        // offer id count as equal.
        if (openedFromOfferInTaskCardInfo != other.openedFromOfferInTaskCardInfo) return false

        return true
    }

    /**
     * Folds the fields with the usual multiply-by-31 scheme, over the same fields that equals
     * compares, so equal requests get equal hashes.
     */
    override fun hashCode(): Int {
        var result = contactId.hashCode()
        result = 31 * result + userName.hashCode()
        // A missing offer info adds 0 to the hash.
        result = 31 * result + (openedFromOfferInTaskCardInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConversationRequest(contactId=$contactId, userName=$userName, " +
                "openedFromOfferInTaskCardInfo=$openedFromOfferInTaskCardInfo)"
    }
}
