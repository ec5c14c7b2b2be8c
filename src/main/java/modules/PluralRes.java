package modules;

import com.zalmefen.R;

/**
 * The offer pages' plurals by the names their presenters read.
 */
public final class PluralRes {

    private PluralRes() {}

    public static final int periodDays = R.plurals.add_offer_period_days;
    public static final int offersCountText = R.plurals.add_offer_offers_count_text;
    public static final int offersCountTitle = R.plurals.add_offer_offers_count_title;
    public static final int trialDays = R.plurals.add_offer_trial_days;
}
