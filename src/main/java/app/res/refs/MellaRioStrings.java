/*
 * Lists the about page's text ids: a default title and info, then detailed titles and infos
 * numbered 1 to 3. The number in each name ties a detailed title to its info, so keep them matched
 * when adding a paragraph.
 */
package app.res.refs;

import com.zalmefen.R;

/**
 * Strings of the balance's about page, by paragraph.
 */
public final class MellaRioStrings {
  public static final int defaultTitle = R.string.payments_mella_rio_default_title;

  public static final int defaultInfo = R.string.payments_mella_rio_default_info;

  public static final int detailedTitle1 = R.string.payments_mella_rio_detailed_title_1;

  public static final int detailedInfo1 = R.string.payments_mella_rio_detailed_info_1;

  public static final int detailedTitle2 = R.string.payments_mella_rio_detailed_title_2;

  public static final int detailedInfo2 = R.string.payments_mella_rio_detailed_info_2;

  public static final int detailedTitle3 = R.string.payments_mella_rio_detailed_title_3;

  /** A format pattern that takes the site's URL. */
  public static final int detailedInfo3 = R.string.payments_mella_rio_detailed_info_3;
}
