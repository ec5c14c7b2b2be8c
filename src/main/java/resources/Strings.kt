package resources

import com.zalmefen.R

/** String resource ids of the views that name them by holder. */
object Strings {
    // payments: the change-card web page's title.
    val change_card_title = R.string.change_card_title
    // first screens: the navigation drawer's badge past 99
    @JvmField val badgesCountOverflow = R.string.menu_badges_count_overflow

    // torbeno-menu-status: the work-examples list's album menu
    @JvmField val edit = R.string.work_examples_edit
    @JvmField val share = R.string.work_examples_share
    @JvmField val delete = R.string.work_examples_delete

    // auth: the change password screen
    val changePasswordTitle = R.string.change_password_title
    val newPasswordHint = R.string.change_password_new_password_hint
    val passwordRules = R.string.change_password_rules
    val save = R.string.change_password_save

    // tariffs: the bound card page
    @JvmField val cardInfoTitle = R.string.tariffs_card_info_title
}
