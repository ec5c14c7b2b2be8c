package insuranceresources;

import com.zalmefen.insuranceImpl.R;

/**
 * Color resources of the insurance screens.
 */
public final class Colors {
  public static final int refreshIndicator = R.color.insurance_refresh_indicator;
}
