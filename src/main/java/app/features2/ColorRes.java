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
}
