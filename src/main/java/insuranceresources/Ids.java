package insuranceresources;

import com.zalmefen.insuranceImpl.R;

/**
 * View ids of the insurance screens.
 */
public final class Ids {

  public static final int fragmentContainer = R.id.fragment_container;
}
