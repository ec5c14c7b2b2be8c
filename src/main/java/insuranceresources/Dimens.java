package insuranceresources;

import com.zalmefen.insuranceImpl.R;

/**
 * Dimen resources of the insurance screens.
 */
public final class Dimens {
  public static final int policiesSeparatorInset = R.dimen.insurance_policies_separator_inset;
}
