package resourceids;

import com.zalmefen.R;

/**
 * Dimension resource ids of the feed's map pages (the cluster sheet's collapsed height).
 */
public final class DimenResources {
  public static final int peekHeight = R.dimen.torte_dor_cluster_sheet_peek_height;

  private DimenResources() {
  }
}
