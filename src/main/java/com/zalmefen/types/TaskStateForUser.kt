/*
 * Lists task states as shown to a user, each with the string resource for its status label.
 */
package com.zalmefen.types

/**
 * No code or lookup is defined, so only the enum name or ordinal identifies a state, and
 * reordering entries changes ordinals.
 */
enum class TaskStateForUser(val statusTextId: Int) {
        /**
         * NONE has label id 0, not a valid resource id, so it has no text to show.
         */
        NONE                    (statusTextId = 0),
        DRAFT                   (statusTextId = R.string.draft),
        OPEN                    (statusTextId = R.string.open),
        IN_PROGRESS             (statusTextId = R.string.in_progress),
        UNDONE                  (statusTextId = R.string.undone),
        IN_COURT                (statusTextId = R.string.in_court),
        FINISHED                (statusTextId = R.string.finished),
        DELETED                 (statusTextId = R.string.deleted1),
        MODERATING              (statusTextId = R.string.moderating),
        CANCEL_BY_CREATOR       (statusTextId = R.string.cancel_by_creator),
        CLOSE_FOR_OFFERS        (statusTextId = R.string.close_for_offers),
        PAYMENT_RESERVATION     (statusTextId = R.string.payment_reservation);
}
