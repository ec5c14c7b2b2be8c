/*
 * Exposes string resource ids as int constants: the first two come from the imported insurance
 * module R, the rest from com.zalmefen.R.
 */
package res;

import com.zalmefen.insuranceImpl.R;

/** Texts of the insurance policies list. */
public final class StringIds {
    public static final int policiesEmptyText = R.string.insurance_policies_empty_text;
    public static final int policiesListText = R.string.insurance_policies_list_text;

    // torbeno-menu-status: the business status success screen
    public static final int successNavbarTitle = com.zalmefen.R.string.business_status_success_navbar_title;
    /**
     * Written as com.zalmefen.R in full because the simple name R in this file already means the
     * imported insurance module class.
     */
    public static final int successTitle = com.zalmefen.R.string.business_status_success_title;
    public static final int successDescription = com.zalmefen.R.string.business_status_success_description;
    public static final int successButtonProfile = com.zalmefen.R.string.business_status_success_button_profile;
    public static final int successButtonAddOffer = com.zalmefen.R.string.business_status_success_button_add_offer;
}
