package res;

import com.zalmefen.insuranceImpl.R;

/** Quantity texts of the insurance policies list. */
public final class PluralIds {
    public static final int daysLeft = R.plurals.insurance_policy_days_left;
}
