package activityNavigation

import com.zalmefen.R

/** Layouts of the tour's page items and of the web SMS sign-in's pages. */
object ItemLayouts {
    @JvmField val offerTypeItem = R.layout.auth_item_offer_type
    @JvmField val fragmentWebAuth = R.layout.fragment_web_auth
    @JvmField val fragmentWebAuthAdditionalInfo = R.layout.fragment_web_auth_additional_info
}
