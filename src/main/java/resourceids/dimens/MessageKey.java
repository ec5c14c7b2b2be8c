/*
 * Holds string resource ids for the wizard texts as Java int constants, in name order with the
 * upper-case names first. Each field is its resource name without wizard_ixsara_, in either
 * UPPER_CASE or camelCase. Three resources carry both forms: ERROR_TITLE and errorTitle,
 * PAYMENT_OPTION_NOT_SELECTED and paymentOptionNotSelected, UNKNOWN_ERROR and unknownError. Each
 * pair holds the same int, so changing that resource's text changes both, and comparing the ids
 * cannot tell the two fields apart.
 */
package resourceids.dimens;

import com.sebbia.youdo.R;

/**
 * The wizard's message texts, as string resources.
 */
public final class MessageKey {
    public static final int CANCEL = R.string.wizard_ixsara_cancel;
    public static final int CANCEL_CONFIRMATION_MESSAGE = R.string.wizard_ixsara_cancel_confirmation_message;
    public static final int EMPTY_MEDIA_RESULT = R.string.wizard_ixsara_empty_media_result;
    public static final int ERROR_TITLE = R.string.wizard_ixsara_error_title;
    public static final int NO = R.string.wizard_ixsara_no;
    public static final int OK = R.string.wizard_ixsara_ok;
    public static final int PAYMENT_OPTION_NOT_SELECTED = R.string.wizard_ixsara_payment_option_not_selected;
    public static final int RETRY = R.string.wizard_ixsara_retry;
    public static final int UNKNOWN_ERROR = R.string.wizard_ixsara_unknown_error;
    public static final int YES = R.string.wizard_ixsara_yes;
    public static final int activatePhoneButtonTitle = R.string.wizard_ixsara_activate_phone_button_title;
    public static final int addAddressButtonText = R.string.wizard_ixsara_add_address_button_text;
    public static final int budgetPrefix = R.string.wizard_ixsara_budget_prefix;
    /**
     * The three cancelCreation texts are separate resources from CANCEL and
     * CANCEL_CONFIRMATION_MESSAGE.
     */
    public static final int cancelCreationConfirm = R.string.wizard_ixsara_cancel_creation_confirm;
    public static final int cancelCreationDismiss = R.string.wizard_ixsara_cancel_creation_dismiss;
    public static final int cancelCreationTitle = R.string.wizard_ixsara_cancel_creation_title;
    public static final int defaultErrorMessage = R.string.wizard_ixsara_default_error_message;
    public static final int editTaskButtonTitle = R.string.wizard_ixsara_edit_task_button_title;
    public static final int editTaskTitle = R.string.wizard_ixsara_edit_task_title;
    /**
     * errorCancel, errorDismiss and errorRetry are separate resources from CANCEL and RETRY, so a
     * change to one does not reach the other.
     */
    public static final int errorCancel = R.string.wizard_ixsara_error_cancel;
    public static final int errorDismiss = R.string.wizard_ixsara_error_dismiss;
    public static final int errorRetry = R.string.wizard_ixsara_error_retry;
    public static final int errorTitle = R.string.wizard_ixsara_error_title;
    public static final int executorsBannerSubtitle = R.string.wizard_ixsara_executors_banner_subtitle;
    public static final int executorsBannerTitle = R.string.wizard_ixsara_executors_banner_title;
    /**
     * A string resource. res.Plurals.executorsCount is the plurals resource of the same name, read
     * with getQuantityString rather than getString, and res.Strings.executorsCountTemplate names
     * this string through com.zalmefen.R instead.
     */
    public static final int executorsCount = R.string.wizard_ixsara_executors_count;
    public static final int locationDialogButton = R.string.wizard_ixsara_location_dialog_button;
    public static final int mainButtonTitle = R.string.wizard_ixsara_main_button_title;
    public static final int minPriceErrorButton = R.string.wizard_ixsara_min_price_error_button;
    public static final int noImagesSelected = R.string.wizard_ixsara_no_images_selected;
    /**
     * Each payment option has a title and subtitle pair: b2b, cash and sbr, in name order.
     */
    public static final int paymentB2bSubtitle = R.string.wizard_ixsara_payment_b2b_subtitle;
    public static final int paymentB2bTitle = R.string.wizard_ixsara_payment_b2b_title;
    public static final int paymentCashSubtitle = R.string.wizard_ixsara_payment_cash_subtitle;
    public static final int paymentCashTitle = R.string.wizard_ixsara_payment_cash_title;
    public static final int paymentOptionNotSelected = R.string.wizard_ixsara_payment_option_not_selected;
    public static final int paymentOptionRequired = R.string.wizard_ixsara_payment_option_required;
    public static final int paymentSbrSubtitle = R.string.wizard_ixsara_payment_sbr_subtitle;
    public static final int paymentSbrTitle = R.string.wizard_ixsara_payment_sbr_title;
    public static final int phoneDescription = R.string.wizard_ixsara_phone_description;
    public static final int phoneHint = R.string.wizard_ixsara_phone_hint;
    public static final int phoneNote = R.string.wizard_ixsara_phone_note;
    public static final int phoneTitle = R.string.wizard_ixsara_phone_title;
    public static final int priceCloudMessage = R.string.wizard_ixsara_price_cloud_message;
    public static final int priceControlError = R.string.wizard_ixsara_price_control_error;
    public static final int promocodeEmptyError = R.string.wizard_ixsara_promocode_empty_error;
    public static final int rangeTitle = R.string.wizard_ixsara_range_title;
    public static final int roundTripSwitchTitle = R.string.wizard_ixsara_round_trip_switch_title;
    public static final int sbrPriceTooltip = R.string.wizard_ixsara_sbr_price_tooltip;
    public static final int startWorkAtTitle = R.string.wizard_ixsara_start_work_at_title;
    /**
     * The arguments that termsLinkFormat and wizardContractUrlFormat take are set by the
     * placeholders in their resource text, not by this class.
     */
    public static final int termsLinkFormat = R.string.wizard_ixsara_terms_link_format;
    public static final int unknownError = R.string.wizard_ixsara_unknown_error;
    public static final int wizardContractUrlFormat = R.string.wizard_ixsara_wizard_contract_url_format;
}
