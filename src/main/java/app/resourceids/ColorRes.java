package app.resourceids;

import com.zalmefen.R;

/**
 * The filter map page's marker and page icon (drawables, as the page reads them).
 */
public final class ColorRes {
  public static final int marker = R.drawable.torte_dor_map_marker;
  public static final int mapIcon = R.drawable.torte_dor_map_icon;
}
