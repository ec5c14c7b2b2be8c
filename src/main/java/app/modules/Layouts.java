/*
 * Gathers the add-offer flow's layout resource ids from the app's R class under short field names,
 * so the flow's fragments, dialogs and list rows can refer to them through one holder. Each field
 * only aliases one R.layout entry.
 */
package app.modules;

import com.zalmefen.R;

/**
 * The offer pages' layouts by the names their fragments, dialogs and rows inflate.
 */
public final class Layouts {

    /**
     * The private constructor means the class is never instantiated from outside; it is used only
     * through its static fields.
     */
    private Layouts() {}

    /**
     * Most names follow the layout file with the add_offer_ prefix dropped, but several differ.
     * For example, garneNoPackagesSuccessDialog points at add_offer_unlim_packages_success and
     * drareRiaList at add_offer_templates_list, so trace a screen by the layout name on the right.
     */
    public static final int addOfferFragment = R.layout.add_offer_fragment;
    public static final int addNewCardItem = R.layout.add_offer_add_new_card_item;
    public static final int boundCardItem = R.layout.add_offer_bound_card_item;
    public static final int templateItem = R.layout.add_offer_template_item;
    public static final int itemLimitedPackagePrice = R.layout.add_offer_limited_package_price_item;
    public static final int priceItem = R.layout.add_offer_price_item;
    public static final int limitedWelvoMexMessage = R.layout.add_offer_limited_cart_message;
    public static final int summaryRow = R.layout.add_offer_summary_row;
    public static final int templateActionsPopup = R.layout.add_offer_template_actions_popup;
    public static final int activateTrialSuccess = R.layout.add_offer_activate_trial_success;
    public static final int garneNoPackagesSuccessDialog = R.layout.add_offer_unlim_packages_success;
    public static final int dialogBuyLimitedPackagesSuccess = R.layout.add_offer_limited_packages_success;
    public static final int drareRiaList = R.layout.add_offer_templates_list;
    public static final int paymentVariant = R.layout.add_offer_payment_variant;
    public static final int fragmentLimitedWelvoMex = R.layout.add_offer_limited_cart;
    public static final int welvoMex = R.layout.add_offer_unlim_cart;
    public static final int addOfferBottomSheet = R.layout.add_offer_bottom_sheet;
}
