package presentation

/**
 * The video player's screen, as its presenter sees it.
 */
interface VideoPlayerView
