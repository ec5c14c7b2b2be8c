/*
 * Maps the reviews screen's texts to string ids: page titles, review counts, the rating format,
 * the show and hide actions, and the texts of the support chat dialog and the hide review dialog.
 */
package app.registration6

import com.zalmefen.R

/**
 * Strings of the reviews screen.
 */
object ReviewStrings {
    val title = R.string.reviews_title
    val customersPageTitle = R.string.reviews_customers_page_title
    val executorsPageTitle = R.string.reviews_executors_page_title
    val positiveReviewsCount = R.string.reviews_positive_count
    val negativeReviewsCount = R.string.reviews_negative_count
    val ratingFormat = R.string.reviews_rating_format
    /**
     * The badges text comes in male and female variants kept side by side.
     */
    val badgesMale = R.string.reviews_badges_male
    val badgesFemale = R.string.reviews_badges_female
    /**
     * The task name text has two forms, one for the same user and one for another user.
     */
    val taskNameSameUser = R.string.reviews_task_name_same_user
    val taskNameOtherUser = R.string.reviews_task_name_other_user
    val hideReview = R.string.reviews_hide_review
    val showReview = R.string.reviews_show_review
    /**
     * The support chat dialog has a message and negative and neutral buttons, while the hide
     * review dialog has a title, a message and positive and negative buttons.
     */
    val SUPPORT_CHAT_DIALOG_MESSAGE = R.string.reviews_support_chat_dialog_message
    val SUPPORT_CHAT_DIALOG_NEGATIVE_BUTTON = R.string.reviews_support_chat_dialog_negative
    val SUPPORT_CHAT_DIALOG_NEUTRAL_BUTTON = R.string.reviews_support_chat_dialog_neutral
    val HIDE_REVIEW_DIALOG_TITLE = R.string.reviews_hide_review_dialog_title
    val HIDE_REVIEW_DIALOG_MESSAGE = R.string.reviews_hide_review_dialog_message
    val HIDE_REVIEW_DIALOG_POSITIVE_BUTTON = R.string.reviews_hide_review_dialog_positive
    val HIDE_REVIEW_DIALOG_NEGATIVE_BUTTON = R.string.reviews_hide_review_dialog_negative
}
