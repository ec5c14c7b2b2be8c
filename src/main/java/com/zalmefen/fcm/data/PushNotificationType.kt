/*
 * Lists the numeric push codes the mapper matches on and converts a raw code back to its constant,
 * falling back to DEFAULT.
 */
package com.zalmefen.fcm.data

@Suppress("MagicNumber")
internal enum class PushNotificationType(val type: Int) {
    SOLUTION_WIN(1),
    SOLUTION_CREATE(3),
    SOLUTION_REMOVE(4),
    TASK_GO_TO_ARCHIVE(9),
    TASK_DELETE(10),
    TASK_GO_TO_COURT(11),
    COMMENT_CREATE(15),
    EXECUTOR_CHOSED(16),
    NEW_REVIEW(17),
    DECLINE_BY_EXECUTOR(18),
    ACCEPT_BY_EXECUTOR(19),
    AUTHOR_DECLINE_SOLUTION(20),
    AUTHOR_CANCEL_TASK(21),
    AUTO_CANCEL_TASK(22),
    NEW_JOB_OFFER_FOR_EXECUTOR(28),
    TASK_MODIFIED(29),
    TASK_RESTORED_AFTER_DELETION(30),
    BALANCE_CREDITED(40),
    NO_MONEY(50),
    PAYMENT(60),
    OFFER_DENIED(70),
    MODERATOR_MAKE_OBSERVATION(80),
    SET_VERIFICATION(90),
    UNSET_VERIFICATION(91),
    POST_VERIFICATION(92),
    COUPONS_GIVEN(120),
    OFFER_PACK_PAYED(130),
    UNLIMITED_OFFERS_PACK_TRIAL(140),
    SBR_TASK_PAYMENT_ERROR(200),
    SBR_TASK_PAYMENT_SUCCESS(205),
    SBR_TASK_AUTHOR_CONFIRM_DONE(230),
    DOCS_USER_VALIDATED(241),
    DOCS_USER_NOT_VALIDATED(242),
    DOCS_USER_FINAL_NOT_VALIDATED(243),
    /**
     * Code -1 is the fallback, and the mapper also uses it when the outer type field is missing.
     */
    DEFAULT(-1);

    companion object {
        /**
         * Scans entries in declaration order, and a null or unknown code gives DEFAULT. Example:
         * 205 gives SBR_TASK_PAYMENT_SUCCESS, and 5 gives DEFAULT.
         */
        fun fromType(type: Int?): PushNotificationType =
            type?.let {
                entries.firstOrNull { pushType -> pushType.type == it } ?: DEFAULT
            } ?: DEFAULT
    }
}
