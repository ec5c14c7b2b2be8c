package app.registry.extra;

/**
 * The video player activity's views.
 */
public final class PlayerLottieIds {

    public static final int container = com.zalmefen.R.id.videoPlayerContainer;

}
