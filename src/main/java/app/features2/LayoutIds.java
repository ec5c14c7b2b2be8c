/*
 * Maps names used by the task card's pages and feature screens to layout resource ids. Each
 * constant holds an int id generated in R.layout, not a view; it must be passed to an inflater or
 * set as content before use. Several names resolve to the same layout, so an edit to one XML file
 * changes every screen that uses any of its names.
 */
package app.features2;

import com.zalmefen.R;

/**
 * Layout ids of the task card's feature screens (res/layout/task_card_features_*.xml).
 */
public final class LayoutIds {
    // task-card-pages: the offers lists' and the details' plain rows (res/layout/task_card_pages_*.xml)
    public static final int item_offers_empty = R.layout.task_card_pages_offers_empty;
    /**
     * empty and item_offers_empty point to different files: offers_empty_list here, offers_empty
     * above.
     */
    public static final int empty = R.layout.task_card_pages_offers_empty_list;
    /**
     * footer and item_offers_footer are separate layouts: offers_footer here,
     * offers_no_relevant_footer further down.
     */
    public static final int footer = R.layout.task_card_pages_offers_footer;
    public static final int header = R.layout.task_card_pages_offers_header;
    public static final int loader = R.layout.task_card_pages_offers_loader;
    public static final int placeholder = R.layout.task_card_pages_offers_placeholder;
    public static final int section = R.layout.task_card_pages_offers_section;
    /**
     * The reviews footer and promo rows are kept apart from the offers rows. Their ids come from
     * the reviews layouts.
     */
    public static final int itemReviewsFooter = R.layout.task_card_pages_reviews_footer;
    public static final int item_details_call_creator = R.layout.task_card_pages_details_call_creator;
    public static final int item_details_plain_text = R.layout.task_card_pages_details_plain_text;
    public static final int item_details_map = R.layout.task_card_pages_details_map;
    public static final int item_details_cancel_task = R.layout.task_card_pages_details_cancel_task;
    /**
     * item_details_payment_type below resolves to this same cargo_cost layout, so both rows
     * inflate identical views.
     */
    public static final int item_details_cargo_cost = R.layout.task_card_pages_details_cargo_cost;
    public static final int item_details_progress = R.layout.task_card_pages_details_progress;
    public static final int item_details_similar_task = R.layout.task_card_pages_details_similar_task;
    public static final int item_details_space = R.layout.task_card_pages_details_space;
    public static final int item_details_group_header = R.layout.task_card_pages_details_group_header;
    public static final int item_details_creator = R.layout.task_card_pages_details_creator;
    /**
     * item_details_address resolves to this same icon_text layout.
     */
    public static final int item_details_icon_text = R.layout.task_card_pages_details_icon_text;
    public static final int item_details_coupons = R.layout.task_card_pages_details_coupons;
    public static final int item_details_title_value = R.layout.task_card_pages_details_title_value;
    public static final int item_details_note_text = R.layout.task_card_pages_details_note_text;
    public static final int item_details_create_similar = R.layout.task_card_pages_details_create_similar;
    public static final int item_details_return_payment = R.layout.task_card_pages_details_return_payment;
    /**
     * The same id as item_details_cargo_cost, so code that tells rows apart by layout id cannot
     * distinguish these two.
     */
    public static final int item_details_payment_type = R.layout.task_card_pages_details_cargo_cost;
    public static final int itemReviewsPromo = R.layout.task_card_pages_reviews_promo;
    /**
     * Both price onboarding names resolve to one price_onboarding layout. The first and second
     * dialogs inflate the same views.
     */
    public static final int dialog_task_card_first_price_onboarding = R.layout.task_card_pages_price_onboarding;
    public static final int dialogTaskCardSecondPriceOnboarding = R.layout.task_card_pages_price_onboarding;
    /**
     * The no-offer, selected and unselected states each have their own layout, so a state change
     * means inflating a different file.
     */
    public static final int noOffer = R.layout.task_card_pages_offers_no_offer;
    public static final int selectedOffer = R.layout.task_card_pages_offers_selected;
    public static final int unselectedOffer = R.layout.task_card_pages_offers_unselected;
    public static final int fragmentTaskOffersForExecutor = R.layout.task_card_pages_offers_for_executor;
    public static final int popupOfferActions = R.layout.task_card_pages_offer_actions_popup;
    public static final int item_details_address = R.layout.task_card_pages_details_icon_text;
    /**
     * banner and insufficientExecutors are separate offers rows, each with its own layout file.
     */
    public static final int banner = R.layout.task_card_pages_offers_banner;
    public static final int insufficientExecutors = R.layout.task_card_pages_offers_insufficient_executors;
    public static final int item_offers_footer = R.layout.task_card_pages_offers_no_relevant_footer;
    public static final int item_offers_link = R.layout.task_card_pages_offers_link;
    public static final int item_offer_actions = R.layout.task_card_pages_offers_actions;
    /**
     * The description and private info rows sit with the other details rows, but they are listed
     * here after the offers entries.
     */
    public static final int item_details_description = R.layout.task_card_pages_details_description;
    public static final int item_details_private_info = R.layout.task_card_pages_details_private_info;
    public static final int item_offers_secondary_action = R.layout.task_card_pages_offers_secondary_action;
    public static final int itemReview = R.layout.task_card_pages_review;
    /**
     * Points to task_card_pages_pelne_vel.
     */
    public static final int pelneVel = R.layout.task_card_pages_pelne_vel;
    public static final int actionButtons = R.layout.task_card_pages_offers_action_buttons;
    /**
     * title is an offers-page row. OFFER_PACK_TITLE below is a different file, the pack title.
     */
    public static final int title = R.layout.task_card_pages_offers_title;
    public static final int singleButton = R.layout.task_card_pages_offers_single_button;
    public static final int invite = R.layout.task_card_pages_offers_invite;
    /**
     * offer is the offers page's row. The creator offer's compact and card forms further down have
     * their own layouts.
     */
    public static final int offer = R.layout.task_card_pages_offers_offer;
    public static final int offerForVacancySuccessActivityLayout = R.layout.task_card_features_offer_for_vacancy_success;
    /**
     * postPaymentBalanceDeficitActivityLayout and taskMapActivity share the features'
     * fragment_container layout. Each screen's own content comes from its separate fragment
     * layout, postPaymentBalanceDeficitLayout and taskMapFragment.
     */
    public static final int postPaymentBalanceDeficitActivityLayout = R.layout.task_card_features_fragment_container;
    public static final int postPaymentBalanceDeficitLayout = R.layout.task_card_features_post_payment_balance_deficit;
    public static final int taskMapActivity = R.layout.task_card_features_fragment_container;
    public static final int taskMapFragment = R.layout.task_card_features_task_map;
    // task-card-features: the offer packs' selection (IxlaRia, the ZendaLix selection)
    public static final int recycler_list = R.layout.task_card_features_pack_page;
    public static final int OFFER_PACK_TITLE = R.layout.task_card_features_pack_title;
    /** task-card-features: the rows of closing a task's reasons and executors. */
    public static final int closeTaskReasonItem = R.layout.task_card_features_close_reason_item;
    /**
     * The executor rows of closing a task use close_executor_item, apart from the reason rows
     * above.
     */
    public static final int avatarRadioItem = R.layout.task_card_features_close_executor_item;
    /** task-card-features: closing a task, its screen and pages. */
    public static final int closeTaskActivity = R.layout.task_card_features_close_task_activity;
    /**
     * fragmentWithFrame resolves to the close-task fragment layout. It is not a general frame.
     */
    public static final int fragmentWithFrame = R.layout.task_card_features_close_task_fragment;
    public static final int fragmentCloseTaskWorkState = R.layout.task_card_features_close_work_state_page;
    public static final int select_executor_fullscreen_list_with_header = R.layout.task_card_features_close_executor_page;
    /**
     * radioText is the row layout of the work-state page declared two lines above.
     */
    public static final int radioText = R.layout.task_card_features_close_work_state_item;
    /**
     * The variant and discount rows belong to the pack selection, together with recycler_list and
     * OFFER_PACK_TITLE above.
     */
    public static final int OFFER_PACK_VARIANT = R.layout.task_card_features_pack_variant;
    public static final int OFFER_PACK_DISCOUNT = R.layout.task_card_features_pack_discount;
    /** task-card-features: pausing the offers (DranoFen). */
    public static final int explain_reason_pause_offers = R.layout.task_card_features_pause_offers;
    /** task-card-features: the offer buttons sheet (GarvoNor). */
    public static final int garvoNorSheet = R.layout.task_card_features_garvo_nor;
    // task-card-pages: the main page and its tabs
    public static final int fragmentMain = R.layout.task_card_pages_main;
    /**
     * tabItem is inflated once for each tab of the main page's layout.
     */
    public static final int tabItem = R.layout.task_card_pages_main_tab;
    // executor sheet
    public static final int bottomSheetForExecutor = R.layout.task_card_pages_sheet_for_executor;
    // creator offers
    public static final int item_offer_compact = R.layout.task_card_pages_offers_creator_offer_compact;
    /**
     * An offer can be shown in the compact, card or info form. Each form is a separate file, so a
     * change to one form does not affect the others.
     */
    public static final int item_offer_card = R.layout.task_card_pages_offers_creator_offer_card;
    public static final int item_offer_info = R.layout.task_card_pages_offers_creator_offer_info;
    public static final int item_recommended_executor = R.layout.task_card_pages_offers_creator_recommended_executor;
    // details page
    public static final int item_details_key_value = R.layout.task_card_pages_details_key_value;
    /**
     * Points to a details row layout that is distinct from item_details_plain_text, which uses the
     * plain_text file.
     */
    public static final int item_details_single_text = R.layout.task_card_pages_details_single_text;
    public static final int item_details_review = R.layout.task_card_pages_details_review;
    public static final int similarTaskHeader = R.layout.task_card_pages_details_similar_header;
    /**
     * The details page's own fragment layout, as distinct from the details rows listed above.
     */
    public static final int fragmentTaskDetails = R.layout.task_card_pages_details_fragment;
}
