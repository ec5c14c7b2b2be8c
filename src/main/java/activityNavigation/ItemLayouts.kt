package activityNavigation

import com.zalmefen.R

/** Layouts of the tour's page items. */
object ItemLayouts {
    @JvmField val offerTypeItem = R.layout.auth_item_offer_type
    @JvmField val authActivity = R.layout.auth_activity
    @JvmField val authFragment = R.layout.auth_fragment
}
