package insuranceresources;

import com.zalmefen.insuranceImpl.R;

/**
 * String resources of the insurance screens.
 */
public final class Strings {
  public static final int policiesTitle = R.string.insurance_policies_title;
}
