/*
 * Holds the add-offer flow's string resource ids under short names. Each field takes the R.string
 * entry whose name is the field name with an add_offer_ prefix and the rest in snake case. For
 * example, buttonOk maps to add_offer_button_ok and discountFormat maps to
 * add_offer_discount_format, so the right-hand side shows which resource to edit.
 */
package app.modules;

import com.zalmefen.R;

/**
 * The offer pages' strings by the names their controllers and presenters read.
 */
public final class StringRes {

    /**
     * The private constructor leaves only the static ids; the class holds no state and has no
     * instances.
     */
    private StringRes() {}

    public static final int publicationConfirmed = R.string.add_offer_publication_confirmed;
    public static final int buttonOk = R.string.add_offer_button_ok;
    public static final int paymentErrorMessage = R.string.add_offer_payment_error_message;
    public static final int cardNotBoundMessage = R.string.add_offer_card_not_bound_message;
    public static final int cardBindErrorMessage = R.string.add_offer_card_bind_error_message;
    public static final int validationDialogOk = R.string.add_offer_validation_dialog_ok;
    /**
     * Five separate payment-failure strings exist: action, text, message, button and title. Each
     * is its own resource, so changing the wording of one leaves the others as they were.
     */
    public static final int paymentFailedAction = R.string.add_offer_payment_failed_action;
    public static final int paymentFailedText = R.string.add_offer_payment_failed_text;
    /**
     * These four ids, for the title, message, confirm and cancel, share the executor_card_delete
     * stem, and the delete-card confirmation reads its texts from them.
     */
    public static final int executorCardDeleteTitle = R.string.add_offer_executor_card_delete_title;
    public static final int executorCardDeleteMessage = R.string.add_offer_executor_card_delete_message;
    public static final int executorCardDeleteConfirm = R.string.add_offer_executor_card_delete_confirm;
    public static final int executorCardDeleteCancel = R.string.add_offer_executor_card_delete_cancel;
    /**
     * There is one text for each state of the recurrent option, selected and not selected, and the
     * two must be kept in step when either is reworded.
     */
    public static final int recurrentSelectedDescription = R.string.add_offer_recurrent_selected_description;
    public static final int recurrentNotSelectedDescription = R.string.add_offer_recurrent_not_selected_description;
    public static final int limitedPackageHelpText = R.string.add_offer_limited_package_help_text;
    public static final int paymentFailedMessage = R.string.add_offer_payment_failed_message;
    public static final int paymentFailedButton = R.string.add_offer_payment_failed_button;
    public static final int headerTitle = R.string.add_offer_header_title;
    public static final int continueWithPrice = R.string.add_offer_continue_with_price;
    public static final int trialActivatedMessage = R.string.add_offer_trial_activated_message;
    /**
     * oneDay, trialDaysDescription, anyPeriod and periodDaysCount are separate resources, so each
     * period text changes independently of the others.
     */
    public static final int oneDay = R.string.add_offer_one_day;
    public static final int trialDaysDescription = R.string.add_offer_trial_days_description;
    public static final int processOrderFailTitle = R.string.add_offer_process_order_fail_title;
    public static final int processOrderFailButton = R.string.add_offer_process_order_fail_button;
    /**
     * The remove-template dialog takes its title and both buttons from these three ids. Primary
     * and secondary refer to the button roles in that dialog.
     */
    public static final int removeTemplateDialogTitle = R.string.add_offer_remove_template_dialog_title;
    public static final int removeTemplateDialogSecondaryButton = R.string.add_offer_remove_template_dialog_secondary_button;
    public static final int removeTemplateDialogPrimaryButton = R.string.add_offer_remove_template_dialog_primary_button;
    public static final int paymentFailedTitle = R.string.add_offer_payment_failed_title;
    public static final int categoryTitle = R.string.add_offer_category_title;
    public static final int subcategoryTitle = R.string.add_offer_subcategory_title;
    public static final int anyPeriod = R.string.add_offer_any_period;
    public static final int periodDaysCount = R.string.add_offer_period_days_count;
    public static final int discountFormat = R.string.add_offer_discount_format;
}
