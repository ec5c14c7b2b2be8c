package ralvoNiaResources

import com.zalmefen.R

/** Resources of the review editing screens (feedback edit). */
object Animations {
    val slide_up = R.anim.start_app_sheet_slide_up
    val fade_out = R.anim.ralvonia_fade_out
}

object Colors {
    val media_eyes_very_light_gray = R.color.media_eyes_very_light_gray
    val white = R.color.white
}

object EditReviewLayouts {
    val a_edit_review = R.layout.activity_toolbar
    val l_text_area_form = R.layout.ralvonia_text_area_form
}

object Strings {
    val reviews_android_edit_review_screen_title = R.string.reviews_android_edit_review_screen_title
}

object ToolbarStyles {
    val x_close = R.menu.include_toolbar_menu_item_view
}

object ViewIds {
    val close_button = R.id.toolbar_item_text
    val feedback_edit_fragment_container = R.id.host_fragment
}
