package app.features2;

import com.zalmefen.R;

/** Colours of the task card's pages and feature screens. */
public final class ColorRes {
    /** The highlighted words of the safe-deal warning (LorvaRa). */
    public static final int highlight = R.color.task_card_features_highlight;
    /** task-card-features: the radio buttons of closing a task's reasons and executors. */
    public static final int checkedTint = R.color.task_card_features_radio_checked;
    public static final int uncheckedTint = R.color.task_card_features_radio_unchecked;
    public static final int uncheckedErrorTint = R.color.task_card_features_radio_error;
    public static final int radioChecked = R.color.task_card_features_radio_checked;
    public static final int radioUnchecked = R.color.task_card_features_radio_unchecked;
    public static final int radioError = R.color.task_card_features_radio_error;
    public static final int checkedColor = R.color.task_card_features_radio_checked;
    public static final int defaultColor = R.color.task_card_features_radio_unchecked;
    public static final int errorColor = R.color.task_card_features_radio_error;
    /** task-card-pages: the dimmed overlay of the price onboarding. */
    public static final int onboardingOverlay = R.color.task_card_pages_onboarding_overlay;
    /** task-card-pages: the address pins of the task details. */
    public static final int blue = R.color.task_card_pages_blue;
    /** task-card-pages: the highlighted words of the offers' secondary action. */
    public static final int accent_text = R.color.task_card_pages_accent_text;
    /** task-card-pages: the insured and validated badges of the expanded offer sheet (SyleBex). */
    public static final int insured_badge_text = R.color.task_card_pages_insured_badge_text;
    public static final int validated_badge_text = R.color.task_card_pages_validated_badge_text;
    public static final int validated_badge_background = R.color.task_card_pages_validated_badge_background;
    /** task-card-pages: the main page. */
    public static final int addOfferProgress = R.color.task_card_pages_main_add_offer_progress;
    public static final int dealInProcess = R.color.task_card_pages_main_deal_in_process;
    public static final int dealStatus = R.color.task_card_pages_main_deal_status;
    public static final int emptyPhotosBackground = R.color.task_card_pages_main_empty_photos_background;
    public static final int newOffersCounter = R.color.task_card_pages_main_new_offers_counter;
    public static final int offersCounter = R.color.task_card_pages_main_offers_counter;
    public static final int photosBackground = R.color.task_card_pages_main_photos_background;
    public static final int refreshIndicator = R.color.task_card_pages_main_refresh_indicator;
    public static final int statusBarSheetCollapsed = R.color.task_card_pages_main_status_bar_sheet_collapsed;
    public static final int statusBarSheetExpanded = R.color.task_card_pages_main_status_bar_sheet_expanded;
    /** task-card-pages: the executor's offers page. */
    public static final int colorWarning = R.color.task_card_pages_exec_warning;
    public static final int colorEventNotification = R.color.task_card_pages_exec_event_notification;
    // executor sheet
    public static final int secondButtonText = R.color.task_card_pages_sheet_second_button_text;
    public static final int linkColor = R.color.task_card_pages_sheet_link;
    // creator offers
    public static final int offer_highlighted = R.color.task_card_pages_offers_creator_offer_highlighted;
    public static final int offer_background = R.color.task_card_pages_offers_creator_offer_background;
    public static final int job_offer_text_active = R.color.task_card_pages_offers_creator_job_offer_text_active;
    public static final int job_offer_text_inactive = R.color.task_card_pages_offers_creator_job_offer_text_inactive;
    public static final int status_background = R.color.task_card_pages_offers_creator_status_background;
}
