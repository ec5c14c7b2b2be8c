/*
 * Holds ixsara_ layout resource ids as Java int constants. Most fields are the resource name
 * without ixsara_ in camelCase, e.g. radioOptionItem for ixsara_radio_option_item.
 * ADDRESS_ITEM_LAYOUT, SIMPLE_ADDRESS_ITEM_LAYOUT, addressesViewIxsaRa and ixsaRa
 * (ixsara_activity) do not follow that pattern, and stepPayment and budgetItem point at layouts
 * with no ixsara_ prefix.
 */
package resourceids.dimens;

import com.sebbia.youdo.R;

/**
 * The wizard's field layouts, as the layout resources of their views.
 */
public final class LayoutIds {
    public static final int switchRow = R.layout.ixsara_switch_row;
    public static final int textField = R.layout.ixsara_text_field;
    public static final int numberField = R.layout.ixsara_number_field;
    public static final int amountField = R.layout.ixsara_amount_field;
    /**
     * A layout; resourceids.ViewIds.disclosure is the R.id of the same ixsara_disclosure name, a
     * different resource type with its own int.
     */
    public static final int disclosure = R.layout.ixsara_disclosure;
    public static final int addressesViewIxsaRa = R.layout.ixsara_addresses_view;
    public static final int ADDRESS_ITEM_LAYOUT = R.layout.ixsara_address_item;
    public static final int SIMPLE_ADDRESS_ITEM_LAYOUT = R.layout.ixsara_simple_address_item;
    public static final int dateRangeTabPage = R.layout.ixsara_date_range_tab_page;
    public static final int dateRangeWithPeriod = R.layout.ixsara_date_range_with_period;
    public static final int radioOptions = R.layout.ixsara_radio_options;
    public static final int radioOptionField = R.layout.ixsara_radio_option_field;
    public static final int radioOptionItem = R.layout.ixsara_radio_option_item;
    public static final int containerLayout = R.layout.ixsara_container_layout;
    public static final int radioOption = R.layout.ixsara_radio_option;
    public static final int checkboxOptions = R.layout.ixsara_checkbox_options;
    public static final int checkboxOptionItem = R.layout.ixsara_checkbox_option_item;
    public static final int checkboxOptionField = R.layout.ixsara_checkbox_option_field;
    public static final int optionContainer = R.layout.ixsara_option_container;
    public static final int ixsaRa = R.layout.ixsara_activity;
    public static final int multilineField = R.layout.ixsara_multiline_field;
    public static final int stepPayment = R.layout.step_payment;
    /**
     * Its one view's id is IdRes.budgetItemText (R.id.button), which the comment there ties to
     * this layout.
     */
    public static final int budgetItem = R.layout.price_budget_item;
}
