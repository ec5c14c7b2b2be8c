package resourceids;

import com.zalmefen.R;

/**
 * Style resource ids of the feed's map pages (the cluster sheet's dialog theme).
 */
public final class StyleResources {
  public static final int bottomSheetDialogTheme = R.style.Theme_MaterialComponents_Light_BottomSheetDialog;

  private StyleResources() {
  }
}
