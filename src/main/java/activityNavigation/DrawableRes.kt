/*
 * Exposes the three offer-type page images as resource ids that Java code reads as plain static
 * fields.
 */
package activityNavigation

import com.zalmefen.R

/** Pictures of the tour's pages. */
object DrawableRes {
    @JvmField val offerTypeFirstImage = R.drawable.auth_offer_type_first
    @JvmField val offerTypeSecondImage = R.drawable.auth_offer_type_second
    @JvmField val offerTypeThirdImage = R.drawable.auth_offer_type_third
}
