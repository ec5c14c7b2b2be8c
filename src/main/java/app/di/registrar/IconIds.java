/*
 * Groups eight int constants. The first four are fixed literals. The metro and region constants
 * instead read drawable fields of com.zalmefen.R, so their values follow that class and need no
 * change here when those resources move.
 */
package app.di.registrar;

/**
 * Resource identifiers.
 */
public final class IconIds {
  public static final int smallIconId = 2131231673;

  public static final int largeIconId = 2131231674;

  public static final int smallIconActiveId = 2131231755;

  public static final int largeIconActiveId = 2131231756;

  public static final int moscowMetro = com.zalmefen.R.drawable.settings_notifications_ic_metro_moscow;

  public static final int spbMetro = com.zalmefen.R.drawable.settings_notifications_ic_metro_spb;

  public static final int defaultMetro = com.zalmefen.R.drawable.settings_notifications_ic_metro_default;

  public static final int region = com.zalmefen.R.drawable.settings_notifications_ic_region;
}
