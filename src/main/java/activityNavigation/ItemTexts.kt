package activityNavigation

import com.zalmefen.R

/** Texts of the tour's pages. */
object ItemTexts {
    @JvmField val offerTypeFirstText = R.string.offer_type_first_text
    @JvmField val offerTypeSecondText = R.string.offer_type_second_text
    @JvmField val offerTypeThirdText = R.string.offer_type_third_text

    // auth4: the Mail.ru sign-in screen's titles and the onboarding after sign-up
    @JvmField val sign_in = R.string.mailru_sign_in
    @JvmField val sign_up = R.string.mailru_sign_up
    @JvmField val successSignUpOnboardingFooter = R.string.success_sign_up_onboarding_footer
}
