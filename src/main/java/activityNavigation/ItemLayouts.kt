package activityNavigation

import com.zalmefen.R

/** Layouts of the tour's page items and the auth pages. */
object ItemLayouts {
    @JvmField val signUpLayout = R.layout.fragment_sign_up
    @JvmField val fragment_sign_up_additional_info = R.layout.fragment_sign_up_additional_info
    @JvmField val disabledAccountFragment = R.layout.fragment_disabled_account
    @JvmField val offerTypeItem = R.layout.auth_item_offer_type
}
