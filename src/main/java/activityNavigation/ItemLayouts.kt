/*
 * Collects the layout resource ids of the sign-up, additional-info, disabled-account, web sign-in,
 * offer-type item, Mail.ru and post-sign-up onboarding screens in one object. Each field is marked
 * @JvmField, so Java callers read it as a static field without a getter. The values are fixed R
 * ids, so the object holds no state.
 */
package activityNavigation

import com.zalmefen.R

/** Layouts of the tour's page items and the auth pages. */
object ItemLayouts {
    @JvmField val signUpLayout = R.layout.fragment_sign_up
    /**
     * Keeps the layout's snake_case name as the field name, unlike the camelCase fields around it,
     * and callers must use it exactly as written.
     */
    @JvmField val fragment_sign_up_additional_info = R.layout.fragment_sign_up_additional_info
    @JvmField val disabledAccountFragment = R.layout.fragment_disabled_account
    @JvmField val offerTypeItem = R.layout.auth_item_offer_type
    @JvmField val fragmentWebAuth = R.layout.fragment_web_auth
    @JvmField val fragmentWebAuthAdditionalInfo = R.layout.fragment_web_auth_additional_info
    @JvmField val authActivity = R.layout.auth_activity
    @JvmField val authFragment = R.layout.auth_fragment
    @JvmField val fragment_web_sign_in = R.layout.fragment_web_sign_in

    // auth4: the Mail.ru sign-in screen and the onboarding after sign-up
    @JvmField val activity_mailru = R.layout.activity_mailru
    @JvmField val fragment_mailru = R.layout.fragment_mailru
    @JvmField val successSignUpOnboardingActivity = R.layout.activity_success_sign_up_onboarding
    @JvmField val successSignUpOnboardingFragment = R.layout.fragment_success_sign_up_onboarding
}
