package activityNavigation

import com.zalmefen.R

/** Texts of the tour's pages. */
object ItemTexts {
    @JvmField val offerTypeFirstText = R.string.offer_type_first_text
    @JvmField val offerTypeSecondText = R.string.offer_type_second_text
    @JvmField val offerTypeThirdText = R.string.offer_type_third_text
}
