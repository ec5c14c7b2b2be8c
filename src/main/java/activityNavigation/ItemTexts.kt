package activityNavigation

import com.zalmefen.R

/** Texts of the tour's pages and of the web SMS sign-in's pages. */
object ItemTexts {
    @JvmField val offerTypeFirstText = R.string.offer_type_first_text
    @JvmField val offerTypeSecondText = R.string.offer_type_second_text
    @JvmField val offerTypeThirdText = R.string.offer_type_third_text
    @JvmField val pdnAgreement = R.string.web_auth_pdn_agreement
    @JvmField val adsAgreement = R.string.web_auth_ads_agreement
    @JvmField val continueBubble = R.string.web_auth_continue_bubble
    @JvmField val DESCRIPTION = R.string.web_auth_disabled_account_description
}
