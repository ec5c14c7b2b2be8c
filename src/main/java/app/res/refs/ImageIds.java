/*
 * Holds four literal int constants. Since they are compile-time constants, classes that use them
 * keep the values they were compiled with.
 */
package app.res.refs;

/**
 * Resource identifiers.
 */
public final class ImageIds {
  public static final int imageId = 2131231704;

  public static final int imageAltId = 2131231705;

  public static final int imageTintId = 2131231706;

  public static final int imageBadgeId = 2131232134;
}
