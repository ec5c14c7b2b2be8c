/*
 * Empty final class with no fields or methods.
 */
package app.videoplayer;

public final class VideoPlayerPlaceholder {
}
