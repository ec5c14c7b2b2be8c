package activityNavigation

import com.zalmefen.R

/** Texts of the tour's pages and the auth pages. */
object ItemTexts {
    @JvmField val linkText = R.string.sign_up_terms_link
    @JvmField val additional_info_bubble_html = R.string.additional_info_bubble_html
    @JvmField val positiveButton = R.string.sign_up_email_exists_positive
    @JvmField val negativeButton = R.string.sign_up_email_exists_negative
    @JvmField val DISABLED_ACCOUNT_MESSAGE = R.string.disabled_account_message
    @JvmField val offerTypeFirstText = R.string.offer_type_first_text
    @JvmField val offerTypeSecondText = R.string.offer_type_second_text
    @JvmField val offerTypeThirdText = R.string.offer_type_third_text
}
