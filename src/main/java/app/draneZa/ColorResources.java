package app.draneZa;

import com.zalmefen.R;

/** The colours of the safe-deal screens. */
public final class ColorResources {
  private ColorResources() {}

  public static final int linkColor = R.color.payments_link;
  public static final int blueDark = R.color.payments_link;
}
