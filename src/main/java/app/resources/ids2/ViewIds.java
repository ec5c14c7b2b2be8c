package app.resources.ids2;

/**
 * View resource ids.
 */
public final class ViewIds {
  /** The container that wraps an activity's layout when its base layout hosts it. */
  public static final int content_container = ContentIds.content_container;
}
