package insuranceresources;

import com.zalmefen.insuranceImpl.R;

/**
 * Drawable resources of the insurance screens.
 */
public final class Drawables {
  public static final int policiesSeparator = R.drawable.insurance_policies_separator;
}
