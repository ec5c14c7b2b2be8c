/*
 * Groups the resource ids of the review editing screens by resource kind. Each property copies one
 * R id. Several point at shared core resources rather than ralvonia-prefixed ones, and some ids
 * can be reached under two names, so changing one name's target does not change its twin.
 */
package ralvoNiaResources

import com.zalmefen.R

/** Resources of the review editing screens (feedback edit). */
object Animations {
    /**
     * The slide-up animation is the start-app sheet's, not a ralvonia one.
     */
    val slide_up = R.anim.start_app_sheet_slide_up
    val fade_out = R.anim.ralvonia_fade_out
}

object Colors {
    val media_eyes_very_light_gray = R.color.media_eyes_very_light_gray
    val white = R.color.white
}

object EditReviewLayouts {
    /**
     * Points at the shared activity_toolbar layout, not at a review-specific layout such as
     * activityEditReview below.
     */
    val a_edit_review = R.layout.activity_toolbar
    val l_text_area_form = R.layout.ralvonia_text_area_form
    val activityEditReview = R.layout.ralvonia_activity_edit_review
    val fragmentEditReview = R.layout.ralvonia_fragment_edit_review
    val fragmentEditReviewScoringAcceptedForCreator = R.layout.ralvonia_scoring_accepted_for_creator
    val fragment_edit_review_scoring_accepted_for_executor = R.layout.ralvonia_scoring_accepted_for_executor
    val FEEDBACK_FOR_EXECUTOR = R.layout.ralvonia_feedback_for_executor
    val FEEDBACK_FOR_CREATOR = R.layout.ralvonia_feedback_for_creator
    val PHOTO_ITEM = R.layout.ralvonia_photo_info_item
    val item_photo = R.layout.ralvonia_photo_item
}

object Strings {
    val reviews_android_edit_review_screen_title = R.string.reviews_android_edit_review_screen_title
    val editReviewTitle = R.string.ralvonia_edit_review_title
    val positiveButton = R.string.ralvonia_positive_button
    val reviewNotFound = R.string.ralvonia_review_not_found
    val scoringAcceptedForCreatorTitle = R.string.ralvonia_scoring_title
    /**
     * Same string id as scoringAcceptedForCreatorTitle above.
     */
    val edit_review_scoring_title = R.string.ralvonia_scoring_title
    val FEEDBACK_TITLE = R.string.ralvonia_feedback_title
    val executorFeedbackAccepted = R.string.ralvonia_executor_feedback_accepted
    val executorFeedbackDeclined = R.string.ralvonia_executor_feedback_declined
    val feedbackErrorText = R.string.ralvonia_feedback_error
    val minPhotosHintText = R.string.ralvonia_min_photos_hint
    val photosLeftText = R.string.ralvonia_photos_left
    val photo_too_big = R.string.ralvonia_photo_too_big
    val photo_upload_error = R.string.ralvonia_photo_upload_error
}

object ToolbarStyles {
    val x_close = R.menu.include_toolbar_menu_item_view
}

object ViewIds {
    /**
     * The close button is looked up by the id of the toolbar item's text view.
     */
    val close_button = R.id.toolbar_item_text
    val feedback_edit_fragment_container = R.id.host_fragment
    /**
     * R.id.content here comes from the app's R class, not from android.R.id.content.
     */
    val fragmentContainer = R.id.content
}

/** The review editor's screen and its pages. */
object EditReviewScreens {
    val navigationIcon = R.drawable.ic_toolbar_close
    val BACK = R.drawable.ic_back
    /**
     * Same drawable as BACK.
     */
    val BACK_ICON = R.drawable.ic_back
    /**
     * Reuses the toolbar close drawable, the same id as navigationIcon.
     */
    val scoring_accepted_for_executor = R.drawable.ic_toolbar_close
}

object EditReviewStrings {
    val FEEDBACK_FOR_EXECUTOR_TITLE = R.string.ralvonia_feedback_for_executor_title
}

/**
 * The forward pair slides in from the right and out to the left, and the pop pair reverses that;
 * the ids are listed in enter, exit, popEnter, popExit order.
 */
object TransitionAnimations {
    val enter = R.anim.core_slide_in_right
    val exit = R.anim.core_slide_out_left
    val popEnter = R.anim.core_slide_in_left
    val popExit = R.anim.core_slide_out_right
}
