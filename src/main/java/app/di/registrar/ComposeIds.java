/*
 * Groups four int constants. Two are fixed literals, and two copy colour fields of com.zalmefen.R,
 * so those two follow whatever that class holds.
 */
package app.di.registrar;

/**
 * Resource identifiers.
 */
public final class ComposeIds {
  public static final int composeViewId = 2131099808;

  public static final int containerId = 2131100846;

  public static final int emptyFilter = com.zalmefen.R.color.settings_notifications_empty_filter;

  public static final int selectedFilter = com.zalmefen.R.color.settings_notifications_selected_filter;
}
