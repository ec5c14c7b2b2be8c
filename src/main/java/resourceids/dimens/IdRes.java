/*
 * Holds view id resources as Java int constants; each field is its resource name minus the ixsara_
 * prefix, in camelCase, e.g. priceIntervalField for R.id.ixsara_price_interval_field, with
 * budgetItemText as the one exception. The class name matches androidx.annotation.IdRes, so a Java
 * file that uses that annotation and this class must qualify one of them. Fields are in name
 * order.
 */
package resourceids.dimens;

import com.sebbia.youdo.R;

/**
 * View ids, as the id resources of the same names.
 */
public final class IdRes {
    public static final int backgroundView = R.id.ixsara_background_view;
    public static final int bottomText = R.id.ixsara_bottom_text;
    /**
     * R.id.button has no ixsara_ prefix, so other layouts can declare the same id and get the same
     * int; look it up only under an inflated price_budget_item view, whose layout is
     * LayoutIds.budgetItem.
     */
    public static final int budgetItemText = R.id.button; // the budget item layout's one view (price_budget_item)
    public static final int checkBox = R.id.ixsara_check_box;
    public static final int checkableTextField = R.id.ixsara_checkable_text_field;
    public static final int container = R.id.ixsara_container;
    public static final int contentFrame = R.id.ixsara_content_frame;
    public static final int contentLayout = R.id.ixsara_content_layout;
    public static final int contentText = R.id.ixsara_content_text;
    public static final int contentTitle = R.id.ixsara_content_title;
    public static final int divider = R.id.ixsara_divider;
    public static final int firstDateField = R.id.ixsara_first_date_field;
    public static final int icon = R.id.ixsara_icon;
    public static final int iconCaptionInclude = R.id.ixsara_icon_caption_include;
    public static final int iconTextInclude = R.id.ixsara_icon_text_include;
    public static final int includedTextField = R.id.ixsara_included_text_field;
    public static final int itemText = R.id.ixsara_item_text;
    /**
     * label and labelText are distinct ids, ixsara_label and ixsara_label_text.
     */
    public static final int label = R.id.ixsara_label;
    public static final int labelText = R.id.ixsara_label_text;
    public static final int listCaption = R.id.ixsara_list_caption;
    public static final int mapContainer = R.id.ixsara_map_container;
    public static final int multilineField = R.id.ixsara_multiline_field;
    /**
     * Same resource and R as resourceids.ViewIds.numberField; numberFieldLabel here is a different
     * id from ViewIds.numberFieldHint.
     */
    public static final int numberField = R.id.ixsara_number_field;
    public static final int numberFieldLabel = R.id.ixsara_number_field_label;
    public static final int optionCaption = R.id.ixsara_option_caption;
    public static final int optionRadio = R.id.ixsara_option_radio;
    public static final int optionTitle = R.id.ixsara_option_title;
    public static final int optionValue = R.id.ixsara_option_value;
    public static final int optionsContainer = R.id.ixsara_options_container;
    public static final int optionsDivider = R.id.ixsara_options_divider;
    public static final int paymentDivider = R.id.ixsara_payment_divider;
    public static final int paymentHint = R.id.ixsara_payment_hint;
    public static final int paymentLayout = R.id.ixsara_payment_layout;
    public static final int paymentSwitch = R.id.ixsara_payment_switch;
    public static final int paymentSwitchText = R.id.ixsara_payment_switch_text;
    public static final int paymentTypeOptions = R.id.ixsara_payment_type_options;
    public static final int priceCaption = R.id.ixsara_price_caption;
    public static final int priceContainer = R.id.ixsara_price_container;
    public static final int priceField = R.id.ixsara_price_field;
    /**
     * An id resource; AttrRes.priceIntervalTextField is the styleable array
     * R.styleable.PriceIntervalTextFieldView, a different resource type with its own value.
     */
    public static final int priceIntervalField = R.id.ixsara_price_interval_field;
    public static final int priceScroll = R.id.ixsara_price_scroll;
    public static final int priceScrollContent = R.id.ixsara_price_scroll_content;
    public static final int radioButton = R.id.ixsara_radio_button;
    /**
     * recyclerView is ixsara_recycler_view, distinct from resourceids.ViewIds.formRecyclerView's
     * ixsara_form_recycler_view.
     */
    public static final int recyclerView = R.id.ixsara_recycler_view;
    public static final int scrollView = R.id.ixsara_scroll_view;
    public static final int secondDateField = R.id.ixsara_second_date_field;
    public static final int textField = R.id.ixsara_text_field;
    public static final int textFieldLabel = R.id.ixsara_text_field_label;
    public static final int topContainer = R.id.ixsara_top_container;
    public static final int topLayout = R.id.ixsara_top_layout;
}
