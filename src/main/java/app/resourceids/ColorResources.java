/*
 * Holds colour ids, several of them aliases: defaultValue and inactiveColor reuse the text colour,
 * and changedValue and activeColor reuse the accent colour, so changing a base colour also changes
 * its aliases. Timer colours come in three levels.
 */
package app.resourceids;

import com.zalmefen.R;

/**
 * Colour resource ids.
 */
public final class ColorResources {
  public static final int dot = R.color.torte_dor_dot;
  public static final int accent = R.color.torte_dor_accent;
  public static final int text = R.color.torte_dor_text;
  public static final int timerColorCritical = R.color.torte_dor_timer_critical;
  public static final int timerColorWarning = R.color.torte_dor_timer_warning;
  public static final int timerColorNormal = R.color.torte_dor_timer_normal;
  public static final int defaultValue = R.color.torte_dor_text;
  public static final int changedValue = R.color.torte_dor_accent;
  public static final int activeColor = R.color.torte_dor_accent;
  public static final int inactiveColor = R.color.torte_dor_text;
}
