/*
 * Maps numeric notification type codes to an enum that gives each type an icon drawable and an
 * attitude, and the attitude carries its own drawable. Lookup goes through findByType, which scans
 * the declared entries for a matching code and falls back to DEFAULT, so callers always get a
 * usable pair of icons.
 */
package com.zalmefen.notificationsImpl.data

import androidx.annotation.DrawableRes
import notificationicons.NotificationIcons

/**
 * Each entry pairs the code received in notification data with a type icon and an attitude. The
 * two drawables are separate, so one type icon can appear under different attitudes: warning, for
 * example, is used with both NEGATIVE and NEUTRAL.
 */
enum class NotificationType(val type: Int, @DrawableRes val iconResId: Int, val attitude: NotificationAttitude) {

    /**
     * Codes are sparse and not ordered by meaning. The shown entries all have distinct codes,
     * which matters because findByType returns the first match in declaration order, so a repeated
     * code would hide the later entry.
     */
    SOLUTION_WIN(1, NotificationIcons.task, NotificationAttitude.ACCENT),
    SOLUTION_CREATE(3, NotificationIcons.offer, NotificationAttitude.NEUTRAL),
    SOLUTION_REMOVE(4, NotificationIcons.general, NotificationAttitude.NEUTRAL),
    TASK_GO_TO_ARCHIVE(9, NotificationIcons.general, NotificationAttitude.NEUTRAL),
    TASK_DELETE(10, NotificationIcons.warning, NotificationAttitude.NEGATIVE),
    TASK_GO_TO_COURT(11, NotificationIcons.warning, NotificationAttitude.NEGATIVE),
    COMMENT_CREATE(15, NotificationIcons.general, NotificationAttitude.NEUTRAL),
    EXECUTOR_CHOSED(16, NotificationIcons.task, NotificationAttitude.ACCENT),
    NEW_REVIEW(17, NotificationIcons.review, NotificationAttitude.NEUTRAL),
    DECLINE_BY_EXECUTOR(18, NotificationIcons.warning, NotificationAttitude.NEGATIVE),
    ACCEPT_BY_EXECUTOR(19, NotificationIcons.task, NotificationAttitude.POSITIVE),
    AUTHOR_DECLINE_SOLUTION(20, NotificationIcons.warning, NotificationAttitude.NEGATIVE),
    AUTHOR_CANCEL_TASK(21, NotificationIcons.warning, NotificationAttitude.NEGATIVE),
    AUTO_CANCEL_TASK(22, NotificationIcons.warning, NotificationAttitude.NEGATIVE),
    NEW_JOB_OFFER_FOR_EXECUTOR(28, NotificationIcons.offer, NotificationAttitude.NEUTRAL),
    TASK_MODIFIED(29, NotificationIcons.task, NotificationAttitude.NEUTRAL),
    BALANCE_CREDITED(40, NotificationIcons.payment, NotificationAttitude.POSITIVE),
    NO_MONEY(50, NotificationIcons.payment, NotificationAttitude.ACCENT),
    PAYMENT(60, NotificationIcons.payment, NotificationAttitude.POSITIVE),
    OFFER_DENIED(70, NotificationIcons.task, NotificationAttitude.NEUTRAL),
    MODERATOR_MAKE_OBSERVATION(80, NotificationIcons.warning, NotificationAttitude.NEGATIVE),
    SET_VERIFICATION(90, NotificationIcons.verification, NotificationAttitude.POSITIVE),
    UNSET_VERIFICATION(91, NotificationIcons.verification, NotificationAttitude.NEGATIVE),
    POST_VERIFICATION(92, NotificationIcons.verification, NotificationAttitude.NEUTRAL),
    OFFER_PACK_PAYED(130, NotificationIcons.offerPack, NotificationAttitude.NEUTRAL),
    UNLIMITED_OFFERS_PACK_TRIAL(140, NotificationIcons.offerPack, NotificationAttitude.NEUTRAL),
    EXTRA_TRAIL_PACKAGE_CREATED(141, NotificationIcons.extraPackage, NotificationAttitude.ACCENT),
    SBR_TASK_PAYMENT_ERROR(200, NotificationIcons.task, NotificationAttitude.NEGATIVE),
    SBR_TASK_PAYMENT_SUCCESS(205, NotificationIcons.task, NotificationAttitude.ACCENT),
    SBR_TASK_AUTHOR_CONFIRM_DONE(230, NotificationIcons.task, NotificationAttitude.POSITIVE),
    PASSPORT_VALIDATED(240, NotificationIcons.verification, NotificationAttitude.POSITIVE),
    DOCS_USER_VALIDATED(241, NotificationIcons.verification, NotificationAttitude.POSITIVE),
    DOCS_USER_NOT_VALIDATED(242, NotificationIcons.warning, NotificationAttitude.NEGATIVE),
    DOCS_USER_FINAL_NOT_VALIDATED(243, NotificationIcons.verification, NotificationAttitude.NEGATIVE),
    USER_CAN_VALIDATE_DOCUMENT(244, NotificationIcons.verification, NotificationAttitude.POSITIVE),
    CHANGE_CARD_FOR_EXECUTOR(250, NotificationIcons.warning, NotificationAttitude.NEGATIVE),
    EXECUTOR_GOT_B2B_STATUS(290, NotificationIcons.verification, NotificationAttitude.POSITIVE),
    CREATOR_GOT_B2B_STATUS(300, NotificationIcons.verification, NotificationAttitude.POSITIVE),
    USER_GOT_B2B_STATUS(310, NotificationIcons.verification, NotificationAttitude.POSITIVE),
    EXECUTOR_LOST_B2B_STATUS(320, NotificationIcons.warning, NotificationAttitude.NEGATIVE),
    CREATOR_LOST_B2B_STATUS(330, NotificationIcons.warning, NotificationAttitude.NEGATIVE),
    USER_LOST_B2B_STATUS(340, NotificationIcons.warning, NotificationAttitude.NEGATIVE),
    CHANGE_CARD_FOR_CREATOR(490, NotificationIcons.warning, NotificationAttitude.NEGATIVE),
    USER_TEMPORARILY_LOCKED(700, NotificationIcons.warning, NotificationAttitude.NEGATIVE),
    USER_NEED_TO_SET_PASSWORD(711, NotificationIcons.warning, NotificationAttitude.NEUTRAL),
    TASK_CREATION_BANNED_TEMPORARY(900, NotificationIcons.warning, NotificationAttitude.NEGATIVE),
    TASK_CREATION_BANNED_FOREVER(901, NotificationIcons.warning, NotificationAttitude.NEGATIVE),
    TASK_AUTO_CONFIRMATION_CONTACT(1013, NotificationIcons.task, NotificationAttitude.ACCENT),
    /**
     * DEFAULT is declared last with code -1. A lookup of -1 matches it directly, and any other
     * unmatched code reaches it through the fallback.
     */
    DEFAULT(-1, NotificationIcons.general, NotificationAttitude.NEUTRAL);

    companion object {
        // Missing or unknown type codes fall back to DEFAULT
        fun findByType(value: Int?) =
            value?.let { type -> values().firstOrNull { type == it.type } } ?: DEFAULT
    }

    /**
     * Attitude supplies a second drawable that depends only on tone, so every type with the same
     * attitude shares it; for example, both TASK_DELETE and USER_LOST_B2B_STATUS use
     * attitudeNegative.
     */
    enum class NotificationAttitude(
        @DrawableRes val iconResId: Int
    ) {
        NEUTRAL(NotificationIcons.attitudeNeutral),
        POSITIVE(NotificationIcons.attitudePositive),
        NEGATIVE(NotificationIcons.attitudeNegative),
        ACCENT(NotificationIcons.attitudeAccent)
    }
}
