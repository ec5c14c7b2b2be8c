/*
 * Collects the string resource ids used by the sign-up, disabled-account, password-recovery, web
 * sign-in and Mail.ru screens, plus the three offer-type page texts, in one object. Each field is
 * marked @JvmField, so Java code reads it as a static field. Each value is only an id; callers
 * resolve it to text through a Context or resources lookup. Nothing here is mutable.
 */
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
    @JvmField val pdnAgreement = R.string.web_auth_pdn_agreement
    @JvmField val adsAgreement = R.string.web_auth_ads_agreement
    @JvmField val continueBubble = R.string.web_auth_continue_bubble
    @JvmField val DESCRIPTION = R.string.web_auth_disabled_account_description
    @JvmField val dont_have_account = R.string.dont_have_account
    @JvmField val recoverSuccessMessage = R.string.auth_recover_success_message
    @JvmField val recoverSuccessButton = R.string.auth_recover_success_button
    /**
     * The negative and positive labels are separate ids, so a dialog that uses them must look up
     * each one on its own.
     */
    @JvmField val emailNotFoundNegativeButton = R.string.auth_email_not_found_negative_button
    @JvmField val emailNotFoundPositiveButton = R.string.auth_email_not_found_positive_button

    // auth4: the Mail.ru sign-in screen's titles and the onboarding after sign-up
    @JvmField val sign_in = R.string.mailru_sign_in
    @JvmField val sign_up = R.string.mailru_sign_up
    @JvmField val successSignUpOnboardingFooter = R.string.success_sign_up_onboarding_footer
}
