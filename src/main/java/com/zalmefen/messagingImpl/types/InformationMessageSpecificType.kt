/*
 * Six information-message subtypes keyed by integer codes 0 to 5.
 */
package com.zalmefen.messagingImpl.types

enum class InformationMessageSpecificType(val value: Int) {
    NEW_JOB_OFFER(0),
    OFFER_ACCEPT(1),
    TASK_ACCEPT_BY_EXECUTOR(2),
    SBR_TASK_PAYMENT_ERROR(3),
    RULES_FOR_SECURITY(4),
    CONTACT_WITH_NEW_CREATOR(5);

    companion object {
        /**
         * A null code or one outside 0 to 5 matches no entry, so the result is null.
         */
        fun fromValue(value: Int?): InformationMessageSpecificType? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
