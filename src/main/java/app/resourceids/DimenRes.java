/*
 * Exposes the search text padding dimension id under a shorter name.
 */
package app.resourceids;

import com.zalmefen.R;

/**
 * Dimension resource ids.
 */
public final class DimenRes {
  public static final int search_text_padding = R.dimen.torte_dor_search_text_padding;
}
