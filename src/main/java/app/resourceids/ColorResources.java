package app.resourceids;

import com.zalmefen.R;

/**
 * Colour resource ids.
 */
public final class ColorResources {
  public static final int dot = R.color.torte_dor_dot;
  public static final int accent = R.color.torte_dor_accent;
}
