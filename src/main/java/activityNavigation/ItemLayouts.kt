package activityNavigation

import com.zalmefen.R

/** Layouts of the tour's page items. */
object ItemLayouts {
    @JvmField val offerTypeItem = R.layout.auth_item_offer_type

    // auth4: the Mail.ru sign-in screen and the onboarding after sign-up
    @JvmField val activity_mailru = R.layout.activity_mailru
    @JvmField val fragment_mailru = R.layout.fragment_mailru
    @JvmField val successSignUpOnboardingActivity = R.layout.activity_success_sign_up_onboarding
    @JvmField val successSignUpOnboardingFragment = R.layout.fragment_success_sign_up_onboarding
}
