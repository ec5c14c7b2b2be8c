package playerresources;

/**
 * The video player's layouts.
 */
public final class PlayerLayouts {

    public static final int videoPlayer = com.zalmefen.R.layout.activity_video_player;

}
